// Stand-in for the support library's TransitionValues, a parameter type of TransitionHandler.
package android.support.transition;

public class TransitionValues {
}
