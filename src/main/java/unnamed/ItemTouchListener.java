/*
 * Turns taps on a RecyclerView into row clicks. onInterceptTouchEvent feeds events to a
 * GestureDetector. When the detector reports a completed single tap over a child view, it calls
 * the callback with that view and its adapter position.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Reports a tap on a recycler view row with the row's position. */
public class ItemTouchListener implements RecyclerView.OnItemTouchListener {

    public interface ItemClickCallback {
        void onItemClick(View view, int position);
    }

    private final ItemClickCallback callback;
    private final GestureDetector detector;

    public ItemTouchListener(Context context, ItemClickCallback callback) {
        this.callback = callback;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes detector.onTouchEvent return true on the finger-up
                // event of a single tap.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
        View child = recyclerView.findChildViewUnder(event.getX(), event.getY());
        // The child is checked first, so a touch outside any row is never fed to the detector. The
        // position can be NO_POSITION (−1) for a row that no longer has an adapter position.
        if (child != null && detector.onTouchEvent(event)) {
            callback.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // Returning false means the listener never intercepts, so events keep flowing to the rows
        // and to scrolling.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
