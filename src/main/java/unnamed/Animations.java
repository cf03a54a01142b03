/*
 * fadeIn builds an animator that takes the view's alpha from 0 to 1 over the given duration; the
 * caller must start it.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public final class Animations {

    public static Animator fadeIn(View view, long duration) {
        return ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(duration);
    }
}
