/*
 * Runs a spinning prize wheel. onCreate reads the wheel's values and cooldown from a JSON string
 * kept in preferences, adds one label per value to pieView, and disables Spin while the cooldown
 * since the stored last spin has not passed. A spin fetches a fresh Firebase ID token, sends it as
 * a bearer header to the wheel-start call, and onSpinAnswer stores the spin time and turns the pie
 * to the index in the reply. values is used both to lay out the labels and to compute the spin
 * angle, so both rely on the same slice count.
 */
package com.velnelin.freecash.dollars.bonus;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.velnelin.freecash.dollars.R;
import com.velnelin.freecash.dollars.firebase.WheelData;
import com.velnelin.freecash.dollars.firebase.WheelResponse;
import com.velnelin.freecash.dollars.firebase.WheelValues;
import com.velnelin.freecash.dollars.services.RetrofitService;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.ErrorParser;
import unnamed.PrefUtils;
import unnamed.ResourceIds;
import unnamed.TokenResult;

/**
 * The lucky wheel: shows the cached wheel values around the pie, and on Spin turns the pie to the
 * index that the backend picked (under the cursor at the top) and stores the spin time.
 */
public class WheelActivity extends AppCompatActivity {
    private FrameLayout pieView;
    private Button spinButton;
    private TextView messageView;
    /**
     * Set once in onCreate. spin is reachable only when values is non-empty, because the click
     * listener is attached after the empty check returns.
     */
    private List<WheelValues> values;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.lucky_wheel_layout);
        pieView = findViewById(ResourceIds.ViewIds.pieView);
        spinButton = findViewById(R.id.spin);
        messageView = findViewById(R.id.wheel_message);
        // With no saved wheel, or a wheel that parses to no values, the button stays disabled and
        // the unavailable message is shown.
        String wheelJson = PrefUtils.getString(this, "wheelData", null);
        WheelData wheel = wheelJson != null ? new Gson().fromJson(wheelJson, WheelData.class) : null;
        values = wheel != null ? wheel.getWheelValues() : null;
        if (values == null || values.isEmpty()) {
            spinButton.setEnabled(false);
            messageView.setText(R.string.wheel_unavailable);
            return;
        }
        // Each label fills the pie and sits at its top, turned to its slice's angle.
        for (int i = 0; i < values.size(); i++) {
            TextView label = new TextView(this);
            label.setText(String.valueOf(values.get(i).getValue()));
            label.setGravity(Gravity.CENTER_HORIZONTAL);
            label.setTextSize(20);
            // Example: with 8 values, label i is turned i × 45°, so label 2 sits at 90°.
            label.setRotation(i * 360f / values.size());
            pieView.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        spinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spin();
            }
        });
        // The offers list's rule for its "Spin" label: more than coolDown minutes, in whole seconds, since the last spin.
        long time = Calendar.getInstance().getTimeInMillis();
        long lastTime = PrefUtils.getLong(this, "lastSpinTime", 0L);
        // Example: with a cooldown of 10, a gap of exactly 600 seconds still keeps Spin disabled.
        // A missing lastSpinTime reads as 0, which gives a very large gap. wheel is non-null here
        // because values is non-empty.
        if (time / 1000 - lastTime / 1000 <= wheel.getCoolDownTimer() * 60) {
            spinButton.setEnabled(false);
            messageView.setText(R.string.wheel_cooldown);
        }
    }

    private void spin() {
        // Disabled before the token request so repeated taps cannot start a second spin; every
        // failure path below re-enables it.
        spinButton.setEnabled(false);
        FirebaseAuth.getInstance().getCurrentUser().getIdToken(true).addOnCompleteListener(new OnCompleteListener<TokenResult>() {
            @Override
            public void onComplete(Task<TokenResult> task) {
                if (!task.isSuccessful()) {
                    spinButton.setEnabled(true);
                    return;
                }
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + task.getResult().getToken());
                ApiClient.createService(RetrofitService.class).onWheelStart(headers).enqueue(new Callback<WheelResponse>() {
                    @Override
                    public void onResponse(Call<WheelResponse> call, Response<WheelResponse> response) {
                        // Error HTTP replies also arrive here; onFailure is reached only when the
                        // call produced no reply.
                        onSpinAnswer(response);
                    }

                    @Override
                    public void onFailure(Call<WheelResponse> call, Throwable t) {
                        spinButton.setEnabled(true);
                        Toast.makeText(WheelActivity.this, t.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }

    private void onSpinAnswer(Response<WheelResponse> response) {
        if (!response.isSuccessful()) {
            spinButton.setEnabled(true);
            messageView.setText(ErrorParser.parseError(response).message());
            return;
        }
        // Milliseconds, as the offers list reads it for the cooldown.
        PrefUtils.putLong(this, "lastSpinTime", Calendar.getInstance().getTimeInMillis());
        final WheelResponse.Data data = response.body().getData();
        // Five full turns plus the slice's angle. Example: with 8 values and index 3, the turn is
        // 5 × 360 + 3 × 45 = 1935 degrees.
        float turn = 5 * 360 + data.getIndex() * 360f / values.size();
        // Subtracting rotation % 360 first resets the target to a whole turn, so each spin ends at
        // the same offset whatever came before. The minus sign brings the label at +index·angle up
        // to the top. Example: from −1935, the target is −1935 − (−135) − 1935 = −3735, which is
        // −135 modulo 360, the same slice.
        pieView.animate().rotation(pieView.getRotation() - pieView.getRotation() % 360 - turn).setDuration(3000)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The server's message appears only after the 3-second animation ends.
                        messageView.setText(data.getMessage());
                    }
                });
    }
}
