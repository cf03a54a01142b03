// Stand-in for the Fyber SDK's registry of loaded ads: one ad per format.
package unnamed;

import java.util.EnumMap;
import java.util.Map;

public final class AdManager {

    public static final AdManager instance = new AdManager();

    private final Map<AdFormat, AdRequest2> ads = new EnumMap<>(AdFormat.class);

    public synchronized void register(AdRequest2 request) {
        ads.put(request.getAdBuilder().getFormat(), request);
    }

    public synchronized void unregister(AdFormat format) {
        ads.remove(format);
    }
}
