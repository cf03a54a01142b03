/*
 * Lets BannerBuilder attach a ViewGroup container and show in an Activity.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

public interface BannerController {

    void show(Activity activity);

    void attachTo(ViewGroup container);

}
