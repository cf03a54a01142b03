// Stand-in for Firebase Auth's FirebaseUser.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;

public abstract class AuthUser {
    public abstract String getUid();

    public abstract String getEmail();

    public abstract Task<TokenResult> getIdToken(boolean forceRefresh);

    public abstract Task<AuthResult> linkWithCredential(AuthCredential credential);
}
