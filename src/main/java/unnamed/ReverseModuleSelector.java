/*
 * Version chooser that queries the loader as the forward variant does. c is 0 when both results
 * are zero; otherwise ties and larger a values give -1, and only a larger b gives 1.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.zzh;
import com.google.android.gms.dynamite.zzi;

public final class ReverseModuleSelector implements DynamiteModule.zzd {
    @Override
    public final zzi a(Context context, String name, zzh loader) throws DynamiteModule.zzc {
        zzi result = new zzi();
        result.a = loader.a(context, name);
        result.b = loader.a(context, name, true);
        if (result.a == 0 && result.b == 0) {
            result.c = 0;
        } else if (result.a >= result.b) {
            result.c = -1;
        } else {
            result.c = 1;
        }
        return result;
    }
}
