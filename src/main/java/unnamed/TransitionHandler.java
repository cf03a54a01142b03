package unnamed;

import android.support.transition.Transition;
import android.view.ViewGroup;

public abstract class TransitionHandler {
    public abstract String[] getTransitionProperties();

    public abstract void captureValues(cs transitionValues);

    public abstract long createAnimator(ViewGroup sceneRoot, Transition transition, cs startValues, cs endValues);
}
