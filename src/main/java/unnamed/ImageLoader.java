/*
 * Downloads one image URL on an AsyncTask background thread and passes the decoded bitmap to a
 * listener on the main thread. doInBackground fetches with caching allowed, and onPostExecute
 * hands any non-null result to the listener through deliver. Request is a fluent builder: with
 * creates it, load, placeholder, error and using fill its fields, and into shows the placeholder
 * and then starts a loader subclass. That subclass shows the error image when the result is null,
 * and its listener applies the optional CircleTransform before passing the bitmap to the
 * BitmapTarget.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageLoader extends AsyncTask<Object, Object, Bitmap> {
    private String url;
    public ImageListener listener = null;

    public ImageLoader(String url) {
        this.url = url;
    }

    /**
     * The context is ignored, and each call returns a fresh Request.
     */
    public static Request with(Context context) {
        return new Request();
    }

    /** One image download into a view: placeholder first, then the bitmap, or the error image. */
    public static class Request {
        /**
         * When this is null, into passes the bitmap on unchanged.
         */
        private CircleTransform transform;
        private String url;
        /**
         * Stays 0 when placeholder was never called; error below follows the same rule.
         */
        private int placeholder;
        private int error;

        public Request using(CircleTransform transform) {
            this.transform = transform;
            return this;
        }

        /**
         * Reads the url field of the ResolvedUrl, so a null argument throws here.
         */
        public Request load(ResolvedUrl url) {
            return load(url.url);
        }

        public Request load(String url) {
            this.url = url;
            return this;
        }

        // The download always gives a bitmap.
        public Request asBitmap() {
            return this;
        }

        public Request placeholder(int resId) {
            placeholder = resId;
            return this;
        }

        public Request error(int resId) {
            error = resId;
            return this;
        }

        /**
         * The placeholder is set at once on the calling thread; the error image or the loaded
         * bitmap replaces it later. Each call starts a new download.
         */
        public void into(final BitmapTarget target) {
            target.view.setImageResource(placeholder);
            ImageLoader task = new ImageLoader(url) {
                @Override
                protected void onPostExecute(Bitmap result) {
                    // A failed or undecodable download swaps the placeholder for the error image.
                    if (result == null) {
                        target.view.setImageResource(error);
                    }
                    // The super call runs deliver, which gives the listener only non-null bitmaps,
                    // so a null result never reaches target.setResource.
                    super.onPostExecute(result);
                }
            };
            task.listener = new ImageListener() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    target.setResource(transform == null ? bitmap : transform.transform(bitmap));
                }
            };
            // AsyncTask.execute must be called on the main thread, and a task instance runs only
            // once, which is why each into call builds its own loader.
            task.execute();
        }
    }

    /**
     * The params are not used; only the url given to the constructor is fetched.
     */
    protected Bitmap downloadBitmap(Object... params) {
        Bitmap retval = null;

        // An empty url skips the network and yields null; a null url would throw at this check.
        if (!url.isEmpty()) {
            HttpURLConnection urlConnection = null;

            try {
                URL theUrl = new URL(this.url);
                urlConnection = (HttpURLConnection) theUrl.openConnection();
                urlConnection.setUseCaches(true);
                // 60 * 60 * 24 * 28 = 2419200 seconds, so a cached copy may be used up to 28 days
                // after it goes stale.
                urlConnection.addRequestProperty("Cache-Control", "max-stale=" + 60 * 60 * 24 * 28);
                // decodeStream returns null when the bytes are not an image, and that null is
                // passed on like a failed download.
                retval = BitmapFactory.decodeStream(urlConnection.getInputStream());
                urlConnection.getInputStream().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return retval;
    }

    protected void deliver(Bitmap theBitmap) {
        // Null bitmaps and a missing listener are skipped silently.
        if (theBitmap != null && listener != null) {
            listener.onBitmapLoaded(theBitmap);
        }
    }

    @Override
    protected Bitmap doInBackground(Object... params) {
        return downloadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        deliver(result);
    }
}
