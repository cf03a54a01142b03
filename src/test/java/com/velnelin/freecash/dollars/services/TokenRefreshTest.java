package com.velnelin.freecash.dollars.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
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
import unnamed.DbError;
import unnamed.DbReference;
import unnamed.Snapshot;
import unnamed.ValueListener;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void refreshedTokenIsAddedToTheSignedInUsersRecord() {
        String uid = FirebaseAuth.getInstance().signInWithEmailAndPassword("ann@example.com", "secret")
                .getResult().getUser().getUid();
        DbReference record = Database.getInstance().getReference(Constants.USERS_REF + uid);
        record.setValue(Map.of("credits", 5, "notificationTokens", List.of("old")));

        String token = FirebaseInstanceId.getInstance().getToken();
        Intent refresh = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(MyFirebaseInstanceIDService.class, refresh).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();

        UserModel[] user = new UserModel[1];
        record.addValueListener(new ValueListener() {
            @Override
            public void onDataChange(Snapshot snapshot) {
                user[0] = snapshot.getValue(UserModel.class);
            }

            @Override
            public void onCancelled(DbError error) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("old", token), user[0].notificationTokens);
        assertEquals(uid, user[0].uid);
        assertEquals(5, user[0].credits);
    }
}
