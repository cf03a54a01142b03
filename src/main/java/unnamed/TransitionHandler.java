package unnamed;

import android.support.transition.Transition;
import android.support.transition.TransitionValues;
import android.view.ViewGroup;

public abstract class TransitionHandler {
    public abstract String[] getTransitionProperties();

    public abstract void captureValues(TransitionValues transitionValues);

    public abstract long createAnimator(ViewGroup sceneRoot, Transition transition, TransitionValues startValues, TransitionValues endValues);
}
