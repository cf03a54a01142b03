/*
 * Shows a list of gifts read from the database path in Constants.GIFTS_PATH, ordered by its
 * "amount" child, with a progress bar until data arrives. Tapping a row opens a redeem screen.
 * onAttach stores the context and casts it to GiftsHost, and onCreateView inflates the list and
 * the bar. onActivityCreated depends on both of those steps: it sets up the host, layout manager,
 * adapter and touch listener. The adapter binds a name, credit text and icon for each row, and
 * onDestroyView cleans it up.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.firebase.auth.FirebaseAuth;
import com.velnelin.freecash.dollars.firebase.GiftsDataModel;
import com.velnelin.freecash.dollars.viewholders.GiftsViewHolder;

public class GiftsFragment extends Fragment implements ItemTouchListener.ItemClickCallback {

    RecyclerView recyclerView;
    GiftsHost host;
    private Context context;

    private QueryRecyclerAdapter<GiftsDataModel, GiftsViewHolder> adapter;
    private String userId; // current user
    private GiftsFragment self;
    ProgressBar progressBar;
    /**
     * Built during each layout pass and started only in onResume. It therefore stays null until
     * the list has been laid out at least once, and a resume before that plays no entrance
     * animation.
     */
    private Animator animator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up here but configured only in onActivityCreated, which runs after
        // this method returns.
        View rootView = inflater.inflate(R.layout.gifts_layout, container, false);

        // gifts list and its loading indicator
        recyclerView = rootView.findViewById(R.id.gifts_recyclerview);
        progressBar = rootView.findViewById(R.id.progress_gifts);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        self = this;

        // The host activity must implement GiftsHost; otherwise this cast throws
        // ClassCastException while the fragment attaches.
        host = (GiftsHost) context;

    }

    @Override
    public void onResume() {
        super.onResume();

        // would be nice to also do this when it is notified as visible again...
        if(animator != null) {
            animator.start();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The context is also assumed to be an AppCompatActivity. The subtitle is blanked only
        // when that activity has a support action bar.
        if(((AppCompatActivity) context).getSupportActionBar() != null) {
            ((AppCompatActivity) context).getSupportActionBar().setSubtitle("");
        }

        host.setupActivity();

        FirebaseAuth auth = FirebaseAuth.getInstance();

        try {
            // getCurrentUser is null when no one is signed in. The resulting NullPointerException
            // is caught, and userId then stays null.
            userId = auth.getCurrentUser().getUid();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onLayoutChildren is overridden so the animator is rebuilt after children are laid out.
        // Only then does recyclerView.getWidth() give the real width for the slide-in offset.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                super.onLayoutChildren(recycler, state);

                // After a 100 ms delay, the list fades in over 800 ms while sliding from one full
                // width to the left back to 0. For example, on a 1080-pixel-wide list,
                // translationX runs from -1080 to 0.
                animator = new AnimatorChain.ChainBuilder(recyclerView)
                        .then(new Delay(100))
                        .together(Animations.fadeIn(recyclerView, 800),
                                ObjectAnimator.ofFloat(recyclerView, "translationX", -recyclerView.getWidth(), 0).setDuration(800))
                        .build();
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list's size is treated as independent of its adapter's contents, so changes to the
        // items do not trigger a full relayout of the RecyclerView itself.
        recyclerView.setHasFixedSize(true);

        DatabaseQuery giftsRef = Database.getInstance()
                .getReference(Constants.GIFTS_PATH)
                .orderByChild("amount");


        // Shown before the adapter starts listening. The first bound row, onDataChanged or
        // onCancelled hides it again.
        progressBar.setVisibility(View.VISIBLE);

        adapter = new QueryRecyclerAdapter<GiftsDataModel, GiftsViewHolder>(GiftsDataModel.class, R.layout.item_gift, GiftsViewHolder.class, giftsRef) {

            @Override
            protected void populateViewHolder(GiftsViewHolder holder, GiftsDataModel model, int position) {
                // Hidden when the first row binds, or when the gifts arrive or fail to load.
                if(progressBar.getVisibility() == View.VISIBLE) {
                    progressBar.setVisibility(View.GONE);
                }

                holder.tvName.setText(model.name);
                holder.tvDetail.setText("Redeem credits for " + model.name);
                // The amount gets a "$" prefix before it fills the reward_credits format. For
                // example, amount 5 passes "$5" into that string.
                holder.tvCredits.setText(String.format(getString(R.string.reward_credits), "$" + model.amount));

                // With no icon URL, the row shows the local diamond drawable. The branch on
                // LOLLIPOP is needed because getDrawable(int, Theme) exists only from API 21.
                if(TextUtils.isEmpty(model.icon)) {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        holder.imgItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_diamond_pink_vector, context.getApplicationContext().getTheme()));
                    }
                    else {
                        holder.imgItem.setImageDrawable(getResources().getDrawable(R.drawable.ic_diamond_pink_vector));
                    }
                }
                else if(model.icon.contains("googleapis")) {
                    // URLs containing "googleapis" are first resolved through UrlLoader and then
                    // drawn as a circle. Other URLs load as-is without the circle transform. Both
                    // paths fall back to the diamond drawable while loading and on error.
                    UrlLoader urlLoader = UrlLoader.getInstance();
                    ResolvedUrl url = urlLoader.fromUrl(model.icon);

                    ImageLoader.with(context)
                        .using(new CircleTransform())
                        .load(url).asBitmap()
                        .placeholder(R.drawable.ic_diamond_pink_vector)
                        .error(R.drawable.ic_diamond_pink_vector)
                        .into(new BitmapTarget(holder.imgItem) {
                            @Override
                            protected void setResource(Bitmap resource) {

                                super.setResource(resource);

                            }

                        });

                }
                else { // otherwise load the icon from its url
                    ImageLoader.with(context)
                            .load(model.icon).asBitmap()
                            .placeholder(R.drawable.ic_diamond_pink_vector)
                            .error(R.drawable.ic_diamond_pink_vector)
                            .into(new BitmapTarget(holder.imgItem) {
                                @Override
                                protected void setResource(Bitmap resource) {

                                    super.setResource(resource);

                                }

                            });

                }

            }

            @Override
            protected void onDataChanged() {
                // Runs even when the query returns no gifts, so the bar never stays visible over
                // an empty list.
                progressBar.setVisibility(View.GONE);
            }

            @Override
            protected void onCancelled(DbError error) {
                progressBar.setVisibility(View.GONE);
            }
        };


        recyclerView.setAdapter(adapter);

        // Taps are forwarded to this fragment's own onItemClick through self, which onAttach sets.
        recyclerView.addOnItemTouchListener(new ItemTouchListener(context, new ItemTouchListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                self.onItemClick(view, position);
            }
        }));


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // adapter is created in onActivityCreated, so this relies on that step having run before
        // the view is destroyed.
        adapter.cleanup();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The database key and the bound model are both read at the same adapter position, so the
        // redeem screen receives a matching pair.
        String key = adapter.getRef(position).getKey();
        GiftsDataModel dataModel = adapter.getItem(position);

        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Apply the changes
        transaction.setCustomAnimations(2130771986, 2130771987, 2130771985, 2130771988);
        // The redeem screen replaces content_frame under the tag "RedeemRewardFragment". Because
        // the transaction is added to the back stack, pressing Back returns to the list.
        transaction
                    .replace(R.id.content_frame, GiftRedeemFragment.newInstance(key, dataModel), "RedeemRewardFragment")
                    .addToBackStack(null)
                    .commit();

    }


}
