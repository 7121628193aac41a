/*
 * Handles the result of a third-party login. On success it saves the returned account to local
 * preferences and to DataCacheHandler, then passes the login data to the caller's callback. On
 * failure it forwards the error unchanged. It keeps no view, so the view methods are empty and
 * isViewAttached is false.
 */
package com.callaren.common.present.login;

import android.content.Context;

import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.handler.DataCacheHandler;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.LocalAccounts;
import com.callaren.sdk.utils.SharedPreferenceUtil;
import com.callaren.sdk.view.MrBaseView;

public class MrThirdLoginPresent implements MrBasePresent {

    private Context context;

    private MrCallback<ResponseLoginData> loginDataMrCallback;

    public MrThirdLoginPresent(Context context,
                               MrCallback<ResponseLoginData> loginDataMrCallback) {
        this.loginDataMrCallback = loginDataMrCallback;
        this.context = context;
    }

    @Override
    public void detachView(MrBaseView view) {
    }

    @Override
    public void attachView(MrBaseView view) {

    }

    @Override
    public boolean isViewAttached() {
        return false;
    }

    @Override
    public void cancelTask(int taskCode) {

    }

    @Override
    public void onModelSuccess(ResponseData data) {
        // The cast assumes the model delivers ResponseLoginData; any other ResponseData subtype
        // throws ClassCastException here.
        ResponseLoginData responseLoginData = (ResponseLoginData) data;
        String username = responseLoginData.getUsername();
        String uid = responseLoginData.getUid();
        // Storage is skipped only for an empty username. A null username passes this check,
        // because "".equals(null) is false.
        if (!"".equals(username)) {
            SharedPreferenceUtil.putUsername(context, username);
            // The username is saved as the password too, and is used for both constructor
            // arguments of the Account entry.
            SharedPreferenceUtil.putPassword(context, username);
            SharedPreferenceUtil.putAccounts(context, new LocalAccounts.Account(
                    username, username));
            SharedPreferenceUtil.putUserId(context, uid);
            DataCacheHandler.setUserid(uid);
        }
        // The callback runs whether or not the account was stored.
        loginDataMrCallback.onSuccess(responseLoginData);
    }

    @Override
    public void onModelFail(MrError error) {
        loginDataMrCallback.onFail(error);
    }
}
