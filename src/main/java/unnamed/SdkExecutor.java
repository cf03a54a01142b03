package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs the SDK's background work; its threads end after 30 s without work.
 */
public final class SdkExecutor extends ThreadPoolExecutor {

    public SdkExecutor() {
        // Four fixed threads. The unbounded queue makes extra tasks wait instead of being
        // rejected.
        super(4, 4, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        allowCoreThreadTimeOut(true);
    }
}
