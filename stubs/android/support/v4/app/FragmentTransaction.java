// Stand-in for the support library's FragmentTransaction: one replace.
package android.support.v4.app;

public abstract class FragmentTransaction {

    protected int containerId;
    protected Fragment fragment;
    protected String tag;
    protected boolean addToBackStack;

    // The animations are accepted and not played.
    public FragmentTransaction setCustomAnimations(int enter, int exit, int popEnter, int popExit) {
        return this;
    }

    /**
     * A second replace overwrites the first; the support library runs both.
     */
    public FragmentTransaction replace(int containerId, Fragment fragment, String tag) {
        this.containerId = containerId;
        this.fragment = fragment;
        this.tag = tag;
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        addToBackStack = true;
        return this;
    }

    // Queues the transaction; it runs on the main looper, or earlier when the activity starts.
    public abstract void commit();
}
