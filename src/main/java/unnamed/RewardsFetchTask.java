/*
 * An ApiFetchTask for the same credentials whose request method is set to POST.
 */
package unnamed;

public class RewardsFetchTask extends ApiFetchTask {

    public RewardsFetchTask(String appId, String userToken, String deviceId) {
        super(appId, userToken, deviceId);
        method = "POST";
    }
}
