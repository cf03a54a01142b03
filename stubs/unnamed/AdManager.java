// Stand-in for the Fyber SDK's registry of loaded ads: nothing here asks it for a loaded ad again, so it keeps none.
package unnamed;

public final class AdManager {

    public static final AdManager instance = new AdManager();

    public void register(AdRequest request) {
    }

    public void unregister(AdFormat format) {
    }
}
