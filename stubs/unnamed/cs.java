// Stand-in for the support library's TransitionValues, a parameter type of TransitionHandler.
package unnamed;

public class cs {
}
