package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;

/** Animations of a view played one step after another. */
public final class AnimatorChain {

    public static class ChainBuilder {

        private final AnimatorSet chain = new AnimatorSet();
        private Animator last;

        /**
         * The view is not kept; each step affects whatever its own animators target.
         */
        public ChainBuilder(View view) {
        }

        /** Each animator is a step of its own, after the one before it. */
        public ChainBuilder then(Animator... animators) {
            // then(a, b) gives two steps in sequence, while together(a, b) gives one step playing
            // both.
            for (Animator animator : animators) {
                together(animator);
            }
            return this;
        }

        /** One step in which the animators play together. */
        public ChainBuilder together(Animator... animators) {
            AnimatorSet step = new AnimatorSet();
            step.playTogether(animators);
            if (last == null) {
                chain.play(step);
            } else {
                // Each step waits only for the step just before it; building with no steps gives
                // an empty set.
                chain.play(step).after(last);
            }
            last = step;
            return this;
        }

        public Animator build() {
            return chain;
        }
    }
}
