// Stand-in for the design library's TextInputLayout: a vertical layout that shows an error text below its field.
package android.support.design.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {

    private TextView errorView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // No floating hint label is built, unlike the design library's TextInputLayout, which
        // moves its field's hint above the field.
        setOrientation(VERTICAL);
    }

    public void setErrorEnabled(boolean enabled) {
        if (enabled && errorView == null) {
            errorView = new TextView(getContext());
            errorView.setTextColor(Color.RED);
            addView(errorView);
        } else if (!enabled && errorView != null) {
            removeView(errorView);
            errorView = null;
        }
    }

    public void setError(CharSequence error) {
        if (!TextUtils.isEmpty(error)) {
            setErrorEnabled(true);
        }
        if (errorView != null) {
            errorView.setText(error);
            errorView.setVisibility(TextUtils.isEmpty(error) ? View.GONE : View.VISIBLE);
        }
    }

    public CharSequence getError() {
        return errorView == null || errorView.getVisibility() != View.VISIBLE ? null : errorView.getText();
    }
}
