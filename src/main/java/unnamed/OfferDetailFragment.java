/*
 * Shows one offer passed in the arguments and opens its link in another app. newInstance stores
 * the model under ARG_PARAM1, and onCreate reads it back. onCreateView binds the views, and
 * onActivityCreated fills the text, builds the final URL and loads the icon. onActivityCreated
 * therefore needs both the model from onCreate and the views from onCreateView.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.velnelin.freecash.dollars.R;
import com.velnelin.freecash.dollars.firebase.OffersDataModel;

public class OfferDetailFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private ImageView iconView;
    private TextView nameText;
    private TextView creditsText;
    private TextView descText;
    private Context context;
    private OffersDataModel offer;
    private Button ctaButton;
    /**
     * The offer link after placeholder replacement; the button's click handler reads it.
     */
    private String url;

    public OfferDetailFragment() {
        // Required empty public constructor
    }

    public static OfferDetailFragment newInstance(OffersDataModel model) {
        OfferDetailFragment fragment = new OfferDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the newInstance path supplies arguments; without them offer stays null.
        if (getArguments() != null) {
            offer = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        nameText.setText(offer.name);
        // Credits are shown with an "Rs " prefix.
        creditsText.setText("Rs " + offer.credits);
        // The description and the extra info are separated by a blank line.
        descText.setText(offer.description + "\n\n" + offer.info);
        ctaButton.setText(offer.cta);
        url = offer.url;
        // The offer URL carries "uid" and "aid" placeholders for the user id and the advertising id
        if (url.contains("uid")) {
            // String.replace swaps every occurrence, so "...?u=uid&a=aid" gets the user id at
            // "uid" and the ad id at "aid"; the uid pass runs first.
            url = url.replace("uid", FirebaseAuth.getInstance().getCurrentUser().getUid());
        }
        if (url.contains("aid")) {
            // With no stored "ad_id", the placeholder is replaced by an empty string.
            url = url.replace("aid", PrefUtils.getString(context, "ad_id", ""));
        }

        ctaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW hands the link to whichever app the system picks for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });


        // A null or empty icon uses the bundled drawable; the themed getDrawable overload exists
        // from Lollipop on, and older devices use the single-argument one.
        if (TextUtils.isEmpty(offer.icon)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.universalgift, context.getApplicationContext().getTheme()));
            } else {
                iconView.setImageDrawable(getResources().getDrawable(R.drawable.universalgift));
            }
        } else {
            ResolvedUrl resolvedUrl = UrlLoader.getInstance().fromUrl(offer.icon);
            // The icon is cropped to a circle, with universalgift shown while it loads and if it
            // fails.
            ImageLoader.with(context).using(new CircleTransform()).load(resolvedUrl).asBitmap().placeholder(R.drawable.universalgift).error(R.drawable.universalgift).into(new BitmapTarget(iconView) {
                @Override
                protected void setResource(Bitmap bitmap) {
                    super.setResource(bitmap);
                }
            });
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offer_detail, container, false);
        iconView = view.findViewById(R.id.img_offer);
        nameText = view.findViewById(R.id.txt_offer_name);
        creditsText = view.findViewById(R.id.txt_offer_rewards);
        descText = view.findViewById(R.id.txt_offer_desc);
        ctaButton = view.findViewById(R.id.btn_cta);
        return view;
    }

}
