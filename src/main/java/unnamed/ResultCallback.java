/*
 * Single-method callback that receives one result value of type V.
 */
package unnamed;

public interface ResultCallback<V> {

    void onResult(V value);
}
