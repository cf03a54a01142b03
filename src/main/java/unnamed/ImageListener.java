/*
 * Callback that receives a downloaded bitmap; ImageLoader calls it only with a non-null bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

public interface ImageListener {

    void onBitmapLoaded(Bitmap theBitmap);
}
