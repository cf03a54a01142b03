// Stand-in for the support library's SubMenuBuilder: a menu under an item of its parent menu.
package android.support.v7.view.menu;

import android.content.Context;

public class SubMenuBuilder extends MenuBuilder {
    private final MenuBuilder parentMenu;

    /**
     * The item is dropped here; the library keeps it.
     */
    public SubMenuBuilder(Context context, MenuBuilder parentMenu, MenuItemImpl item) {
        super(context);
        this.parentMenu = parentMenu;
    }

    public MenuBuilder getParentMenu() {
        return parentMenu;
    }
}
