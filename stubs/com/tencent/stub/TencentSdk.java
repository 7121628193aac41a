package com.tencent.stub;

import android.app.Activity;
import android.content.Intent;

import com.callaren.common.entity.pojo.TencentLoginInfo;

import java.util.UUID;

/**
 * Stand-in for Tencent's sign-in and pay SDK, which cannot be had here: a made-up account signs
 * in, and a pay is not paid unless a test calls setPaid(true).
 */
public class TencentSdk {

    private static Intent intent;
    private static boolean paid;

    public static void handleIntent(Intent newIntent) {
        intent = newIntent;
    }

    public static Intent getIntent() {
        return intent;
    }

    /** New keys for each sign-in. */
    public static TencentLoginInfo login(Activity activity) {
        return new TencentLoginInfo("STUBOPENID0001", UUID.randomUUID().toString(), UUID.randomUUID().toString(),
                "stub-pf", UUID.randomUUID().toString(), "qq");
    }

    /** Whether the user paid. */
    public static boolean pay(Activity activity, String cno, String price, String productName) {
        return paid;
    }

    /** For tests only: what the next pays answer. */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }
}
