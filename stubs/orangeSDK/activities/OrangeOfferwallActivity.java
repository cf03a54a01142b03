// Stand-in for Orange's offer wall activity: a plain host that fetches the settings and offers, lists them
// through the first commit's OfferAdapter and processes the rewards.
package orangeSDK.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.CountryCodes;
import unnamed.DeviceIds;
import unnamed.HttpCacheHelper;
import unnamed.InitRequest;
import unnamed.Offer;
import unnamed.OfferAdapter;
import unnamed.OfferStore;
import unnamed.OfferView;
import unnamed.OffersRequest;
import unnamed.ResponseListener;
import unnamed.RewardProcessor;

public class OrangeOfferwallActivity extends Activity {

    public static AppSettings appSettings;
    public static int deltaAmount;
    public static OrangeOfferwallActivity instance;

    private ListView list;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        instance = this;
        HttpCacheHelper.installCache(this);
        list = new ListView(this);
        setContentView(list);
        InitRequest init = new InitRequest();
        init.setCredentials(AppConfig.appId, AppConfig.userToken, DeviceIds.getDeviceId(this), CountryCodes.getCountryCode(this));
        init.rewardListener = settings -> {
            appSettings = (AppSettings) settings;
            if (settings != null) {
                loadOffers();
            }
        };
        init.requestInit();
    }

    private void loadOffers() {
        OffersRequest request = new OffersRequest();
        request.setCredentials(AppConfig.appId, AppConfig.userToken, DeviceIds.getDeviceId(this), CountryCodes.getCountryCode(this));
        request.listener = new ResponseListener() {
            @Override
            public void onResponse(String response) {
                if (response == null) {
                    return;
                }
                ArrayList<OfferView> views = new ArrayList<>();
                for (Offer o : OfferStore.offers) {
                    views.add(new OfferView(o.originalName, o.description, o.rewardAmount, o.trackingUrl, o.previewUrl,
                            o.iconUrl, o.appId, o.payout, o.rating));
                }
                list.setAdapter(new OfferAdapter(OrangeOfferwallActivity.this, 0, views, 0));
                new RewardProcessor().start(OrangeOfferwallActivity.this);
            }
        };
        request.requestOffers(0, 50);
    }

    @Override
    protected void onDestroy() {
        instance = null;
        super.onDestroy();
    }
}
