/*
 * Performs one HTTP request off the main thread. doInBackground opens the first URL with the
 * configured method and the three identifying headers, then reads the body as UTF-8 text.
 * onPostExecute hands that text to listener on the main thread. On any exception the text is null,
 * and the exception is kept for getException.
 */
package unnamed;

import android.os.AsyncTask;

import java.net.HttpURLConnection;
import java.net.URL;

public class ApiFetchTask extends AsyncTask<String, Void, String> {

    public ResponseListener listener;
    protected String method = "GET";
    private final String appId;
    private final String userToken;
    private final String deviceId;
    private Exception exception;

    public ApiFetchTask(String appId, String userToken, String deviceId) {
        this.appId = appId;
        this.userToken = userToken;
        this.deviceId = deviceId;
    }

    public Exception getException() { return exception; }

    @Override
    protected String doInBackground(String... urls) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setRequestMethod(method);
            connection.setRequestProperty("App-Id", appId);
            connection.setRequestProperty("User-Token", userToken);
            connection.setRequestProperty("Device-Id", deviceId);
            // HttpURLConnection throws from getInputStream for status 400 and up, so those
            // statuses end in the catch with a null result.
            return FormatUtil.readStream(connection.getInputStream());
        } catch (Exception e) {
            exception = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        try {
            // listener must be set before execute runs. An ApiException thrown by the listener is
            // only logged.
            listener.onResponse(response);
        } catch (ApiException e) {
            ErrorLogger.log(e);
        }
    }
}
