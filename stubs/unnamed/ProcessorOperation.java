// Stand-in for the Fyber SDK's mediation processor base: loads the requests in order through the ad adapters until one fills, with a tracking event for each.
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.Future;

public abstract class ProcessorOperation {

    protected final WeakReference<Context> contextRef = new WeakReference<>(SdkContext.get());
    private final List<? extends AdRequest> requests;

    protected ProcessorOperation(List<? extends AdRequest> requests) {
        this.requests = requests;
    }

    protected abstract AdFormat getAdType();

    protected abstract EventNetworkOperation.Builder newEventBuilder(AdEventBuilder eventBuilder);

    protected abstract String getOperationName();

    protected abstract int getPriority();

    protected abstract Future startRequest(AdRequest adRequest);

    protected abstract void handleResult(Object result, AdRequest adRequest);

    public Processor createProcessor(AdEventBuilder eventBuilder) {
        return () -> {
            for (AdRequest request : requests) {
                Future future = startRequest(request);
                Object result = future != null ? future.get() : null;
                newEventBuilder(eventBuilder).event(result != null ? "fill" : "no_fill").build().run();
                if (result != null) {
                    handleResult(result, request);
                    return request;
                }
            }
            return null;
        };
    }
}
