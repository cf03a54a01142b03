/*
 * Base for holders that expose an ad's View and keep an AdViewCallback.
 */
package unnamed;

import android.view.View;

public abstract class AdViewHolder {

    abstract public View getView();

    private AdViewCallback callback;

    public void setCallback(AdViewCallback callback) {
        this.callback = callback;
    }

}
