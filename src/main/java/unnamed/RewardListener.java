/*
 * Single callback that receives an untyped result: the request classes pass AppSettings, a
 * RewardsList or null, so an implementer must check for null and cast.
 */
package unnamed;

public interface RewardListener {

    void onRewards(Object object) throws ApiException;
}
