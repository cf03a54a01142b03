package unnamed;

import android.util.Base64;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.cryptonode.jncryptor.AES256JNCryptor;
import org.cryptonode.jncryptor.CryptorException;
import org.cryptonode.jncryptor.JNCryptor;

/**
 * Wraps one HTTP result; the JSON payload is decoded lazily on first getPayload call.
 */
class ServerResponse {

    private ApiRequest request = null;
    private Map<String, List<String>> headers;
    private int statusCode;
    private String rawBody;
    private JSONObject responseJson;
    private boolean success;

    private JSONObject payload;


    ServerResponse(ApiRequest request, HttpResult result) {
        // A body that is not a JSON object throws here, after headers and status are stored,
        // leaving success false.
        try {
            this.request = request;
            this.rawBody = result.getBody("utf-8");
            this.headers = result.getHeaders();
            this.statusCode = result.getStatusCode();
            this.responseJson = new JSONObject(rawBody);
            this.success = result.isSuccessful();
        } catch (Exception e) {
            TrLogger.error(e.getMessage(), e);
            success = false;
        }
    }


    /**
     * Returns null when the field is missing, decryption fails or the text is not valid JSON.
     */
    private static JSONObject decodePayload(JSONObject jsonObject, boolean asArray) {
        try {
            final byte[] raw = Base64.decode(jsonObject.getString("response_payload"), Base64.NO_WRAP);
            final JNCryptor cipher = new AES256JNCryptor(10000);

            final byte[] bytes;
            try {
                bytes = cipher.decryptData(raw, "PAYLOAD_KEY_PLACEHOLDER".toCharArray());
            } catch (CryptorException e) {
                e.printStackTrace();
                return null;
            }

            if (asArray) {
                JSONObject object = null;
                final String value = new String(bytes);
                // A decrypted body of exactly "0" means no rewards and yields null instead of an
                // empty array.
                if (!value.equals("0")) {
                    object = new JSONObject();
                    object.put("rewards", new JSONArray(value));
                }
                return object;
            } else {
                return new JSONObject(new String(bytes));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Get the request that originated this response.
     */
    public ApiRequest getRequest() {
        return request;
    }


    /**
     * Get the HTTP headers of this response.
     *
     * @return A {@link Map} {key: type {@link String}, value: type {@link List} of type {@link String}}
     *         HTTP headers of this response
     */
    public Map<String, List<String>> getHeaders() {
        return headers;
    }


    /**
     * Get the HTTP status code of this response.
     */
    public int getStatusCode() {
        return statusCode;
    }


    /**
     * Get the HTTP body of this response.
     */
    public String getRawBody() {
        return rawBody;
    }


    /**
     * Get the payload JSON object of this response or null if no payload object was contained inside the response.
     */
    public JSONObject getPayload() {
        // A null result is not cached, so each call retries decoding; a failed constructor leaves
        // responseJson null, which decodePayload catches as NullPointerException.
        if (payload == null) {
            payload = decodePayload(responseJson, request.expectsRewardsArray());
        }

        return payload;
    }


    public boolean isSuccess() {
        return success;
    }
}
