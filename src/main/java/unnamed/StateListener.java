/*
 * Listener for start and stop events; both callbacks take no arguments.
 */
package unnamed;

public interface StateListener {
    void onStart();
    void onStop();
}
