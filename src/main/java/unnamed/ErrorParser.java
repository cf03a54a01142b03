/*
 * Helpers for failed requests and connectivity. parseError runs a failed response's error body
 * through the Retrofit converter for StatusError that ApiClient's instance provides.
 * isNetworkAvailable asks ConnectivityManager whether the active network is connected.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.velnelin.freecash.dollars.firebase.StatusError;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.Response;

public class ErrorParser {

    /** Reads a failed response's body as the backend's StatusError; an unreadable body gives an empty one. */
    public static StatusError parseError(Response<?> response) {
        try {
            return ApiClient.getRetrofit().<StatusError>responseBodyConverter(StatusError.class, new Annotation[0])
                    .convert(response.errorBody());
        } catch (IOException | RuntimeException e) {
            // Catching RuntimeException as well as IOException means a problem with the error body
            // or its conversion never reaches the caller as an exception.
            return new StatusError();
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // With no active network this returns false rather than throwing.
        return network != null && network.isConnected();
    }
}
