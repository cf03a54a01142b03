/*
 * Shows short toasts and opens a share chooser for plain text. The View overload ignores its view
 * and shows the same toast. shareText starts the chooser from the given context, and the null
 * title leaves it untitled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

public class MessageUtils {

    public static void showMessage(String message, Context context) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message, Context context, View view) {
        showMessage(message, context);
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
