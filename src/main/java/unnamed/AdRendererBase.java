package unnamed;

/**
 * Base class for ad renderers
 * @param <V> The type of {@link RenderableAd}
 */
public abstract class AdRendererBase<V extends RenderableAd> implements AdRenderer<AdViewHolder, Object, RenderOptions> {
}
