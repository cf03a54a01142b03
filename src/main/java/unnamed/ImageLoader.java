package unnamed;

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

    protected Bitmap downloadBitmap(Object... params) {
        Bitmap retval = null;

        if (!url.isEmpty()) {
            HttpURLConnection urlConnection = null;

            try {
                URL theUrl = new URL(this.url);
                urlConnection = (HttpURLConnection) theUrl.openConnection();
                urlConnection.setUseCaches(true);
                urlConnection.addRequestProperty("Cache-Control", "max-stale=" + 60 * 60 * 24 * 28);
                Bitmap result = BitmapFactory.decodeStream(urlConnection.getInputStream());
                retval = result;
                urlConnection.getInputStream().close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return retval;
    }

    protected void deliver(Bitmap theBitmap) {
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
