// Stand-in for the support library's Transition, a parameter type of TransitionHandler.
package android.support.transition;

public abstract class Transition {
}
