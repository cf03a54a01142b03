/*
 * Claims one reward by id. claimReward starts a RewardsFetchTask for baseUrl plus
 * /api/rewards/<id> and registers this object as the task's listener. onResponse forwards null to
 * listener when the task recorded an exception, and then always calls rewardListener with null, so
 * the body never reaches either listener.
 */
package unnamed;

public class RewardRequest extends ApiRequestWithTask implements ResponseListener {
    public ResponseListener listener = null;
    public RewardListener rewardListener = null;

    public void setCredentials(String theAppId, String theUserToken, String theDeviceId, String countryCode){
        appId = theAppId;
        userToken = theUserToken;
        this.countryCode = countryCode;
        deviceId = theDeviceId;
    }

    public void claimReward(Integer rewardId){
        // For example, id 42 gives "/api/rewards/42", and a null id gives "/api/rewards/null".
        String url = baseUrl + "/api/rewards/" + rewardId;

        rewardsTask = new RewardsFetchTask(appId,userToken,deviceId);
        rewardsTask.listener = this;
        rewardsTask.execute(url);
    }

    @Override
    public void onResponse(String response) throws ApiException {
        if (rewardsTask.getException() != null){
            exception = rewardsTask.getException();
            if (listener != null){
                listener.onResponse(null);
            }
        }
        if (rewardListener != null){
            // This runs after the error branch too, so rewardListener is told once per response
            // whether or not the claim failed.
            rewardListener.onRewards(null);
        }
    }
}
