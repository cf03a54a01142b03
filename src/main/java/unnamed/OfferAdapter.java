/*
 * Binds OfferView items to list rows. getView reuses a row through the OfferViewHolder stored in
 * its tag, then fills the title, description, rating, icon, install-button text and new-label, and
 * makes both the button and the row open the offer. Opening reads the offerwall activity's static
 * appSettings, may add the reward to its static deltaAmount and record an install, then records a
 * click and launches a VIEW intent for the offer URL. appSettings must be set before any row is
 * bound or clicked, because getView unboxes its flags.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import orangeSDK.activities.OrangeOfferwallActivity;

public class OfferAdapter extends ArrayAdapter<OfferView> {

    private Context context;
    private List<OfferView> offers;
    /**
     * 0 selects the single layout, 1 and 2 select the double layout, and any other value keeps the
     * single layout inflated first.
     */
    private int layoutMode;

    public OfferAdapter(
            Context context,
            int resourceId,
            ArrayList<OfferView> resourceList,
            int layoutMode) {
        super(context, resourceId, resourceList);

        this.context = context;
        // This is the same list handed to super, so the adapter's count and rowIndex follow its
        // size.
        this.offers = resourceList;
        this.layoutMode = layoutMode;
    }

    @Override
    public View getView(int rowIndex, View theView, ViewGroup parent) {
        final OfferView offer;
        final OfferViewHolder holder;

        View view = theView;
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The single layout is always inflated first, so the default case below still has a
            // view; modes 0, 1 and 2 replace it.
            view = inflater.inflate(AppResources.Layout.orange_offeritem_single, null);

            switch (this.layoutMode) {

                case 0:
                    view = inflater.inflate(AppResources.Layout.orange_offeritem_single, null);
                    break;

                case 1:
                    view = inflater.inflate(AppResources.Layout.orange_offeritem_double, null);
                    break;

                case 2:
                    view = inflater.inflate(AppResources.Layout.orange_offeritem_double, null);
                    break;

                default:
                    break;
            }

            // Child views are looked up once per inflated row and stored in its tag for reuse.
            holder = new OfferViewHolder();
            holder.titleView = (TextView) view.findViewById(AppResources.Id.OfferTitle);
            holder.descriptionView = (TextView) view.findViewById(AppResources.Id.OfferDescription);
            holder.imageView = (ImageView) view.findViewById(AppResources.Id.imageView);
            // A new row starts with its image hidden so that the visibility check further down
            // binds the icon.
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.ratingBar = (RatingBar) view.findViewById(AppResources.Id.offerRating);
            holder.progressBar = (ProgressBar) view.findViewById(AppResources.Id.imageLoadProgress);
            holder.installButton = (Button) view.findViewById(AppResources.Id.installBtn);
            holder.itemView = view;
            holder.newImageLabel = (ImageView) view.findViewById(AppResources.Id.newImageLabel);
            view.setTag(holder);
        }
        else {

            // A recycled row is reset: the image is hidden, the spinner shown and the old bitmap
            // cleared, so the previous offer's icon does not remain and the check below binds
            // again.
            holder = (OfferViewHolder) view.getTag();
            holder.imageView.setVisibility(View.INVISIBLE);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.imageView.setImageBitmap(null);
        }

        // With an empty list the row is returned without data.
        if (!offers.isEmpty()) {
            offer = offers.get(rowIndex);


            holder.titleView.setText(offer.getTitle());
            holder.descriptionView.setText(offer.getDescription());
            // The post runs after layout, when getLineCount reflects the wrapped title; before
            // layout a TextView reports 0 lines.
            holder.titleView.post(new Runnable() {
                TextView titleView;
                TextView descriptionView;
                // Hands the two TextViews to the anonymous Runnable and returns it, so it can be
                // passed straight to post.
                public Runnable withViews(TextView theTitleView, TextView theDescriptionView) {
                    titleView = theTitleView;
                    descriptionView = theDescriptionView;
                    return this;
                }
                @Override
                public void run() {
                    // A title that wraps onto two or more lines limits the description to 2 lines.
                    if (titleView.getLineCount() > 1) {
                        descriptionView.setMaxLines(2);

                    }
                }
            }.withViews(holder.titleView, holder.descriptionView));

            holder.ratingBar.setRating(offer.getRating());

            // visible is false when the title, description and icon URL were all empty strings.
            // INVISIBLE keeps the row's space, unlike GONE.
            if (!offer.visible) {
                view.setVisibility(View.INVISIBLE);
            }
            else {
                view.setVisibility(View.VISIBLE);
            }

            // Both branches above hide the image, so this binding always runs. If the OfferView
            // already has its bitmap, updateImageView shows it now; if not, the OfferView's own
            // loader fills these views when the download finishes.
            if (holder.imageView.getVisibility() != View.VISIBLE) {
                offer.setViews(holder.imageView, holder.progressBar);
                offer.updateImageView();
                holder.imageView.setVisibility(View.VISIBLE);
            }

            // offer is final so the click listeners can capture the item bound at this moment.
            holder.installButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    openOffer(offer);
                }
            });

            // For example, a reward of 25 with the currency "coins" shows "+25 coins"; when
            // rewards are off, the button text is not set here.
            if (OrangeOfferwallActivity.appSettings.getRewarded()) {
                holder.installButton.setText("+" + offer.getRewardAmount() + " " + OrangeOfferwallActivity.appSettings.getVirtualCurrency());
            }

            // A tap on the whole row does the same as the button.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    openOffer(offer);
                }
            });

            // The label shows only when rewards are on and OfferTracker does not report the
            // offer's app as installed.
            if (OrangeOfferwallActivity.appSettings.getRewarded()) {
                holder.newImageLabel.setVisibility(View.VISIBLE);
                if (OfferTracker.isInstalled(context, offer.getAppId())) {
                    holder.newImageLabel.setVisibility(View.INVISIBLE);
                }
            }
            else {
                holder.newImageLabel.setVisibility(View.INVISIBLE);
            }
        }
        return view;
    }

    /**
     * In quick-reward mode the reward amount is added and an install recorded before the link even
     * opens. The click is recorded in every case.
     */
    private void openOffer(OfferView offer) {
        if (OrangeOfferwallActivity.appSettings.getRewarded() && OrangeOfferwallActivity.appSettings.getQuickReward()) {

            OrangeOfferwallActivity.deltaAmount += offer.getRewardAmount();
            OfferTracker.trackInstall(context, offer.getAppId());
        }
        OfferTracker.trackClick(context, offer.getAppId());
        try {
            // The URL is the primary one, or the fallback when the primary is shorter than 5
            // characters. The intent carries no NEW_TASK flag, so the context should be an
            // Activity.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(offer.getUrl())));

        } catch (ActivityNotFoundException e) {

            // If no app can handle the URL, the error is only logged; any quick reward added above
            // is not reversed.
            e.printStackTrace();
        }
    }
}
