package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class SharedPreferencesLoader implements Callable {
    private Context context;

    public SharedPreferencesLoader(Context appContext) {
        context = appContext;
    }

    @Override
    public final Object call() throws Exception {
        // With MODE_PRIVATE the "google_sdk_flags" file is readable only by this
        // app.
        return context.getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE);
    }
}
