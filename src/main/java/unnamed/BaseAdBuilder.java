package unnamed;

/**
 * Base class for all ad builders.
 * @param <V> The concrete type extending this class
 * @param <U> The listener type.
 */
public abstract class BaseAdBuilder<V extends BaseAdBuilder<V, U>, U> {

    protected String placementId;
    protected ResultCallback<U> listener;

    public BaseAdBuilder(final String placementId,
                         final ResultCallback<U> listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public V setListener(U listener) {
        // Does not store the listener; it passes it to the callback given at construction, which
        // must not be null.
        this.listener.onResult(listener);
        return (V) this;
    }

    /**
     * Each concrete builder reports its own format.
     */
    abstract public AdFormat getFormat();
}
