/*
 * Abstract hooks for transition propagation: the properties it needs, capturing them into
 * TransitionValues, and each view's start delay computed from its start and end values.
 */
package unnamed;

import android.support.transition.Transition;
import android.support.transition.TransitionValues;
import android.view.ViewGroup;

public abstract class TransitionPropagation {
    public abstract String[] getPropagationProperties();

    public abstract void captureValues(TransitionValues transitionValues);

    public abstract long getStartDelay(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues);
}
