/*
 * Callback interface whose three methods all default to doing nothing, so an implementer overrides
 * only what it needs; the request classes here override only onResponse.
 */
package unnamed;

import org.json.JSONObject;

public interface ResponseListener {

    default void onResponse(String response) throws ApiException {}

    default void onSuccess(ApiRequest request, JSONObject payload) {}

    default void onFailure(ApiRequest request, Throwable throwable) {}
}
