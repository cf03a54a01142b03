/*
 * Display model for one offer that also loads its own icon: the constructor starts an ImageLoader
 * for the icon URL with itself as the listener. When the bitmap arrives it is kept in image and
 * pushed to the ImageView and ProgressBar pair that setViews last attached. updateImageView does
 * the same when a row binds, so the icon shows whichever event comes first. The reward amount, URL
 * choice and HTML description are computed each time they are read.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import orangeSDK.activities.OrangeOfferwallActivity;

public class OfferView implements ImageListener {

    private String title;
    private String description;
    private String iconUrl;
    private String primaryUrl;
    private String fallbackUrl;
    private String appId;
    private double fixedReward;
    private Double payout;
    private double rating;
    public Bitmap image;
    public Boolean visible;
    public Boolean installed;
    private Integer displayOrder = 0;

    public ProgressBar progressBar;
    public ImageView imageView;

    public OfferView(String theTitle,
                     String theDescription,
                     double theFixedReward,
                     String thePrimaryUrl,
                     String theFallbackUrl,
                     String theIconUrl,
                     String theAppId,
                     Double thePayout,
                     Double theRating) {

        // rating and fixedReward are overwritten below; visible and installed keep these values
        // unless the empty check changes visible.
        rating = 0.0;
        image = null;
        fixedReward = 0;
        visible = true;
        installed = false;

        title = theTitle;
        description = theDescription;
        iconUrl = theIconUrl;
        fixedReward = theFixedReward;
        primaryUrl = thePrimaryUrl;
        fallbackUrl = theFallbackUrl;
        appId = theAppId;
        payout = thePayout;
        // theRating is unboxed here, so a null rating throws.
        rating = theRating;


        // Only exact empty strings count here; a null title, description or icon URL keeps the
        // offer visible.
        if ("".equals(title) && "".equals(description) && "".equals(iconUrl)){
            visible = false;
        }

        // Each OfferView starts its own download as soon as it is built, and the constructor must
        // run on the main thread because it calls AsyncTask.execute.
        ImageLoader loader = new ImageLoader(iconUrl);
        loader.listener = this;
        loader.execute();
    }

    public void setViews(ImageView theView, ProgressBar theProgressBar){
        imageView = theView;
        progressBar = theProgressBar;
    }

    public String getAppId(){
        return appId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        // A primary URL of at least 5 characters wins; for example, "abc" falls back to
        // fallbackUrl. A null primary throws.
        if ((!primaryUrl.isEmpty()) && (primaryUrl.length() >= 5)) {
            return primaryUrl;
        }
        return fallbackUrl;
    }

    public Spanned getDescription() {
        return Html.fromHtml(description);
    }

    /**
     * A fixed reward of 0 means the amount comes from payout times the exchange rate, rounded up;
     * for example, 0.123 × 100 = 12.3 gives 13. This path needs a non-null payout and the
     * activity's appSettings.
     */
    public int getRewardAmount(){
        if (fixedReward == 0){
            return  (int) Math.ceil(payout * OrangeOfferwallActivity.appSettings.getExchangeRate());
        }
        return (int)fixedReward;
    }

    public float getRating(){
        return (float) rating;
    }

    @Override
    public void onBitmapLoaded(Bitmap theBitmap) {
        image = theBitmap;
        updateImageView();
    }

    public void updateImageView(){
        // Does nothing until a row has attached views and the bitmap has arrived; the second of
        // those two events completes the display. setViews sets the image view and the progress
        // bar together, so once imageView is set the progress bar is expected to be set too.
        if (imageView == null){
            return;
        }
        if (image == null){
            return;
        }
        progressBar.setVisibility(View.INVISIBLE);
        imageView.setImageBitmap(image);
        imageView.setVisibility(View.VISIBLE);
    }
}
