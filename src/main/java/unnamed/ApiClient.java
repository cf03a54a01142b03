/*
 * Builds one Retrofit instance when the class loads and hands out services from it. It is set up
 * with an OkHttp client backed by a 10 MiB disk cache in the Facebook SDK's cache directory, a
 * base URL from a system property, Gson conversion, and callbacks posted to the main looper.
 * createService and getRetrofit both use that one instance, so every service shares the same
 * client, cache and executor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.facebook.FacebookSdk;

import java.util.concurrent.Executor;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes. This is the largest size OkHttp may use for the disk
     * cache.
     */
    static int cacheSize = 10 * 1024 * 1024; // 10 MiB

    static Cache cacheStore =
            new Cache(FacebookSdk.getCacheDir(), cacheSize);

    static OkHttpClient httpClient = new OkHttpClient.Builder()
            .cache(cacheStore)
            .build();

    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .client(httpClient)
            .baseUrl(System.getProperty("freecash.api.url", "https://functions.example/"))
            .addConverterFactory(GsonConverterFactory.create())
            // Answers on the main thread, as Retrofit does by itself only on Android's own VM.
            .callbackExecutor(new Executor() {
                private final Handler handler = new Handler(Looper.getMainLooper());

                @Override
                public void execute(Runnable command) {
                    handler.post(command);
                }
            });
    /**
     * Built once, during static initialisation. Every later call to createService goes through
     * this same Retrofit object.
     */
    private static Retrofit retrofit = retrofitBuilder.build();

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }
}
