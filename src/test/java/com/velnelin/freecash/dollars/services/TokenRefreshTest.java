/*
 * Checks, under Robolectric, that a token refresh appends the new notification token to the
 * signed-in user's database record and leaves the record's other fields as they were. The test
 * signs in and seeds the record with one old token and 5 credits. It then fetches a token, runs
 * the service from the next started service intent, and drains the main looper. Finally it reads
 * the record back as a UserModel.
 */
package com.velnelin.freecash.dollars.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.velnelin.freecash.dollars.TestApp;
import com.velnelin.freecash.dollars.firebase.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import unnamed.Constants;
import unnamed.Database;
import unnamed.DbReference;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void refreshedTokenIsAddedOnceToTheSignedInUsersRecord() {
        String uid = FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret")
                .getResult().getUser().getUid();
        DbReference record = Database.getInstance().getReference(Constants.USERS_REF + uid);
        record.setValue(Map.of("uid", uid, "credits", 5, "notificationTokens", List.of("old")));

        String token = FirebaseInstanceId.getInstance().getToken();
        // The token fetch is expected to have queued a service start; that queued intent is what
        // drives MyFirebaseInstanceIDService below.
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MyFirebaseInstanceIDService.class, refresh).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        UserModel user = new Gson().fromJson(TestApp.get(Constants.USERS_REF + uid), UserModel.class);
        // The list must be exactly the old token followed by the new one, so a second append or a
        // replaced list would both fail here.
        assertEquals(List.of("old", token), user.notificationTokens);
        assertEquals(uid, user.uid);
        assertEquals(5, user.credits);
    }
}
