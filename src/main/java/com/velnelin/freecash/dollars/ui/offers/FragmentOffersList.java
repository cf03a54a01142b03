/*
 * Shows a scrolling list of active offers from a database query and sends each tap either to a
 * detail screen or to a reward network chosen by the offer's isSdk string. onAttach stores the
 * host context and starts fetching an intent for one network. onCreateView inflates the invite and
 * rate banners, and onActivityCreated wires the list adapter, the touch listener, the rate banner
 * and a one-time location lookup. Binding a row hides the progress bar, loads the icon, and shows
 * either a credit label or, for the wheel row, a Spin label once a cooldown has passed. The host
 * must be an AppCompatActivity implementing GiftsHost, and the invite banner also needs
 * MainAppActivity.
 */
package com.velnelin.freecash.dollars.ui.offers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.adscendmedia.sdk.ui.OffersActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.mraid.AdInfo;
import com.velnelin.freecash.dollars.R;
import com.velnelin.freecash.dollars.bonus.WheelActivity;
import com.velnelin.freecash.dollars.firebase.IpGeo;
import com.velnelin.freecash.dollars.firebase.OffersDataModel;
import com.velnelin.freecash.dollars.firebase.WheelData;
import com.velnelin.freecash.dollars.services.RetrofitService;
import com.velnelin.freecash.dollars.ui.MainAppActivity;
import com.velnelin.freecash.dollars.viewholders.OffersViewHolder;

import java.util.Calendar;
import java.util.Hashtable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.QueryRecyclerAdapter;
import unnamed.agf;
import unnamed.agg;
import unnamed.agh;
import unnamed.Database;
import unnamed.DatabaseQuery;
import unnamed.UrlLoader;
import unnamed.ResolvedUrl;
import com.google.gson.Gson;
import unnamed.MediationSdk;
import unnamed.OfferWallManager;
import unnamed.cif;
import unnamed.ErrorParser;
import unnamed.ReferralFragment;
import unnamed.OfferDetailFragment;
import unnamed.Constants;
import unnamed.CircleTransform;
import unnamed.GiftsHost;
import unnamed.PrefUtils;
import unnamed.ItemTouchListener;
import unnamed.SdkApp;
import okhttp3.OkHttpClient;
import unnamed.cpj;
import unnamed.ImageLoader;
import unnamed.BitmapTarget;

public class FragmentOffersList extends Fragment implements View.OnClickListener, ItemTouchListener.ItemClickCallback {
    RecyclerView recyclerView;
    ProgressBar progressBar;
    /**
     * Host callback, set in onAttach by casting the context; onActivityCreated calls onOffersShown
     * on it.
     */
    GiftsHost listener;

    private Context context;
    /**
     * Holds this so that the anonymous touch callback in onActivityCreated reaches the outer
     * onItemClick, not its own method of the same name.
     */
    private FragmentOffersList fragment;
    /**
     * Filled asynchronously by the success callback in loadOfferIntent. It stays null until then,
     * or for good if the failure callback runs, and one case in openNetworkOffers checks for that.
     */
    private Intent offerIntent;
    /**
     * Created in onActivityCreated. onItemClick uses it to map a tapped position to its model, and
     * onDestroy releases it.
     */
    private QueryRecyclerAdapter<OffersDataModel, OffersViewHolder> adapter;

    /**
     * Copied from the rateApp preference in setupRateAndGeo; the rate banner can appear only when
     * it is true.
     */
    private boolean rateAppEnabled;
    private RelativeLayout inviteLayout;
    private RelativeLayout rateLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment root comes from item_offer, while each list row is inflated from
        // item_offer_list by the adapter.
        View view = inflater.inflate(R.layout.item_offer, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        progressBar = view.findViewById(R.id.progressBar);
        inviteLayout = view.findViewById(R.id.invite_friends);

        rateLayout = view.findViewById(R.id.rate_app);
        // The rate banner reuses a layout with title and content views, so its texts are set here
        // in code.
        TextView rateTitle = rateLayout.findViewById(R.id.title);
        TextView rateMessage = rateLayout.findViewById(R.id.content);
        rateTitle.setText("Rate App");
        rateMessage.setText("Rate and Get 100 bonus credits.");

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        // The context is stored before loadOfferIntent runs, because that method passes it on. The
        // cast to GiftsHost throws ClassCastException if the host activity does not implement it.
        this.context = context;
        fragment = this;
        loadOfferIntent();
        listener = (GiftsHost) context;
    }


    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Assumes the host is an AppCompatActivity; the subtitle is cleared only when a support
        // action bar exists.
        AppCompatActivity activity = (AppCompatActivity) this.context;
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setSubtitle("");
        }
        listener.onOffersShown();

        inviteLayout.setOnClickListener(this);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // Runs before the adapter is built. It decides whether the rate banner shows and may start
        // the location request.
        setupRateAndGeo();

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setHasFixedSize(true);


        // Lists only offers whose active child equals true, in the order the query delivers them.
        DatabaseQuery query = Database.getInstance().getReference(Constants.OFFERS_REF).orderByChild("active").equalTo(true);

        // The wheel settings are read once here and captured by the adapter, so rows use this
        // snapshot until the view is created again. If the preference is missing, wheel stays null
        // and the Spin label never appears.
        String wheelJson = PrefUtils.getString(context, "wheelData", null);
        WheelData wheel=wheelJson != null ? new Gson().fromJson(wheelJson, WheelData.class) : null;
        // Stays visible until the first row binds, because populateViewHolder is what hides it.
        progressBar.setVisibility(View.VISIBLE);

        adapter = new QueryRecyclerAdapter<OffersDataModel, OffersViewHolder>
                (OffersDataModel.class, R.layout.item_offer_list, OffersViewHolder.class, query) {@Override
            protected void populateViewHolder(final OffersViewHolder viewHolder, OffersDataModel model, int position) {
                if (progressBar.getVisibility() == View.VISIBLE)
                    progressBar.setVisibility(View.GONE);

                viewHolder.tvName.setText(model.name);
                viewHolder.tvDetail.setText(model.description);
                // The holder's offerLink receives the icon URL.
                viewHolder.offerLink = model.icon;

                if (TextUtils.isEmpty(model.icon)) {
                    // On API 21 and later the themed getDrawable overload is used; older versions
                    // use the single-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    {
                        //noinspection deprecation
                        viewHolder.imgItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_offer_blank,
                                context.getApplicationContext().getTheme()));
                    } else {
                        //noinspection deprecation
                        viewHolder.imgItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_offer_blank));
                    }
                } else {
                    // Icons whose URL contains "googleapis" are resolved through UrlLoader before
                    // loading and are drawn with CircleTransform. Other icons load straight from
                    // the URL without that transform.
                    if (model.icon.contains("googleapis")) {
                        ResolvedUrl resolvedUrl = UrlLoader.getInstance().fromUrl(model.icon);
                        // The placeholder and the error image are both the blank offer icon, so a
                        // failed load looks the same as a row with no icon.
                        ImageLoader.with(context)
                                .using(new CircleTransform())
                                .load(resolvedUrl)
                                .asBitmap()
                                .placeholder(R.drawable.ic_offer_blank)
                                .error(R.drawable.ic_offer_blank)
                                .into(new BitmapTarget(viewHolder.imgItem) {
                                    @Override protected void setResource(Bitmap resource) {
                                        super.setResource(resource);
                                    }

                                });
                    } else {
                        ImageLoader.with(context)
                                .load(model.icon)
                                .asBitmap()
                                .placeholder(R.drawable.ic_offer_blank)
                                .error(R.drawable.ic_offer_blank)
                                .into(new BitmapTarget(viewHolder.imgItem) {
                                    @Override protected void setResource(Bitmap resource) {
                                        super.setResource(resource);
                                    }

                                });
                    }
                }

                // The credit label shows only for plain offers with positive credits. For example,
                // credits 25 with an empty isSdk shows the _credit string formatted with 25, while
                // credits 0 or any network row hides it.
                if (model.credits > 0 && TextUtils.isEmpty(model.isSdk)) {
                    viewHolder.tvCredits.setVisibility(View.VISIBLE);
                    viewHolder.tvCredits
                            .setText(String.format(getString(R.string._credit), String.valueOf(model.credits)));
                } else {
                    viewHolder.tvCredits.setVisibility(View.GONE);
                    // The text is cleared as well as hidden, so a recycled holder does not carry
                    // another row's value.
                    viewHolder.tvCredits.setText("");
                }

                // Runs after the credit branch, which has already hidden the label for network
                // rows, so for the wheel row this branch alone decides whether Spin shows.
                if (!TextUtils.isEmpty(model.isSdk) && model.isSdk.equals("wheel")) {
                    if (wheel != null) {
                        long time = Calendar.getInstance().getTimeInMillis();
                        // When no spin time is stored, the default is the current time. diff is
                        // then 0, and Spin stays hidden.
                        long lastTime = PrefUtils.getLong(context, "lastSpinTime", time);
                        // coolDown is multiplied by 60 to compare with a difference in whole
                        // seconds. For example, coolDown 30 gives 1800, so a spin 1801 seconds ago
                        // shows Spin and one exactly 1800 seconds ago does not, because the test
                        // is strict.
                        int cooldown = wheel.coolDown * 60;

                        long diff = time/1000 - lastTime/1000 ;
                        if (diff > cooldown) {
                            viewHolder.tvCredits.setVisibility(View.VISIBLE);
                            viewHolder.tvCredits.setText("Spin");
                        } else {
                            viewHolder.tvCredits.setVisibility(View.GONE);
                            viewHolder.tvCredits.setText("");
                        }

                    }

                }

            }
        };

        recyclerView.setAdapter(adapter);
        // Positions from ItemTouchListener are forwarded through the stored fragment reference to
        // the outer onItemClick.
        recyclerView.addOnItemTouchListener(new ItemTouchListener(context, new ItemTouchListener.ItemClickCallback() {
            @Override
            public void onItemClick(View v, int position) {
                fragment.onItemClick(v, position);
            }
        }));

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter bound to the query; the adapter is assigned only in
        // onActivityCreated.
        adapter.cleanup();
    }

    private void loadOfferIntent() {
        // Starts a request through agf with the stored context. On success the delivered intent is
        // kept in offerIntent; on failure nothing changes and it stays null.
        agf.a(new agg() {
            @Override
            public void a(Intent intent) {
                offerIntent = intent;
            }

            @Override
            public void a(agh gracefulException) {

            }
        }).a(context);
    }

    private void setupRateAndGeo() {
        // Stored credit balance, 0 when unset, which keeps the rate banner hidden.
        long credits = PrefUtils.getLong(context, "credits", 0L);
        boolean hasRated = PrefUtils.getBoolean(context, "hasRated", false);

        boolean hasGeo = PrefUtils.getBoolean(context, "hasGeo", false);
        // The lookup runs until one response with a body has been handled. A failure or an empty
        // body leaves hasGeo false, so the request is tried again the next time this method runs.
        if (!hasGeo) {
            OkHttpClient client = new OkHttpClient.Builder().build();
            // Builds a separate client and Retrofit instance on each call, with Gson turning the
            // response into IpGeo.
            final Retrofit retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl("http://ip-api.com/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RetrofitService service = retrofit.create(RetrofitService.class);
            service.onIpGeo().enqueue(new Callback<IpGeo>() {
                @Override
                public void onResponse(Call<IpGeo> call, Response<IpGeo> response) {
                    if (response.body() != null) {
                        // Country, country code and city are set as analytics user properties and
                        // also sent in a user_specs event keyed by the signed-in user's uid.
                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                        mFirebaseAnalytics.setUserProperty("user_prop_geo_country", response.body().getCountry());
                        mFirebaseAnalytics.setUserProperty("user_prop_geo_isp_code", response.body().getCountryCode());
                        mFirebaseAnalytics.setUserProperty("user_prop_geo_city", response.body().getCity());

                        Bundle bundle = new Bundle();
                        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, FirebaseAuth.getInstance()
                                .getCurrentUser().getUid());
                        bundle.putString("user_prop_geo_country", response.body()
                                .getCountry());
                        bundle.putString("user_prop_geo_isp_code", response.body()
                                .getCountryCode());
                        bundle.putString("user_prop_geo_city", response.body()
                                .getCity());
                        mFirebaseAnalytics.logEvent("user_specs", bundle);

                        // Saved only after the event is logged, so later views skip the lookup.
                        PrefUtils.putBoolean(context, "hasGeo", true);
                    }
                }

                @Override
                public void onFailure(Call<IpGeo> call, Throwable t) {

                }
            });
        }

        rateAppEnabled=PrefUtils.getBoolean(context, "rateApp", false);
        // The rate banner starts hidden. It appears only when all of these hold: more than 50
        // credits, ErrorParser.isNetworkAvailable, not yet rated, and the rateApp flag set.
        rateLayout.setVisibility(View.GONE);
        // For example, credits of 50 keep the banner hidden, while 51 shows it if a network is
        // available, the user has not rated, and rateAppEnabled is true.
        if (credits > 50 && ErrorParser.isNetworkAvailable(context) && !hasRated) {
            if (rateAppEnabled) {
                rateLayout.setVisibility(View.VISIBLE);
                rateLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens this package's store listing through a market scheme intent. The
                        // flags keep it out of history and open it as a separate document task.
                        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
                        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

                        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        try {
                            // hasRated is saved before launching, so on later views
                            // setupRateAndGeo keeps the banner hidden whether or not the store
                            // opens.
                            PrefUtils.putBoolean(context, "hasRated", true);
                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
                            mFirebaseAnalytics.setUserProperty("user_prop_rate", "hasRated");
                            Bundle bundle = new Bundle();
                            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, FirebaseAuth.getInstance()
                                    .getCurrentUser().getUid());
                            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "hasRated");
                            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event
                                    .UNLOCK_ACHIEVEMENT,bundle);
                            rateLayout.setVisibility(View.GONE);
                            startActivity(goToMarket);
                        } catch (ActivityNotFoundException e) {
                            // Reached when no app handles the market scheme and startActivity
                            // throws; the store web page for the same package is opened instead.
                            PrefUtils.putBoolean(context, "hasRated", true);
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + context
                                            .getPackageName())));
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onItemClick(View v, int position) {
        // A row with a non-empty isSdk goes to a network handler; any other row opens
        // OfferDetailFragment for its model.
        OffersDataModel dataModel = adapter.getItem(position);
        if (!TextUtils.isEmpty(dataModel.isSdk)) {
            openNetworkOffers(dataModel.isSdk);
        } else {
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.setCustomAnimations(R.anim.left_enter, R.anim.left_exit, R.anim.right_enter, R.anim.right_exit);
            Fragment fragment= OfferDetailFragment.newInstance(dataModel);
            // Replacing content_frame and adding to the back stack lets Back return to this list.
            // The four animations are enter, exit, pop enter and pop exit.
            ft.replace(R.id.content_frame, fragment, "FragmentOfferDetail").addToBackStack(null).commit();
        }
    }

    private void openNetworkOffers(String offerType) {
        Hashtable<String, String> opts = new Hashtable<>();
        // This intent is built before the switch for every offer type, with an empty option table
        // and the current user's uid. Only one named case and the default launch it.
        Intent intent = OffersActivity.a(context, getString(R.string.ad_app_id), getString(R.string.rw_app_id), FirebaseAuth.getInstance()
                .getCurrentUser().getUid(), opts);

        // Each case string is the offer's isSdk value. Any value that matches no case falls to
        // default, which launches the same intent as that named case.
        switch (offerType) {
            case "wheel":
                startActivity(new Intent(context, WheelActivity.class));
                break;
            case "tapresearch":
                SdkApp.getInstance().showSurveys(context);
                break;
            case "peanutlabs":
                cif peanutLabs = cif.b();
                // cif receives the stored peanutid preference, empty when unset, and then the host
                // activity.
                peanutLabs.a(PrefUtils.getString(context, "peanutid", ""));
                peanutLabs.a((Activity)context);
                break;
            case "nativex":
                Log.e(Constants.LOG_TAG, "NativeX");
                MonetizationManager.showReadyAd((AppCompatActivity)context, NativeXAdPlacement.Main_Menu_Screen, new OnAdEventV2() {
                    @Override
                    public void onEvent(AdEvent adEvent, AdInfo adInfo, String message) {
                        // Once the shown ad is dismissed, another ad is fetched for the same
                        // placement so a later tap has one to show.
                        if (adEvent.equals(AdEvent.DISMISSED)) {
                            MonetizationManager.fetchAd((Activity)context, NativeXAdPlacement.Main_Menu_Screen, null);
                        }
                    }
                });
                break;
            case "offertoro":
                OfferWallManager.getInstance().openOfferWall((Activity)context);
                break;
            case "ironsrc":
                MediationSdk.showOfferwall();
                break;
            case "adscend":
                startActivity(intent);
                break;
            case "fyber":
                // offerIntent is null until loadOfferIntent delivers one, and in that case a short
                // toast is shown instead; 1234 is the request code passed to
                // startActivityForResult.
                if (offerIntent != null) {
                    startActivityForResult(offerIntent, 1234);
                } else {
                    Toast.makeText(context, "Not available at the moment", Toast.LENGTH_SHORT).show();
                }
                break;
            case "tapgerine":
                // Passes the key and secret string resources to cpj along with the context.
                cpj.a(context, getString(R.string.tapgerine_key),
                        getString(R.string.tapgerine_secret));
                break;

            default:
                startActivity(intent);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Serves only the invite banner, the one view given this listener. It casts the context to
        // MainAppActivity and pushes ReferralFragment into content_frame on the back stack.
        MainAppActivity activity = (MainAppActivity) context;
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.left_enter, R.anim.left_exit, R.anim.right_enter, R.anim.right_exit);
        Fragment fragment= new ReferralFragment();
        ft.replace(R.id.content_frame, fragment, "InviteFriendsFragment").addToBackStack(null).commit();
    }

}
