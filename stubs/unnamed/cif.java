// Stand-in for the PeanutLabs SDK: keeps the user id and shows its reward center as a plain screen.
package unnamed;

import android.app.Activity;

public final class cif {
    private static final cif INSTANCE = new cif();
    private String userId;

    public static cif b() {
        return INSTANCE;
    }

    public void a(String userId) {
        this.userId = userId;
    }

    public void a(Activity activity) {
        SdkScreen.open(activity, "Peanut Labs reward center\n" + userId, null);
    }
}
