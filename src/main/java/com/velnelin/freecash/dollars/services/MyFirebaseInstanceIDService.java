/*
 * Reacts to a refreshed messaging token by adding it to the signed-in user's record in the
 * realtime database. The user node at production/users/data/<uid> is read once through a value
 * listener. If the stored user has a non-empty uid, the token is appended to its
 * `notificationTokens` list and the whole list is written back through `Logger.updateUser`. With
 * no signed-in user, nothing happens.
 */
package com.velnelin.freecash.dollars.services;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.velnelin.freecash.dollars.firebase.UserModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.AuthUser;
import unnamed.Constants;
import unnamed.Database;
import unnamed.DbError;
import unnamed.DbReference;
import unnamed.Logger;
import unnamed.Snapshot;
import unnamed.ValueListener;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        final String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.i(Constants.TAG, "Refreshed token received");

        // The upload runs only when a user is signed in; otherwise the new token is not stored
        // anywhere by this class.
        uploadToken(refreshedToken);
    }

    /**
     * This override only delegates to the superclass.
     */
    @Override
    public void b(Intent intent) {
        super.b(intent);
    }

    private void uploadToken(final String token) {
        try {
            AuthUser firebaseUser = FirebaseAuth.getInstance().getCurrentUser();
            if (firebaseUser != null) {
                final String uid = firebaseUser.getUid();
                DbReference userDb = Database.getInstance().getReference()
                        .child("production")
                        .child("users")
                        .child("data").child(uid);
                // Keeping the node synced makes the listener below see the locally cached copy as
                // well as server updates.
                userDb.keepSynced(true);
                userDb.addValueListener(new ValueListener() {
                    @Override
                    public void onDataChange(Snapshot dataSnapshot) {
                        // One upload per refresh: the write below would call this listener again.
                        userDb.removeEventListener(this);
                        if (dataSnapshot != null) {
                            UserModel userModel = dataSnapshot.getValue(UserModel.class);
                            // The token is appended without a duplicate check, so the same token
                            // can appear in the list more than once.
                            if (userModel != null && !TextUtils.isEmpty(userModel.uid)) {
                                userModel.notificationTokens.add(token);
                                Map<String, Object> items = new HashMap<>();
                                items.put("notificationTokens", userModel.notificationTokens);
                                Logger.updateUser(uid, items);
                            }
                        }
                    }

                    @Override
                    public void onCancelled(DbError databaseError) {

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
