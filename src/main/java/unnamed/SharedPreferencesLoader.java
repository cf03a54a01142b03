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
        // Mode 0 is Context.MODE_PRIVATE, so the "google_sdk_flags" file is readable only by this
        // app.
        return context.getSharedPreferences("google_sdk_flags", 0);
    }
}
