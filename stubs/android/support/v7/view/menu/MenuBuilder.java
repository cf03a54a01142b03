// Stand-in for the support library's MenuBuilder: a menu told when its items change (no presenters to update here).
package android.support.v7.view.menu;

import android.content.Context;

public class MenuBuilder {
    public MenuBuilder(Context context) {
    }

    public void onItemsChanged(boolean structureChanged) {
    }
}
