// Stand-in for TapResearch's survey screen: a plain screen telling whether surveys are available.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class TrSurveyActivity extends Activity {

    static TrSurveyActivity shown;
    private TextView text;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        text = new TextView(this);
        setContentView(text);
        shown = this;
        showStatus();
    }

    void showStatus() {
        text.setText(SdkApp.getInstance().getSurveyStatus().hasSurveys() ? "Surveys available" : "No surveys available");
    }

    @Override
    protected void onDestroy() {
        shown = null;
        super.onDestroy();
    }
}
