/*
 * Version chooser that puts the loader's two-argument result in a and a three-argument result in
 * b. It sets c to 0 when both are zero, 1 when b is at least a, and -1 otherwise.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzh;
import com.google.android.gms.dynamite.zzi;

public final class PreferredModuleSelector implements DynamiteModule.zzd {
    @Override
    public final zzi a(Context context, String name, zzh loader) throws DynamiteModule.zzc {
        zzi result = new zzi();
        result.a = loader.a(context, name);
        // The remote version is queried with a different flag depending on whether a local version exists.
        if (result.a != 0) {
            // For example, a=2 leads to the false query. If that also returns 2, c becomes 1,
            // because ties favor b.
            result.b = loader.a(context, name, false);
        } else {
            result.b = loader.a(context, name, true);
        }
        if (result.a == 0 && result.b == 0) {
            result.c = 0;
        } else if (result.b >= result.a) {
            result.c = 1;
        } else {
            result.c = -1;
        }
        return result;
    }
}
