/*
 * Tests the install receivers. A referrer broadcast starts OneAudienceReceiver and then
 * AppService. Running AppService stores the utm_term value as the referral code and broadcasts it.
 * A package-added broadcast starts only OneAudienceReceiver.
 */
package com.velnelin.freecash.dollars.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.oneaudience.sdk.OneAudienceReceiver;
import com.velnelin.freecash.dollars.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.PrefUtils;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void referralInstallStoresCodeAndBroadcastsIt() {
        // setPackage limits delivery to this app's own receivers.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "utm_source=x&utm_medium=referral&utm_term=ABC123"));
        // Delivers the queued broadcast through the main looper.
        shadowOf(app.getMainLooper()).idle();

        Intent oneAudience = shadowOf(app).getNextStartedService();
        assertEquals(OneAudienceReceiver.class.getName(), oneAudience.getComponent().getClassName());
        Intent appService = shadowOf(app).getNextStartedService();
        assertEquals(AppService.class.getName(), appService.getComponent().getClassName());

        // Robolectric does not run the IntentService worker by itself, so the intent is handled
        // here on the test thread.
        Robolectric.buildIntentService(AppService.class, appService).create().get().onHandleIntent(appService);

        // Only utm_term's value, ABC123, is kept from the referrer string.
        assertEquals("ABC123", PrefUtils.getString(app, app.getString(R.string.refer_key), null));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The most recent broadcast is the referral one.
        Intent refer = sent.get(sent.size() - 1);
        assertEquals("com.mobile.free.app.INSTALL_REFER_ACTION", refer.getAction());
        assertEquals("ABC123", refer.getStringExtra("user"));
    }

    @Test
    public void packageAddedIsOnlyLogged() {
        new InstallBroadcastReceiver().onReceive(app, new Intent("android.intent.action.PACKAGE_ADDED",
                Uri.parse("package:com.example")));

        assertEquals(OneAudienceReceiver.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        // No second service is started for this action.
        assertNull(shadowOf(app).getNextStartedService());
    }
}
