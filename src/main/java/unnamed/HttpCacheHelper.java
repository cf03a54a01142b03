/*
 * Installs a disk-backed HttpResponseCache for HttpURLConnection under the app's cache directory
 * and can flush it. ImageLoader's connections allow caching, so they can use this cache once it is
 * installed.
 */
package unnamed;

import android.content.Context;
import android.net.http.HttpResponseCache;
import android.util.Log;

import java.io.File;
import java.io.IOException;

public class HttpCacheHelper {
    public static void installCache(Context context){
        try {
            // The size is computed in int before it is widened to long, so it stays correct only
            // below 2048 MB; for example, 10 gives 10485760 bytes.
            long httpCacheSize = context.getResources().getInteger(AppResources.Integers.CacheSizeMb) * 1024 * 1024;
            File httpCacheDir = new File(context.getCacheDir(), "http");
            HttpResponseCache.install(httpCacheDir, httpCacheSize);
        } catch (IOException e) {
            // A failed install is only logged, and connections then run without a response cache.
            Log.i("OfferwallSdk", "HTTP response cache installation failed:" + e);
        }

    }

    public static void flushCache(){
        // getInstalled returns null when no cache was installed, in which case there is nothing to
        // flush.
        HttpResponseCache cache = HttpResponseCache.getInstalled();
        if (cache != null) {
            cache.flush();
        }
    }
}
