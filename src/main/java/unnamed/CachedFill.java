package unnamed;

/**
 * Whether a container's fill came from the cache, with how many fills and since when.
 */
public interface CachedFill {

    boolean isCached();

    int getFillCount();

    /**
     * Compared with System.currentTimeMillis(), so milliseconds since the epoch.
     */
    long getTimestamp();
}
