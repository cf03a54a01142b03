// Stand-in for the support library's TransitionValues, a parameter type of TransitionPropagation.
package android.support.transition;

public class TransitionValues {
}
