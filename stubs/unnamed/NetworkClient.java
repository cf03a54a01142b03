// Stand-in for the Fyber SDK's HTTP client to its servers, which are not rebuilt: nothing leaves the machine; a tracking event is written to the log.
package unnamed;

import android.util.Log;

import java.util.Map;

public final class NetworkClient {

    public void send(String key, Map<String, String> params) {
        Log.i("Fyber", key + " " + params);
    }

    public static final class Builder {

        public NetworkClient build() {
            return new NetworkClient();
        }
    }
}
