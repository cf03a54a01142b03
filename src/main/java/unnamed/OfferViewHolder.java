/*
 * Caches a row's child views, found once when the row is inflated and kept in the row's tag, so
 * recycled rows skip findViewById; itemView is the row itself.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class OfferViewHolder {

    public ProgressBar progressBar;
    public TextView titleView;
    public TextView descriptionView;
    public ImageView imageView;
    public Button installButton;
    public View itemView;
    public RatingBar ratingBar;
    public ImageView newImageLabel;
}
