/*
 * Keeps only the application context, so an instance does not hold on to an activity. get builds a
 * new instance on each call, and send sets the package on the caller's own Intent object.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** Sends broadcasts that only this app receives. */
public class BroadcastManager {

    private final Context context;

    private BroadcastManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static BroadcastManager get(Context context) {
        return new BroadcastManager(context);
    }

    public void send(Intent intent) {
        context.sendBroadcast(intent.setPackage(context.getPackageName()));
    }
}
