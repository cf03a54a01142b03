// Stand-in for the Fyber SDK's processor: the run of a processor operation over its requests, giving the request that filled (or null).
package unnamed;

import java.util.concurrent.Callable;

public interface Processor extends Callable<AdRequest> {
}
