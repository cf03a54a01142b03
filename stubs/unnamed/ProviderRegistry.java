// Stand-in for the Fyber SDK's registry of request parameter providers: it keeps them; no server request reads them here.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ProviderRegistry {

    private static final List<Object> providers = new ArrayList<>();

    public static void register(Object provider) {
        providers.add(provider);
    }
}
