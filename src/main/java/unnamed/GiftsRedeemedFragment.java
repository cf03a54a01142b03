/*
 * Lists the gifts the signed-in user has redeemed, read from that user's redeemed-gifts path and
 * ordered by "time". Its lifecycle matches the completed-offers list: onAttach keeps the host as
 * GiftsHost, onCreateView binds the views, onActivityCreated builds the list, adapter and a value
 * listener, and onDestroyView releases both. Each row shows the name, email, status and amount
 * used. A status code of 1 shows a verify button that opens the verification activity with the
 * row's key, but only while OTP verification is on. A status code of 2 tints the status red.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.velnelin.freecash.dollars.R;
import com.velnelin.freecash.dollars.firebase.GiftsRedeemDataModel;
import com.velnelin.freecash.dollars.ui.redeem.ActivityUserAuth;
import com.velnelin.freecash.dollars.viewholders.GiftsRedeemedViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class GiftsRedeemedFragment extends Fragment implements ItemTouchListener.ItemClickCallback {

    private Context context;
    private QueryRecyclerAdapter<GiftsRedeemDataModel, GiftsRedeemedViewHolder> adapter;
    private GiftsRedeemedFragment fragment;
    private String userId;
    private Animator animator;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    private TextView emptyText;
    private SimpleDateFormat dateFormat;
    /**
     * Kept with observer so onDestroyView can remove the listener that observeQuery registered.
     */
    private DbReference observedRef;
    private ValueListener observer;
    GiftsHost callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gifts,container,false);
        recyclerView = rootView.findViewById(R.id.gifts_recyclerview);
        progressBar = rootView.findViewById(R.id.progress_gifts);
        emptyText = rootView.findViewById(R.id.textempty);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        fragment = this;
        // Throws ClassCastException if the host activity does not implement GiftsHost.
        callback = (GiftsHost)context;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(animator != null) {
            animator.start();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (((AppCompatActivity)context).getSupportActionBar() != null) {
            ((AppCompatActivity) context).getSupportActionBar().setSubtitle("");
        }
        callback.onFragmentLoaded();

        FirebaseAuth authRef = FirebaseAuth.getInstance();
        // With no signed-in user this throws, the trace is printed, and userId stays null for the
        // path format below.
        try {
            userId = authRef.getCurrentUser().getUid();
        } catch (Exception e) {
            e.printStackTrace();
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView that adapter changes do not change its own size, so it skips
        // re-measuring on updates.
        recyclerView.setHasFixedSize(true);
        // The user id is formatted into REDEEMED_GIFTS_PATH, and the children are sorted by their
        // "time" field.
        DatabaseQuery giftsRef = Database.getInstance().getReference(String.format(Constants.REDEEMED_GIFTS_PATH, userId)).orderByChild("time");
        progressBar.setVisibility(View.VISIBLE);
        // Uses the 24-hour "HH" pattern, so morning and evening times differ.
        dateFormat = new SimpleDateFormat("dd/MMM/yyyy HH:mm");
        adapter = new QueryRecyclerAdapter<GiftsRedeemDataModel, GiftsRedeemedViewHolder>(GiftsRedeemDataModel.class,
                R.layout.item_gifts_redeemed, GiftsRedeemedViewHolder.class, giftsRef) {
            // Read once when the adapter is built; a later change to the preference only applies
            // once a new view creates a new adapter.
            boolean otpEnabled = PrefUtils.getBoolean(context, "otpVerification", true);
            @Override
            protected void populateViewHolder(final GiftsRedeemedViewHolder holder, GiftsRedeemDataModel model, final int position) {
                // The first bound row hides the spinner; later binds skip it.
                if(progressBar != null && progressBar.getVisibility() == View.VISIBLE){
                    progressBar.setVisibility(View.GONE);
                }
                holder.tvName.setText(model.name);
                holder.textEmail.setText(model.email);
                // The status is formatted into R.string.status, and the amount goes into
                // R.string.rewards_used with a leading space.
                holder.txtdesc.setText(String.format(getString(R.string.status), model.status));
                holder.txtcredits.setText(String.format(getString(R.string.rewards_used), " " + model.amount));
                // The colour is reset on every bind because row views are recycled; without this,
                // the red of a status-2 row would carry over to another row.
                holder.txtdesc.setTextColor(getResources().getColor(android.R.color.tertiary_text_light));
                // The row key is stored on the button, so the click reads the key of the row
                // currently bound rather than a captured position.
                holder.giftVerify.setTag(adapter.getRef(position).getKey());

                // Status 1 with OTP on shows the button; status 1 with OTP off, or any other
                // status, hides it, and only status 2 also turns the status text red.
                if (model.statusCode == 1 && this.otpEnabled) {
                    holder.giftVerify.setVisibility(View.VISIBLE);
                    holder.giftVerify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            GiftsRedeemedFragment.this.startActivity(new Intent(context, ActivityUserAuth.class).putExtra("giftId", (String) view.getTag()));
                        }
                    });
                } else {
                    // Hiding the button here is needed because a recycled row may have shown it
                    // for an earlier status-1 item.
                    holder.giftVerify.setVisibility(View.GONE);
                    if (model.statusCode == 2) {
                        holder.txtdesc.setTextColor(getResources().getColor(R.color.colorRed));
                    }
                }
                Calendar calendar = Calendar.getInstance();
                // The time is negated back, so a stored -5000 becomes 5000 ms after the epoch.
                calendar.setTimeInMillis(-model.time);
                // The date view is set visible on every bind.
                holder.txtDate.setVisibility(View.VISIBLE);
                holder.txtDate.setText(dateFormat.format(calendar.getTime()));
            }

            @Override
            public int getItemCount() {
                return super.getItemCount();
            }
        };
        recyclerView.setAdapter(adapter);
        // Watches the plain reference behind the ordered query, only to drive the spinner and the
        // empty text.
        observeQuery(giftsRef.getRef());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.cleanup();
        // Each view gets its own adapter and listener, and both are released here.
        observedRef.removeEventListener(observer);
    }

    private void observeQuery(DbReference ref) {
        observedRef = ref;
        ref.addValueListener(observer = new ValueListener() {
            @Override
            public void onDataChange(Snapshot dataSnapshot) {

                progressBar.setVisibility(View.GONE);
                // A snapshot that does not exist means no redeemed gifts, so the empty text is
                // shown.
                if(dataSnapshot.exists()){
                    emptyText.setVisibility(View.GONE);
                }else {
                    emptyText.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onCancelled(DbError databaseError) {
                // A cancelled read is shown the same way as an empty list.
                progressBar.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        adapter.getRef(position).getKey();


        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .setCustomAnimations(R.anim.fragment_enter, R.anim.fragment_exit,R.anim.fragment_pop_enter, R.anim.fragment_pop_exit);
    }
}
