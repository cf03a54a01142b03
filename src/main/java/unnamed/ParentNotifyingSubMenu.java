package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;
import android.support.v7.view.menu.MenuItemImpl;
import android.support.v7.view.menu.SubMenuBuilder;

/**
 * A sub menu that also notifies its parent menu when its items change.
 */
public class ParentNotifyingSubMenu extends SubMenuBuilder {

    public ParentNotifyingSubMenu(Context context, ParentMenu menu, MenuItemImpl item) {
        super(context, menu, item);
    }

    @Override
    public void onItemsChanged(boolean structureChanged) {
        super.onItemsChanged(structureChanged);
        // Also passes the change to the parent menu, which must be a MenuBuilder or this cast
        // fails.
        ((MenuBuilder) getParentMenu()).onItemsChanged(structureChanged);
    }
}
