// Stand-in for the Fyber SDK's ad event context: the request id that ties one request's tracking events together.
package unnamed;

import java.util.UUID;

public final class AdEventBuilder {

    final String requestId = UUID.randomUUID().toString();
}
