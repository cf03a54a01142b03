/*
 * Bundles a list of ad requests with a result limit and cache details; setLimit and setCacheInfo
 * return the batch itself so calls can be chained.
 */
package unnamed;

import java.util.List;

public final class AdBatch<T extends AdRequest> {

    private List<T> items;
    /**
     * Stays 0 until setLimit is called.
     */
    private int limit;
    private CachedFill cacheInfo;

    public AdBatch(List<T> items) {
        this.items = items;
    }

    public final int getLimit() {
        return limit;
    }

    public final List<T> getItems() {
        return items;
    }

    public final AdBatch<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public final AdBatch<T> setCacheInfo(CachedFill cacheInfo) {
        this.cacheInfo = cacheInfo;
        return this;
    }

    public final CachedFill getCacheInfo() {
        return cacheInfo;
    }
}
