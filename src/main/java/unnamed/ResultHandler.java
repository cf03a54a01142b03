/*
 * Completion callback: onDone signals an operation finished, carrying no result.
 */
package unnamed;

public interface ResultHandler {

    void onDone();

}
