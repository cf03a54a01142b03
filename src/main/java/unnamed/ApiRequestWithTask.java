/*
 * Request base that adds a RewardsFetchTask slot, which RewardRequest uses in place of the
 * inherited ApiFetchTask.
 */
package unnamed;

public class ApiRequestWithTask extends ApiRequest {
    protected RewardsFetchTask rewardsTask;

}
