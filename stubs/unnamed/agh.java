// Stand-in for the Fyber SDK's error for an offer wall request that cannot be answered.
package unnamed;

public class agh extends Exception {

    public agh(String message) {
        super(message);
    }
}
