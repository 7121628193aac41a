/*
 * Signs in through CommonMrSdk as soon as the activity is created. Only when that succeeds does it
 * pay once for a fixed product, using the uid the sign-in returned, and it writes each outcome as
 * one more line of a single TextView.
 */
package com.callaren.example;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.callaren.common.CommonMrSdk;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;

/**
 * The example game's main activity, which SplashScreenActivity opens: it signs in, then pays once,
 * and shows what came back.
 */
public class MainActivity extends Activity {

    private TextView mResults;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The TextView is the whole content view. ExampleRun prints it as the first child of
        // android.R.id.content.
        mResults = new TextView(this);
        setContentView(mResults);
        CommonMrSdk.getInstance().login(this, new MrCallback<ResponseLoginData>() {
            @Override
            public void onSuccess(ResponseLoginData data) {
                show("Signed in: uid " + data.getUid() + ", username " + data.getUsername());
                pay(data.getUid());
            }

            @Override
            public void onFail(MrError error) {
                show("Sign-in failed: " + error.getMsg());
            }
        });
    }

    private void pay(String uid) {
        MrPayEntity payEntity = new MrPayEntity();
        payEntity.setProductid("gem60");
        payEntity.setUid(uid);
        payEntity.setRoleid("role1");
        payEntity.setRolename("Hero");
        payEntity.setRolelevel("1");
        payEntity.setServerid("s1");
        payEntity.setChannel("example");
        // The game order number is G followed by the current milliseconds, so each launch asks
        // about a new order. CommonMrSdk.payByStatus treats an order that the server reports as
        // paid (status 1) as success and charges nothing.
        payEntity.setGamecno("G" + System.currentTimeMillis());
        CommonMrSdk.getInstance().pay(this, payEntity, new MrCallback<Void>() {
            @Override
            public void onSuccess(Void nothing) {
                show("Paid");
            }

            @Override
            public void onFail(MrError error) {
                show("Pay failed: " + error.getMsg());
            }
        });
    }

    private void show(String line) {
        mResults.append(line + "\n");
    }
}
