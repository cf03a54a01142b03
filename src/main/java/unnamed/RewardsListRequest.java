/*
 * Fetches the reward list and hands the parsed RewardsList to rewardListener. Call setCredentials,
 * then requestRewards, which registers this object as the fetch task's listener. A null response
 * is dropped with no callback. Otherwise, an error recorded by the task sends null to listener,
 * and parsing and the reward callback still run.
 */
package unnamed;

public class RewardsListRequest extends ApiRequest implements ResponseListener {
    public ResponseListener listener = null;
    public RewardListener rewardListener = null;

    public void setCredentials(String theAppId, String theUserToken, String theDeviceId, String countryCode){
        appId = theAppId;
        userToken = theUserToken;
        this.countryCode = countryCode;
        deviceId = theDeviceId;
    }

    public void requestRewards(){
        String url = baseUrl + "/api/rewards?_format=json";

        fetchTask = new ApiFetchTask(appId,userToken,deviceId);
        fetchTask.listener = this;
        fetchTask.execute(url);
    }

    @Override
    public void onResponse(String response) throws ApiException {
        // A null response reaches neither listener.
        if (response != null) {
            DebugLog.log("Rewards","*****************************REWARD LIST:" + response.toString());

            // There is no return after the error callback, so the body is still parsed and passed
            // on.
            if (fetchTask.getException() != null) {
                exception = fetchTask.getException();

                if (listener != null) {
                    listener.onResponse(null);
                }
            }

            // parse returns null on malformed JSON, so rewardListener can get null. This empty
            // list survives only when parse throws something other than JSONException.
            RewardsList appList = new RewardsList();
            try {
                appList = RewardsList.parse(response);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (rewardListener != null) {

                rewardListener.onRewards(appList);
            }
        }
    }
}
