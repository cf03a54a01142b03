// Stand-in for the Fyber SDK's per-app configuration from its dashboard, which is not reachable: there is nothing to apply.
package unnamed;

import android.content.Context;

public final class AppIdConfig {

    public static AppIdConfig forAppId(String appId) {
        return new AppIdConfig();
    }

    public void apply(Context context) throws ConfigException {
    }
}
