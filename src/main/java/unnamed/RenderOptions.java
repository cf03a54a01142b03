/*
 * Empty marker interface for render options; it declares no methods.
 */
package unnamed;

public interface RenderOptions {
}
