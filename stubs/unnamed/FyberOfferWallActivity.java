// Stand-in for the Fyber SDK's offer wall screen: a plain screen with nothing to offer, as Fyber's offer server is not rebuilt.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class FyberOfferWallActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("Fyber offer wall: no offers at the moment");
        setContentView(text);
    }
}
