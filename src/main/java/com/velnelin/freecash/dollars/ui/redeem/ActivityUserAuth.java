/*
 * Confirms a redeemed gift with a code the user types. The gift's id comes from the "giftId"
 * intent extra. On start the screen asks SmsPermissionHelper for SMS permission and passes every
 * permission result back to it; the two public permission callbacks only change the info text.
 * Verify fetches a fresh ID token, then sends it as a bearer header together with the user's uid,
 * the gift id and the code. On success the server's message is shown and the screen closes; any
 * failure re-enables the button.
 */
package com.velnelin.freecash.dollars.ui.redeem;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.velnelin.freecash.dollars.R;
import com.velnelin.freecash.dollars.firebase.RedeemResponse;
import com.velnelin.freecash.dollars.services.RetrofitService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.AuthUser;
import unnamed.ErrorParser;
import unnamed.SmsPermissionHelper;
import unnamed.TokenResult;

/**
 * Verifies a redeemed gift ("giftId") with the code sent by SMS; finishes once the backend accepts it.
 */
public class ActivityUserAuth extends AppCompatActivity {
    private String giftId;
    private TextView infoView;
    private EditText codeField;
    private Button verifyButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_auth);
        // This is null when the starting intent has no "giftId" extra, and it is sent to the
        // backend unchanged.
        giftId = getIntent().getStringExtra("giftId");
        infoView = findViewById(R.id.auth_info);
        codeField = findViewById(R.id.auth_code);
        verifyButton = findViewById(R.id.btn_verify);
        verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verify();
            }
        });
        // Asked on every onCreate, including when the screen is recreated.
        SmsPermissionHelper.requestSmsPermission(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every permission result is passed on to the helper, whatever its request code.
        SmsPermissionHelper.handleSmsPermissionResult(this, requestCode, grantResults);
    }

    public void onSmsPermissionGranted() {
        infoView.setText(R.string.sms_granted);
    }

    public void onSmsPermissionDenied() {
        infoView.setText(R.string.sms_denied);
    }

    private void verify() {
        final String code = codeField.getText().toString().trim();
        // A code that is empty or only whitespace is rejected with a field error and no network
        // call.
        if (code.isEmpty()) {
            codeField.setError(getString(R.string.enter_code));
            return;
        }
        // The button stays disabled through the token fetch and the request. Each failure branch
        // below re-enables it, and success finishes the screen.
        verifyButton.setEnabled(false);
        // Assumes a signed-in user; the same user object supplies the uid for the request.
        final AuthUser user = FirebaseAuth.getInstance().getCurrentUser();
        // true forces a refreshed token rather than a cached one.
        user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<TokenResult>() {
            @Override
            public void onComplete(Task<TokenResult> task) {
                if (!task.isSuccessful()) {
                    verifyButton.setEnabled(true);
                    return;
                }
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + task.getResult().getToken());
                ApiClient.createService(RetrofitService.class).onGiftOtpVerification(headers, user.getUid(), giftId, code).enqueue(new Callback<RedeemResponse>() {
                    @Override
                    public void onResponse(Call<RedeemResponse> call, Response<RedeemResponse> response) {
                        if (response.isSuccessful()) {
                            Toast.makeText(ActivityUserAuth.this, response.body().getData().getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            verifyButton.setEnabled(true);
                            // When the error body cannot be read, ErrorParser falls back to an
                            // empty StatusError instead of throwing.
                            Toast.makeText(ActivityUserAuth.this, ErrorParser.parseError(response).message(), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RedeemResponse> call, Throwable t) {
                        verifyButton.setEnabled(true);
                        Toast.makeText(ActivityUserAuth.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }
}
