package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.firebase.auth.FirebaseAuth;
import com.velnelin.freecash.dollars.firebase.StatusError;
import com.velnelin.freecash.dollars.services.RetrofitService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ErrorParserTest {

    @Test
    public void backendRefusalIsReadAsStatusError() throws Exception {
        BackendServer.start();
        AuthUser user = FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret").getResult().getUser();
        Map<String, String> headers = Map.of("Authorization", "Bearer " + user.getIdToken(true).getResult().getToken());
        RetrofitService service = ApiClient.createService(RetrofitService.class);

        assertTrue(service.onLoginBonus(headers).execute().isSuccessful());
        StatusError error = ErrorParser.parseError(service.onLoginBonus(headers).execute());
        assertEquals(409, error.status());
        assertEquals("The sign-up bonus was already granted.", error.message());
    }
}
