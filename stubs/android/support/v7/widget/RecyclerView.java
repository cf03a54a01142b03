// Stand-in for the support library's RecyclerView: a LinearLayout that creates and binds a row for every item
// while it is attached to a window, and again when it is attached.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * This class extends LinearLayout, while the support library's RecyclerView extends ViewGroup, so
 * LinearLayout's own methods and orientation are open to callers.
 */
public class RecyclerView extends LinearLayout {

    public static final int NO_POSITION = -1;

    public static class Recycler {
    }

    public static class State {
    }

    public abstract static class ViewHolder {

        public final View itemView;

        public ViewHolder(View itemView) {
            // This stub does not check itemView for null, unlike the support library's ViewHolder,
            // which throws IllegalArgumentException for a null itemView.
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        private RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null && recyclerView.isAttachedToWindow()) {
                // This stub rebuilds every row at once, while the support library's adapter only
                // marks the data as changed and lays the rows out again later.
                recyclerView.bindRows();
            }
        }
    }

    public abstract static class LayoutManager {

        RecyclerView recyclerView;

        // Called on every layout pass of the recycler view, after its rows are laid out.
        public void onLayoutChildren(Recycler recycler, State state) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onTouchEvent(RecyclerView recyclerView, MotionEvent event);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    private final Recycler recycler = new Recycler();
    private final State state = new State();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private OnItemTouchListener activeListener;
    private LayoutManager layout;
    private Adapter adapter;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        // A null layout manager throws NullPointerException here, while the support library's
        // setLayoutManager accepts null.
        layout.recyclerView = this;
        if (layout instanceof LinearLayoutManager) {
            setOrientation(((LinearLayoutManager) layout).orientation);
        }
        requestLayout();
    }

    // Rows are always rebuilt in full, so the hint changes nothing.
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.recyclerView = null;
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.recyclerView = this;
        }
        if (isAttachedToWindow()) {
            bindRows();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        bindRows();
    }

    @SuppressWarnings("unchecked")
    private void bindRows() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // This stub makes a new holder for every item on each rebuild and reuses none, whereas
            // the support library recycles holders and binds only the rows in view.
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(i));
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    // Rows are the children in item order, so a row's index is its item's position.
    public int getChildAdapterPosition(View child) {
        return child.getParent() == this ? indexOfChild(child) : NO_POSITION;
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float left = child.getLeft() + child.getTranslationX();
            float top = child.getTop() + child.getTranslationY();
            if (x >= left && x <= left + child.getWidth() && y >= top && y <= top + child.getHeight()) {
                return child;
            }
        }
        return null;
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (layout != null) {
            layout.onLayoutChildren(recycler, state);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dispatchItemTouch(event) || super.onInterceptTouchEvent(event);
    }

    // Takes every gesture that no row takes, so the listeners also see the rest of it.
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (activeListener != null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            dispatchItemTouch(event);
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : touchListeners) {
            listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    // The listener that intercepts a gesture receives its remaining events.
    private boolean dispatchItemTouch(MotionEvent event) {
        int action = event.getActionMasked();
        boolean ends = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        if (activeListener != null) {
            activeListener.onTouchEvent(this, event);
            if (ends) {
                activeListener = null;
            }
            return true;
        }
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, event)) {
                activeListener = ends ? null : listener;
                return true;
            }
        }
        return false;
    }
}
