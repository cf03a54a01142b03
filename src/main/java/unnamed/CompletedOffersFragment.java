/*
 * Lists the signed-in user's completed offers from a database query on that user's
 * completed-offers path, ordered by "time". onAttach keeps the host and casts it to GiftsHost, and
 * onCreateView binds the list, spinner and empty-text views. onActivityCreated then clears the
 * action-bar subtitle, tells the host it loaded, and builds the layout manager, adapter and touch
 * listener. It also adds a value listener on the same reference. The spinner is hidden by the
 * first bound row or by the value listener, and the empty text follows whether the snapshot
 * exists. onDestroyView releases the adapter and that listener, so it relies on onActivityCreated
 * having run for the current view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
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
import com.velnelin.freecash.dollars.firebase.OffersCompletedDataModel;
import com.velnelin.freecash.dollars.viewholders.OffersCompletedViewHolder;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CompletedOffersFragment extends Fragment implements ItemTouchListener.ItemClickCallback {

    /**
     * Host context from onAttach; it is later cast to AppCompatActivity for the action bar, so the
     * host must be one.
     */
    private Context context;
    private QueryRecyclerAdapter<OffersCompletedDataModel, OffersCompletedViewHolder> adapter;
    /**
     * Self reference set in onAttach so the anonymous click callback can forward taps to this
     * fragment's onItemClick.
     */
    private CompletedOffersFragment fragment;
    private String userId;
    /**
     * Entrance animation rebuilt on every layout pass and replayed in onResume; it stays null
     * until the list has been laid out once.
     */
    private Animator animator;
    RecyclerView recyclerView;
    ProgressBar progressBar;
    private TextView emptyText;
    private SimpleDateFormat dateFormat;
    /**
     * Kept with observer so onDestroyView can remove exactly the listener that observeQuery added.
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
        // Throws ClassCastException at attach time if the host activity does not implement
        // GiftsHost.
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
        // A host without an action bar returns null here, so the subtitle is only cleared when one
        // exists.
        if (((AppCompatActivity)context).getSupportActionBar() != null) {
            ((AppCompatActivity) context).getSupportActionBar().setSubtitle("");
        }
        callback.onFragmentLoaded();

        FirebaseAuth authRef = FirebaseAuth.getInstance();
        // With no signed-in user, getCurrentUser returns null and the call throws; the trace is
        // printed and userId stays null, which String.format writes as "null" in the path.
        try {
            userId = authRef.getCurrentUser().getUid();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The animator is built after super.onLayoutChildren so the list already has its measured
        // width; with a width of 1080 the list slides from -1080 to 0 over 800 ms, fading in at
        // the same time, after a 100 ms delay.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext())
        {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);
                animator = new AnimatorChain.ChainBuilder(recyclerView)
                        .then(new Delay(100))
                        .then(Animations.fadeIn(recyclerView, 800), ObjectAnimator.ofFloat(recyclerView, "translationX", -recyclerView.getWidth(), 0).setDuration(800))
                        .build();
            }
        };
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);


        // Tells RecyclerView that adapter changes may change its own size, so it re-measures on
        // updates.
        recyclerView.setHasFixedSize(false);
        // The user id is formatted into COMPLETED_OFFERS_PATH, and the children are sorted by
        // their "time" field.
        DatabaseQuery offersRef = Database.getInstance().getReference(String.format(Constants.COMPLETED_OFFERS_PATH, userId)).orderByChild("time");
        progressBar.setVisibility(View.VISIBLE);
        dateFormat = new SimpleDateFormat("dd/MMM/yyyy HH:mm");
        // Binds one OffersCompletedDataModel per query child into an item_offers_completed row.
        adapter = new QueryRecyclerAdapter<OffersCompletedDataModel, OffersCompletedViewHolder>(OffersCompletedDataModel.class,
                R.layout.item_offers_completed, OffersCompletedViewHolder.class, offersRef) {

            @Override
            protected void populateViewHolder(final OffersCompletedViewHolder holder, OffersCompletedDataModel model, final int position) {
                // Only the first bound row hides the spinner; the visibility check leaves it alone
                // on later binds.
                if(progressBar != null && progressBar.getVisibility() == View.VISIBLE){
                    progressBar.setVisibility(View.GONE);
                }
                holder.tvName.setText(model.name);
                Calendar calendar = Calendar.getInstance();
                // The stored time is negated before formatting, so a stored value of -5000 becomes
                // 5000 ms after the epoch.
                calendar.setTimeInMillis(-model.time);
                holder.tvDetail.setText(dateFormat.format(calendar.getTime()));
                // Case-insensitive substring test: a name such as "Invite bonus" gets the gift-box
                // background, and every other name gets the reward background.
                if (model.name.toLowerCase().contains("invite"))
                    holder.imgItem.setBackground(getResources().getDrawable(R.drawable.fab_giftbox));
                else
                    holder.imgItem.setBackground(getResources().getDrawable(R.drawable.reward));
                // Zero or negative amounts leave the credits text blank instead of showing a
                // number.
                if(model.amount>0)
                    holder.tvCredits.setText(""+model.amount);
                else holder.tvCredits.setText("");
            }

            @Override
            public int getItemCount() {
                return super.getItemCount();
            }
        };
        recyclerView.setAdapter(adapter);
        // Taps are routed through ItemTouchListener to this fragment's onItemClick with the tapped
        // position.
        recyclerView.addOnItemTouchListener(
                new ItemTouchListener(context, new ItemTouchListener.ItemClickCallback() {
                    @Override
                    public void onItemClick(View view, int position) {
                        fragment.onItemClick(view, position);
                    }
                })
        );
        // Watches the plain reference behind the ordered query; this listener only drives the
        // spinner and the empty text.
        observeQuery(offersRef.getRef());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onActivityCreated makes a new adapter and listener for each view, so each teardown
        // releases the pair made for that view.
        adapter.cleanup();
        observedRef.removeEventListener(observer);
    }

    private void observeQuery(DbReference ref) {
        observedRef = ref;
        // The assignment inside the argument sets observer before addValueListener runs, so the
        // field matches the registered listener.
        ref.addValueListener(observer = new ValueListener() {
            @Override
            public void onDataChange(Snapshot dataSnapshot) {

                progressBar.setVisibility(View.GONE);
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
