/*
 * Claims a reward by its id through a RewardRequest built from the app id, user token, device id
 * and country code.
 */
package unnamed;

import android.content.Context;

public class RewardGiver {

    public void giveReward(Context context, Integer rewardId) {
        RewardRequest request = new RewardRequest();
        request.setCredentials(AppConfig.appId, AppConfig.userToken, DeviceIds.getDeviceId(context),
                CountryCodes.getCountryCode(context));
        request.claimReward(rewardId);
    }
}
