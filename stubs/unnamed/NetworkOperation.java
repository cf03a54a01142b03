// Stand-in for the Fyber SDK's ad server request: the server is not rebuilt, so it answers as a server with fill for
// what the placement configures: one request (network, app id) for each network named in its BANNER_SIZES entries,
// and an empty batch (no fill) where it names none.
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class NetworkOperation implements Callable<AdBatch> {

    protected final RequestConfig config;

    protected NetworkOperation(RequestConfig config) {
        this.config = config;
    }

    protected abstract String getOperationName();

    protected abstract int getPriority();

    protected abstract AdRequest createAdRequest(String first, String second);

    protected abstract Object onIoError(IOException e);

    @Override
    public AdBatch call() {
        List<AdRequest> requests = new ArrayList<>();
        List<String> networks = new ArrayList<>();
        Object entries = config.getSetting("BANNER_SIZES");
        String appId = SdkManager.getCore().hasCredentials() ? SdkManager.getCore().getCredentials().getAppId() : null;
        for (Object entry : entries instanceof List ? (List<?>) entries : new ArrayList<>()) {
            String network = ((AdEntry) entry).getName();
            if (networks.stream().noneMatch(network::equalsIgnoreCase)) {
                networks.add(network);
                requests.add(createAdRequest(network, appId));
            }
        }
        return new AdBatch<>(requests);
    }
}
