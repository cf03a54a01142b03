// Stand-in for the Fyber SDK's offer wall requester: once the SDK is started it answers with the intent of a plain offer wall screen (FyberOfferWallActivity), else with an error.
package unnamed;

import android.content.Context;
import android.content.Intent;

public final class agf {

    private final agg callback;

    private agf(agg callback) {
        this.callback = callback;
    }

    public static agf a(agg callback) {
        return new agf(callback);
    }

    public void a(Context context) {
        SdkManager.SdkCore core = SdkManager.getCore();
        if (core.hasCredentials()) {
            callback.a(new Intent(context, FyberOfferWallActivity.class));
        } else {
            callback.a(new agh(core.getConfig().getMessage(SdkManager.UiMessages.MessageKey.SDK_NOT_STARTED)));
        }
    }
}
