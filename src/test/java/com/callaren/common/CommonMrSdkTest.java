/*
 * Drives CommonMrSdk against MrServerStub, started on the port from the server meta-data. It
 * checks what a login stores and reports, when the notice dialog shows, and how payment handles
 * paid, repeated, unpaid, refused and unreachable orders. Each call is followed by
 * ExampleRun.settle, which lets request threads finish and their answers run on the main looper
 * before anything is asserted. setUp runs CommonMrSdk.onCreate so the app key that answers are
 * checked with is set.
 */
package com.callaren.common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;

import com.callaren.example.ExampleRun;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.stub.MrServerStub;
import com.tencent.stub.TencentSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CommonMrSdkTest {

    /** Keeps how a call ended. */
    static class Result<T> implements MrCallback<T> {
        /**
         * Stays false, with error still null, when neither callback ran; login() reports that as
         * no answer.
         */
        boolean succeeded;
        T data;
        MrError error;

        @Override
        public void onSuccess(T t) {
            succeeded = true;
            data = t;
        }

        @Override
        public void onFail(MrError error) {
            this.error = error;
        }
    }

    private MrServerStub server;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = ExampleRun.startServer("Maintenance at 22:00");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        CommonMrSdk.getInstance().onCreate(activity);
    }

    @After
    public void tearDown() throws Exception {
        // Settles first so the status and notice requests that a login sends after success finish
        // before the server stops.
        ExampleRun.settle();
        server.stop();
        // The paid flag is static and outlives the test, so it is reset for the next one.
        TencentSdk.setPaid(false);
    }

    private ResponseLoginData login() throws Exception {
        Result<ResponseLoginData> result = new Result<>();
        CommonMrSdk.getInstance().login(activity, result);
        ExampleRun.settle();
        assertTrue(result.error == null ? "no answer" : result.error.getCode() + result.error.getMsg(), result.succeeded);
        return result.data;
    }

    private Result<Void> pay(String productid, String gamecno) throws Exception {
        MrPayEntity payEntity = new MrPayEntity();
        payEntity.setProductid(productid);
        // Taken from DataCacheHandler, which the tests expect a prior login to have set.
        payEntity.setUid(DataCacheHandler.getUserid());
        payEntity.setGamecno(gamecno);
        Result<Void> result = new Result<>();
        CommonMrSdk.getInstance().pay(activity, payEntity, result);
        ExampleRun.settle();
        return result;
    }

    @Test
    public void loginSavesTheAccountAndKeepsTheUser() throws Exception {
        ResponseLoginData data = login();
        assertEquals("10001", data.getUid());
        assertEquals("player10001", data.getUsername());
        assertEquals("qq", data.getUserType());
        assertFalse(data.getLoginToken().isEmpty());
        SharedPreferences preferences = activity.getSharedPreferences(SharedPreferenceUtil.NAME, 0);
        assertEquals("player10001", preferences.getString("username", null));
        assertEquals("10001", preferences.getString("userid", null));
        assertEquals("player10001", preferences.getString("account_player10001", null));
        assertEquals("10001", DataCacheHandler.getUserid());

        // A second login must succeed again with the same uid.
        assertEquals("10001", login().getUid());
    }

    @Test
    public void loginReportsTheUserOnline() throws Exception {
        login();
        // Filled by the login status request that login sends after success.
        assertEquals(Set.of("10001"), server.online);
    }

    @Test
    public void loginShowsTheNoticeOnlyWhenThereIsOne() throws Exception {
        login();
        assertEquals("Maintenance at 22:00", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // A server restarted with no notice must show no dialog. The reset clears the dialog
        // recorded by the first login.
        server.stop();
        server = ExampleRun.startServer(null);
        ShadowAlertDialog.reset();
        login();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void paidOrderIsConfirmedAndNotChargedTwice() throws Exception {
        login();
        TencentSdk.setPaid(true);
        assertTrue(pay("gem60", "G1").succeeded);
        assertEquals(Set.of("G1"), server.paid);
        assertEquals(1, server.orders.size());

        // The second pay of G1 gets status 1, so payByStatus succeeds without making a second
        // order.
        assertTrue(pay("gem60", "G1").succeeded);
        assertEquals(1, server.orders.size());
    }

    @Test
    public void unpaidOrderFailsAndIsNotConfirmed() throws Exception {
        login();
        // With the paid flag false, the payment fails with code -4 Not paid after the server has
        // made the order, so nothing is confirmed.
        Result<Void> result = pay("gem60", "G2");
        assertFalse(result.succeeded);
        assertEquals("Not paid", result.error.getMsg());
        assertEquals(1, server.orders.size());
        assertTrue(server.paid.isEmpty());

        // A refused order, then a status query that reaches no server, fail to the callback.
        assertEquals("Unknown product", pay("gem0", "G3").error.getMsg());
        server.stop();
        // -3 is MrViewModel's network failure: the stopped server cannot answer the status
        // request.
        assertEquals(-3, pay("gem60", "G4").error.getCode());
    }
}
