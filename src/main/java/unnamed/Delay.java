package unnamed;

import android.animation.ValueAnimator;

/** A pause of a given length in an AnimatorChain. */
public class Delay extends ValueAnimator {

    /**
     * Animates 0 to 1 with no target, so it only takes up time.
     */
    public Delay(long duration) {
        setFloatValues(0f, 1f);
        setDuration(duration);
    }
}
