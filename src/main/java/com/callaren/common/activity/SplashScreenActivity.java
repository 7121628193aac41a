package com.callaren.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;

import com.callaren.common.CommonMrSdk;
import com.callaren.sdk.utils.ResourceUtil;

/**
 * 欢迎界面
 */
public class SplashScreenActivity extends Activity {

    private static String LOG_TAG = "MR SplashActivity";

    /**
     * Static so that a later instance of this activity can detect an earlier one still waiting.
     */
    private static Activity mActivity = null;

    private String mMainActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ResourceUtil.getLayoutIdentifier(this, "mr_splash_layout"));

        try {
            ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(),
                    PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                mMainActivity = info.metaData.getString("com.callaren.common.main");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Launch fails here if the "com.callaren.common.main" meta-data is missing or the lookup
        // failed, before any SDK call.
        if (mMainActivity == null) throw new RuntimeException("Fail to get the main activity meta data");

        // A second instance, while the first still waits, only forwards its intent and finishes,
        // so the SDK's onCreate runs for the first instance only.
        if ((null != mActivity) && !mActivity.equals(this)) {
            Log.d(LOG_TAG, "Warning!Reduplicate game activity was detected.Activity will finish immediately.");
            CommonMrSdk.getInstance().handleIntent(getIntent(), this);
            finish();
            return;
        }
        CommonMrSdk.getInstance().onCreate(this);
        CommonMrSdk.getInstance().handleIntent(getIntent(), this);
        mActivity = this;

        // The main activity starts 3000 ms later. The Handler posts to this UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startRealMainAndKillSelf();
            }
        }, 3 * 1000);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.e(LOG_TAG, "onNewIntent");
        super.onNewIntent(intent);
        CommonMrSdk.getInstance().handleIntent(intent, this);
    }

    /**
     * Back is swallowed so the splash cannot be left before the delayed start fires.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    /**
     * mMainActivity must be a fully qualified class name; an unknown name throws instead of
     * finishing.
     */
    private void startRealMainAndKillSelf() {
        Intent intent = new Intent();
        try {
            intent.setClass(getApplicationContext(), Class.forName(mMainActivity));
            startActivity(intent);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("Fail to get the main activity of the game " + mMainActivity);
        }
        mActivity = null;
        finish();
    }
}
