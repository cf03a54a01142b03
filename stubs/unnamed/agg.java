// Stand-in for the Fyber SDK's offer wall request callback: it gets the offer wall intent, or the error.
package unnamed;

import android.content.Intent;

public interface agg {

    void a(Intent intent);

    void a(agh error);
}
