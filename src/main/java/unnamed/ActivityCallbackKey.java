/*
 * Immutable key that bundles an activity, a runnable and a key object. Two keys are equal only
 * with an equal key object plus the very same activity and runnable instances. The hash uses the
 * key object alone, which stays consistent because equal keys share equal key objects.
 */
package unnamed;

import android.app.Activity;

public final class ActivityCallbackKey {
    private final Activity activity;
    private final Runnable runnable;
    private final Object key;

    public ActivityCallbackKey(Activity activity, Runnable runnable, Object key) {
        this.activity = activity;
        this.runnable = runnable;
        this.key = key;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final Runnable getRunnable() {
        return runnable;
    }

    public final Object getKey() {
        return key;
    }

    @Override
    public final boolean equals(Object object) {
        // The key object must be non-null, since both equals and hashCode dereference it.
        return object instanceof ActivityCallbackKey && ((ActivityCallbackKey) object).key.equals(key) && ((ActivityCallbackKey) object).runnable == runnable && ((ActivityCallbackKey) object).activity == activity;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }
}
