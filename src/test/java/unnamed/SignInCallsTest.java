/*
 * Checks email and password sign-in through FirebaseAuth as this code uses it. A successful
 * sign-in sets the current user, while blank fields and wrong passwords fail the returned Task
 * with a message. Refused calls leave the current user in place. Each test first signs in through
 * signIn, which calls getResult directly and so expects the task to be complete already.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.EmailAuthCredential;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInCallsTest {

    private final FirebaseAuth auth = FirebaseAuth.getInstance();

    private AuthUser signIn() {
        return auth.signInWithEmailAndPassword("ann@example.com", "secret").getResult().getUser();
    }

    @Test
    public void signsInWithEmailAndPasswordAndRefusesBlankFields() {
        AuthUser user = signIn();
        assertEquals("ann@example.com", user.getEmail());
        assertSame(user, auth.getCurrentUser());

        // An empty password and a null email each fail the task with a message that names that
        // field.
        Task<AuthResult> blank = auth.signInWithEmailAndPassword("ann@example.com", "");
        assertFalse(blank.isSuccessful());
        assertEquals("password cannot be null or empty", blank.getException().getMessage());
        assertEquals("email cannot be null or empty",
                auth.signInWithEmailAndPassword(null, "secret").getException().getMessage());
    }

    @Test
    public void refusedCallsFailTheirTaskAndKeepTheUser() {
        AuthUser user = signIn();
        Task<AuthResult> wrong = auth.signInWithEmailAndPassword("ann@example.com", "wrong");
        assertFalse(wrong.isSuccessful());
        assertEquals("The password is invalid or the user does not have a password.", wrong.getException().getMessage());
        assertEquals("credential cannot be null", user.linkWithCredential(null).getException().getMessage());
        // A reset mail is refused for an unknown address and accepted for the signed-in account's
        // address.
        assertFalse(auth.sendPasswordResetEmail("bob@example.com").isSuccessful());
        assertTrue(auth.sendPasswordResetEmail("ann@example.com").isSuccessful());
        assertSame(user, auth.getCurrentUser());
    }

    @Test
    public void tokenRefreshesKeepWorkingAndLinkedEmailSignsIn() {
        AuthUser user = signIn();
        // Forcing a refresh twice yields different tokens, and the newer one still verifies to the
        // user's uid.
        String first = user.getIdToken(true).getResult().getToken();
        String second = auth.getCurrentUser().getIdToken(true).getResult().getToken();
        assertNotEquals(first, second);
        assertEquals(user.getUid(), auth.verifyIdToken(second));

        // Linking a second email credential lets that email and password sign in to the same uid.
        assertTrue(auth.getCurrentUser().linkWithCredential(new EmailAuthCredential("ann@work.example", "pw2")).isSuccessful());
        assertEquals(user.getUid(), auth.signInWithEmailAndPassword("ann@work.example", "pw2").getResult().getUser().getUid());
    }
}
