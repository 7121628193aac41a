/*
 * Robolectric tests of how LoginViewModel, PayViewModel and PayStatusViewModel turn a raw response
 * body into a presenter call. An empty body, a wrong signature, a non-zero code and a non-JSON
 * body each reach onModelFail, and a body signed with the app key reaches onModelSuccess. Login
 * also shows each failure as a toast; the pay models show none. Bodies are signed with
 * ResponseData.sign over the data object, just as the server stub signs its answers.
 */
package com.callaren.common.viewmodel;

import static org.junit.Assert.*;

import android.content.Context;

import com.callaren.common.present.pay.EmptyPresent;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.DataCacheHandler;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ViewModelRulesTest {

    /** Keeps what reached the presenter. */
    static class Present extends EmptyPresent {
        /**
         * Each call overwrites these fields, so every assertion sees only the latest outcome.
         */
        ResponseData data;
        MrError error;

        @Override
        public void onModelSuccess(ResponseData data) {
            this.data = data;
        }

        @Override
        public void onModelFail(MrError error) {
            this.error = error;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();
    private final Present present = new Present();

    @Before
    public void setUp() {
        // Responses must be signed with this key; bodies signed with "other-key" are the
        // bad-signature cases.
        DataCacheHandler.setAppKey("test-key");
    }

    /**
     * The envelope always has code 0 and an empty msg. For example, Map.of("uid", "1") gives data
     * {"uid":"1"} and a sign computed over that JSON with the given key.
     */
    private static String signed(Map<String, Object> data, String key) {
        JSONObject json = new JSONObject(data);
        return "{\"code\":0,\"msg\":\"\",\"data\":" + json + ",\"sign\":\"" + ResponseData.sign(json, key) + "\"}";
    }

    @Test
    public void loginChecksBodySignAndCodeAndToastsEachFailure() {
        LoginViewModel login = new LoginViewModel(context, present, null);
        login.handleResponse("");
        assertSame(MrConstants.NULL_ERROR, present.error);
        assertEquals(MrConstants.NULL_ERROR.getMsg(), ShadowToast.getTextOfLatestToast());

        login.handleResponse(signed(Map.of("uid", "1"), "other-key"));
        assertSame(MrConstants.ILLEGAL_ERROR, present.error);
        assertEquals(MrConstants.ILLEGAL_ERROR.getMsg(), ShadowToast.getTextOfLatestToast());

        // There is no data or sign here, only a non-zero code; the server's code and msg reach the
        // presenter and the toast.
        login.handleResponse("{\"code\":7,\"msg\":\"Banned\"}");
        assertEquals(7, present.error.getCode());
        assertEquals("Banned", ShadowToast.getTextOfLatestToast());

        // A non-JSON body gives an error carrying ILLEGAL_ERROR's code, so it is compared by code
        // rather than by identity.
        login.handleResponse("<html>busy</html>");
        assertEquals(MrConstants.ILLEGAL_ERROR.getCode(), present.error.getCode());

        login.handleResponse(signed(Map.of("uid", "1"), "test-key"));
        assertEquals("1", ((ResponseLoginData) present.data).getUid());
    }

    @Test
    public void payChecksBodySignAndCodeWithoutToast() {
        // PayViewModel is built without a context.
        PayViewModel pay = new PayViewModel(present, null);
        pay.handleResponse("");
        assertSame(MrConstants.NULL_ERROR, present.error);
        pay.handleResponse(signed(Map.of("cno", "C1"), "other-key"));
        assertSame(MrConstants.ILLEGAL_ERROR, present.error);

        // PayStatusViewModel gets a context, yet no toast may appear anywhere in this test.
        new PayStatusViewModel(context, present, null).handleResponse("{\"code\":3,\"msg\":\"Closed\"}");
        assertEquals(3, present.error.getCode());
        assertEquals("Closed", present.error.getMsg());
        assertNull(ShadowToast.getLatestToast());
    }
}
