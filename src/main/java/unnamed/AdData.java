/*
 * An empty interface; implementing it adds no methods to supply.
 */
package unnamed;

public interface AdData {
}
