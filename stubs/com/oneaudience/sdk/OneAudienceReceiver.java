// Stand-in for the OneAudience SDK's install-referrer service: it takes the forwarded broadcast extras and does nothing with them.
package com.oneaudience.sdk;

import android.app.IntentService;
import android.content.Intent;

public class OneAudienceReceiver extends IntentService {

    public OneAudienceReceiver() {
        super("OneAudienceReceiver");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
