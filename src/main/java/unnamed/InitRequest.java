/*
 * Requests the init endpoint for the stored credentials and country, parses the body into
 * AppSettings and passes the result to rewardListener. Call setCredentials before requestInit.
 * requestInit registers this object as the fetch task's listener, and onResponse reads both the
 * task's exception and the body it receives.
 */
package unnamed;

import org.json.JSONObject;

public class InitRequest extends ApiRequest implements ResponseListener {
    public ResponseListener listener = null;
    public RewardListener rewardListener = null;

    public void setCredentials(String theAppId, String theUserToken, String theDeviceId, String countryCode){
        appId = theAppId;
        userToken = theUserToken;
        this.countryCode = countryCode;
        deviceId = theDeviceId;
    }

    public void requestInit(){
        // For example, a countryCode of US adds
        // "/api/init?_format=json&platform=Android&countryCode=US" to baseUrl; the code is not
        // URL-encoded, and a null one appears as "null".
        String url = baseUrl + "/api/init?_format=json&platform=" + platform +
                "&countryCode=" + countryCode;

        // A new task is made for each call, and it takes the credentials through its constructor.
        fetchTask = new ApiFetchTask(appId,userToken,deviceId);
        fetchTask.listener = this;
        fetchTask.execute(url);
    }

    @Override
    public void onResponse(String response) throws ApiException {
        // After a fetch error, listener gets null but control does not return, so the parse below
        // still runs and rewardListener is still called.
        if (fetchTask.getException() != null){
            exception = fetchTask.getException();
            System.out.println(fetchTask.getException());
            if (listener != null){
                listener.onResponse(null);
            }
        }
        try{
            // Any failure here, including a body that is not JSON, goes to the catch, and
            // rewardListener then gets null.
            JSONObject json = new JSONObject(response);
            // parse returns null when a key is missing, so rewardListener can also get null on
            // this path without an exception.
            AppSettings settings = AppSettings.parse(json);

            if (rewardListener != null){
                // If onRewards itself throws, the catch calls onRewards again with null.
                rewardListener.onRewards(settings);
            }
        } catch (Exception e){
            e.printStackTrace();
            if (rewardListener != null){
                rewardListener.onRewards(null);
            }
        }
    }
}
