/*
 * Empty marker interface for renderable ads; it declares no methods.
 */
package unnamed;

public interface RenderableAd {
}
