/*
 * Routes the app's launch. When FirebaseAuth already holds a user, onCreate goes straight to
 * openMainScreen; otherwise it shows the sign-in form, whose button runs an email and password
 * sign-in. A successful sign-in takes the same openMainScreen path, and a failure shows the
 * exception's message in the form's error text.
 */
package com.velnelin.freecash.dollars;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.velnelin.freecash.dollars.ui.MainAppActivity;

import unnamed.AuthResult;

/** The launcher: a signed-in user goes straight to the main screen, anyone else signs in first. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The early return skips setContentView, so no sign-in views exist on this path.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            openMainScreen();
            return;
        }
        setContentView(R.layout.activity_sign_in);
        findViewById(R.id.sign_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signIn();
            }
        });
    }

    private void signIn() {
        // Only the email is trimmed; the password is sent exactly as typed, spaces included.
        String email = ((EditText) findViewById(R.id.sign_in_email)).getText().toString().trim();
        String password = ((EditText) findViewById(R.id.sign_in_password)).getText().toString();
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(Task<AuthResult> task) {
                if (task.isSuccessful()) {
                    openMainScreen();
                } else {
                    ((TextView) findViewById(R.id.sign_in_error)).setText(task.getException().getMessage());
                }
            }
        });
    }

    private void openMainScreen() {
        // finish() closes this screen after starting the next one, so Back from the main screen
        // does not return to sign-in.
        startActivity(new Intent(this, MainAppActivity.class));
        finish();
    }
}
