// Stand-in for the design library's BottomNavigationView: one tab per item of its app:menu resource.
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class BottomNavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Menu menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("menu".equals(attrs.getAttributeName(i))) {
                new MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            }
        }
        // Every menu item becomes a tab here with no upper limit, while the design library's
        // BottomNavigationView throws IllegalArgumentException for a menu with more than five
        // items.
        for (int i = 0; i < menu.size(); i++) {
            addTab(menu.getItem(i));
        }
        if (getChildCount() > 0) {
            select(getChildAt(0));
        }
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    // Each tab carries its item's id, so a tab is found and tapped like any view with that id.
    private void addTab(final MenuItem item) {
        TextView tab = new TextView(getContext());
        tab.setId(item.getItemId());
        tab.setText(item.getTitle());
        tab.setGravity(Gravity.CENTER);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener == null || listener.onNavigationItemSelected(item)) {
                    select(view);
                }
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    private void select(View tab) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child == tab);
            child.setAlpha(child == tab ? 1f : 0.6f);
        }
    }
}
