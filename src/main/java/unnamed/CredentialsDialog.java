/*
 * Shows a cancelable alert that lists the configured app id, user token and base URL, three values
 * from the given settings, and this device's id.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class CredentialsDialog {

    /**
     * appSettings must be non-null because its getters are called while the message is built; a
     * Boolean that was never set prints as "null".
     */
    public static void showCredentials(Context context, AppSettings appSettings){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage("APP-ID:\n" + AppConfig.appId +
                "\nUSER-TOKEN:\n" + AppConfig.userToken +
                "\nINSTANCE:\n" + AppConfig.baseUrl +
                "\nREWARDED:\n" + appSettings.getRewarded() +
                "\nQUICK REWARD:\n" + appSettings.getQuickReward() +
                "\nEXCHANGE RATE:\n" + appSettings.getExchangeRate() +
                "\nDEVICEID:\n" + DeviceIds.getDeviceId(context));

        builder.setTitle("Credentials");

        // The handler is empty because AlertDialog already dismisses itself when the button is
        // clicked.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        // The dialog can also be closed with back, not only with OK.
        builder.setCancelable(true);


        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
