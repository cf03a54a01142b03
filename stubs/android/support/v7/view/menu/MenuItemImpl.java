// Stand-in for the support library's MenuItemImpl: the item a sub menu hangs from.
package android.support.v7.view.menu;

public final class MenuItemImpl {
}
