// Stand-in for the support library's Transition, a parameter type of TransitionPropagation.
package android.support.transition;

public abstract class Transition {
}
