/*
 * Fetches the reward list and settles each entry. start stores the context and sends a
 * RewardsListRequest with AppConfig credentials, this device's id and the country code, with
 * itself as the reward listener. onRewards walks the list: for each unclaimed entry it adds the
 * amount to the offerwall activity's static deltaAmount and claims the reward through RewardGiver.
 * For every entry, claimed or not, it records an install of the offer id through OfferTracker
 * whenever the activity instance exists.
 */
package unnamed;

import android.content.Context;

import orangeSDK.activities.OrangeOfferwallActivity;

public class RewardProcessor implements RewardListener {

    private Context context;

    public void start(Context theContext){
        // The context is kept for the RewardGiver calls made later in onRewards.
        context = theContext;
        RewardsListRequest request = new RewardsListRequest();
        request.rewardListener = this;
        String countryCode = CountryCodes.getCountryCode(theContext.getApplicationContext());
        request.setCredentials(AppConfig.appId, AppConfig.userToken, DeviceIds.getDeviceId(theContext), countryCode);
        request.requestRewards();
    }

    @Override
    public void onRewards(Object object) {


        // A null result, from a failed parse or a skipped callback, changes nothing.
        if (object != null){
            DebugLog.log("Rewards","REWARD LIST:" + object.toString());
            // Any non-null object other than a RewardsList throws ClassCastException here.
            RewardsList rewardList = (RewardsList) object;
            if (rewardList != null){

                for (int i=0;i< rewardList.getRewards().size();i++){

                    RewardItem reward = rewardList.getRewards().get(i);

                    // Unboxing throws when is_rewarded or amount is null. The amount is added
                    // before the claim is sent, whatever the claim's outcome.
                    if (reward.isRewarded()== false){
                        //add to deltaAmount
                        OrangeOfferwallActivity.deltaAmount += reward.getAmount();

                        DebugLog.log("Rewards","Get reward:" + reward.getId());
                        //Give reward
                        new RewardGiver().giveReward(this.context, reward.getId());

                        // Mark as rewarded
                        if (OrangeOfferwallActivity.instance != null) {
                            // The offer id becomes a string through String.valueOf; for example, 7
                            // becomes "7", and null becomes "null".
                            OfferTracker.trackInstall(OrangeOfferwallActivity.instance,
                                    String.valueOf(reward.getOfferId()));
                        }
                    } else {
                        if (OrangeOfferwallActivity.instance != null) {
                            OfferTracker.trackInstall(OrangeOfferwallActivity.instance,
                                    String.valueOf(reward.getOfferId()));
                        }
                        else {
                            DebugLog.log("Rewards","Instance is null");
                        }
                    }
                }
            }
        }
    }
}
