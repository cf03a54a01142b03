/*
 * Shows one gift from the fragment arguments and sends a redeem request for it. newInstance packs
 * the gift model and its key into arguments, and onCreateView binds the views and resets the setup
 * flag. onActivityCreated reads the arguments, fills in the cost, icon and wording, enables
 * redeeming only when the stored balance covers the cost, and wires the button. A click shows a
 * blocking dialog, fetches a fresh ID token and sends the request through Retrofit with that token
 * as a bearer header. A successful reply can open the verification screen with the returned key; a
 * failure shows its message.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.velnelin.freecash.dollars.R;
import com.velnelin.freecash.dollars.firebase.GiftsDataModel;
import com.velnelin.freecash.dollars.firebase.RedeemResponse;
import com.velnelin.freecash.dollars.firebase.StatusError;
import com.velnelin.freecash.dollars.services.RetrofitService;
import com.velnelin.freecash.dollars.ui.redeem.ActivityUserAuth;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GiftRedeemFragment extends Fragment {
    private GiftsDataModel gift;
    private ImageView iconView;
    private Context context;
    private TextView titleText;
    private TextView creditsText;
    private Button redeemButton;
    private TextView descText;
    /**
     * Reset in onCreateView and set in onActivityCreated, so setup runs once for each inflated
     * view.
     */
    private boolean initialized = false;
    private String key;
    /**
     * Created anew on each click; each result path of the request, including a failed token fetch,
     * dismisses the dialog just shown.
     */
    private ProgressDialog progressDialog;
    /**
     * The account and region fields are locked against editing; only the email field's text is
     * sent, read at click time.
     */
    private EditText accountField;
    private EditText regionField;
    private EditText emailField;

    public GiftRedeemFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gift_info, container, false);
        initialized = false;
        titleText = view.findViewById(R.id.txtGiftTitle);
        descText = view.findViewById(R.id.description);
        creditsText = view.findViewById(R.id.credits);
        iconView = view.findViewById(R.id.giftPicture);
        redeemButton = view.findViewById(R.id.btnRedeem);
        accountField = view.findViewById(R.id.account_no);
        regionField = view.findViewById(R.id.region);
        emailField = view.findViewById(R.id.email);
        return view;
    }

    /**
     * onActivityCreated reads exactly these "gift" and "key" arguments; a fragment built without
     * this factory has none, and getArguments returns null.
     */
    public static Fragment newInstance(String key, GiftsDataModel gift) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("gift", gift);
        bundle.putString("key", key);
        Fragment fragment = new GiftRedeemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once for each new view, a restored one too; the arguments outlive the view.
        if (!initialized) {
            initialized = true;
            gift = getArguments().getParcelable("gift");
            key = getArguments().getString("key");

            // Rejects any typed input while keeping the text already in the field
            InputFilter[] textfieldFilters = new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Deleting passes an empty source, so the replaced span of dest is returned
                    // and the deletion is undone; for example, deleting "ab" gets "ab" back,
                    // leaving the text unchanged.
                    return source.length() < 1 ? dest.subSequence(dstart, dend) : "";
                }
            }};
            // Making the fields non-focusable as well as filtering them leaves them showing only
            // text that code sets.
            regionField.setFocusable(false);
            regionField.setFilters(textfieldFilters);
            accountField.setFocusable(false);
            accountField.setFilters(textfieldFilters);

            // String concatenation turns the number into text before it is shown.
            creditsText.setText("" + gift.credits);
            ResolvedUrl resolvedUrl = UrlLoader.getInstance().fromUrl(gift.icon);
            // The icon is cropped to a circle, and universalgift is shown while it loads and if it
            // fails.
            ImageLoader.with(context).using(new CircleTransform()).load(resolvedUrl).asBitmap().placeholder(R.drawable.universalgift).error(R.drawable.universalgift).into(new BitmapTarget(iconView) {
                @Override
                protected void setResource(Bitmap bitmap) {
                    super.setResource(bitmap);
                }
            });

            // A name containing "paytm" in any case gets the reward wording; every other gift gets
            // gift-card wording naming the store country from "countryselected", or "US" when that
            // is unset.
            if (gift.name.toLowerCase().contains("paytm")) {

                titleText.setText(Html.fromHtml("It will cost <font color='#f7835c'>" + gift.credits + "</font> Credits to redeem this reward."));
                descText.setText(getString(R.string.paytm_desc));
            } else {
                titleText.setText(Html.fromHtml("It will cost <font color='#f7835c'>" + gift.credits + "</font> Credits to redeem this gift card." +
                        "<br> This gift card is valid only on <font color='#f7835c'>" + PrefUtils.getString(context, "countryselected", "US") + "</font> store."));
                descText.setText(getString(R.string.gift_card_desc));
            }


            // A balance equal to the cost suffices; for example cost 500 with 500 credits is
            // accepted.
            if (gift.credits <= PrefUtils.getLong(context, "credits", 0L)) {
                redeemButton.setEnabled(true);
                redeemButton.setTextColor(Color.WHITE);
                redeemButton.setTypeface(null, Typeface.BOLD);
            } else {
                // The balance is read once during setup, so a later balance change only takes
                // effect when the view is rebuilt.
                MessageUtils.showMessage("Not enough credits to redeem this reward.", context, getView());
                redeemButton.setEnabled(false);
                redeemButton.setTextColor(getResources().getColor(R.color.text_gray));
            }

            redeemButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("Requesting gift card");
                    progressDialog.setIndeterminate(true);
                    // A non-cancelable dialog keeps the user from leaving it while the request is
                    // pending; only the result handlers close it.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // Passing true forces a fresh token from the server rather than a cached one,
                    // and the request is built only after it arrives.
                    FirebaseAuth.getInstance().getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<TokenResult>() {
                        @Override
                        public void onComplete(Task<TokenResult> task) {
                            if (task.isSuccessful()) {
                                RetrofitService redeemService = ApiClient.createService(RetrofitService.class);
                                String idToken = task.getResult().getToken();
                                Map<String, String> headers = new HashMap<>();
                                headers.put("Authorization", "Bearer " + idToken);
                                // Sends the gift key, amount, credit cost and name, plus the email
                                // as typed at the moment of the click.
                                redeemService.onGiftCardRequest(headers, key, gift.amount, gift.credits, emailField.getText().toString(), gift.name).enqueue(new Callback<RedeemResponse>() {
                                    @Override
                                    public void onResponse(Call<RedeemResponse> call, Response<RedeemResponse> response) {
                                        progressDialog.dismiss();
                                        if (response.isSuccessful()) {
                                            // "otpVerification" counts as on when unset; when it
                                            // is off, a success only closes the dialog.
                                            if (PrefUtils.getBoolean(context, "otpVerification", true)) {
                                                startUserAuth(response.body().data.getKey());
                                            }
                                        } else {
                                            // A non-success HTTP reply is parsed into a
                                            // StatusError whose message is both logged and shown
                                            // in a toast.
                                            final StatusError error = ErrorParser.parseError(response);
                                            Log.e(Constants.LOG_TAG, "Error in redemption:" + error.message());
                                            ((AppCompatActivity) context).runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(context, error.message(), Toast.LENGTH_LONG).show();
                                                }
                                            });
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call<RedeemResponse> call, Throwable t) {
                                        // Only IOException failures, such as network errors, show
                                        // a toast; other throwables just close the dialog.
                                        if (t instanceof IOException) {
                                            Toast.makeText(context, t.getMessage(), Toast.LENGTH_LONG).show();
                                        }
                                        progressDialog.dismiss();
                                    }
                                });
                            } else {
                                progressDialog.dismiss();
                                // A failed token fetch stops here and shows the exception message
                                // without sending any request.
                                Toast.makeText(context, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            });
        }
    }

    private void startUserAuth(String key) {
        // The key returned by the redeem response travels as the "giftId" extra.
        startActivity(new Intent(context, ActivityUserAuth.class).putExtra("giftId", key));
    }
}
