// Stand-in for the ad and offer-network SDKs' full-screen views (offer walls, PeanutLabs reward center, interstitials): a plain screen naming what it shows, in the reward center's layout; a tap or back closes it and runs the opener's callback.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SdkScreen extends Activity {
    private static Runnable onClose;

    public static void open(Context context, String title, Runnable closed) {
        onClose = closed;
        context.startActivity(new Intent(context, SdkScreen.class).putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.Layout.activity_rewards_center);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        title.setGravity(Gravity.CENTER);
        title.setTextSize(20);
        title.setOnClickListener(v -> finish());
        ((ViewGroup) findViewById(AppResources.Id.webViewPlaceholder)).addView(title,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void finish() {
        super.finish();
        Runnable closed = onClose;
        onClose = null;
        if (closed != null) {
            closed.run();
        }
    }
}
