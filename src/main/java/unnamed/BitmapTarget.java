package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** The image view that a loaded bitmap goes into. */
public class BitmapTarget {

    protected final ImageView view;

    public BitmapTarget(ImageView view) {
        this.view = view;
    }

    /**
     * A subclass may override this to change how the bitmap is shown.
     */
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
    }
}
