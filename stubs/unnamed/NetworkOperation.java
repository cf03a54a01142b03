// Stand-in for the Fyber SDK's ad server request: the server is not rebuilt, so it answers as a server with no fill (an empty batch).
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public abstract class NetworkOperation implements Callable<AdBatch> {

    protected final RequestConfig config;

    protected NetworkOperation(RequestConfig config) {
        this.config = config;
    }

    protected abstract String getOperationName();

    protected abstract int getPriority();

    protected abstract AdRequest2 createAdRequest(String first, String second);

    protected abstract Object onIoError(IOException e);

    @Override
    public AdBatch call() {
        return new AdBatch<>(new ArrayList<>());
    }
}
