// Stand-in for the design library's navigation menu, the parent of ParentNotifyingSubMenu.
package unnamed;

import android.content.Context;
import android.support.v7.view.menu.MenuBuilder;

public class ParentMenu extends MenuBuilder {
    public ParentMenu(Context context) {
        super(context);
    }
}
