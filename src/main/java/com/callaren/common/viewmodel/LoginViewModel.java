/*
 * Turns a raw login response into a success or a failure for the presenter. handleResponse parses
 * the text and treats code 0 with a valid signature as success. An empty body, a bad signature or
 * a nonzero code each becomes an MrError, and every failure is also shown to the user as a short
 * toast before the presenter hears of it.
 */
package com.callaren.common.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.entity.response.ResponseLoginData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

public class LoginViewModel extends MrViewModel {

    protected Context mContext;

    public LoginViewModel(Context ctx, MrBasePresent present, RequestData data) {
        super(present, data);
        mContext = ctx;
    }

    @Override
    protected void handleResponse(String responseMsg) {
        // An empty or null body is reported as the shared null error without any parsing.
        if (TextUtils.isEmpty(responseMsg)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        ResponseLoginData loginData = new ResponseLoginData(responseMsg);
        int code = loginData.getCode();
        if (0 == code) {
            // A zero code alone is not enough. The signature must also check out, or the login
            // fails with the illegal error.
            if (loginData.validateSign()) {
                MrLogger.d("login successfully");
                String uid = loginData.getUid();
                String username = loginData.getUsername();
                String token = loginData.getLoginToken();
                String userType = loginData.getUserType();
                MrLogger.d("uid : " + uid);
                MrLogger.d("username : " + username);
                MrLogger.d("usertype : " + userType);
                // the token itself is a secret and is not written to the log
                MrLogger.d("loginToken : " + (TextUtils.isEmpty(token) ? "" : "***"));
                onOpSuccess(loginData);
            } else {
                onOpFail(MrConstants.ILLEGAL_ERROR);
            }
        } else {
            // For a nonzero server code, the code and message from the response are passed on as
            // they are.
            MrError error = new MrError();
            error.setCode(code);
            error.setMsg(loginData.getMsg());
            onOpFail(error);
        }
    }

    @Override
    public void onOpSuccess(ResponseData response) {
        mPresent.onModelSuccess(response);
    }

    @Override
    public void onOpFail(MrError error) {
        Toast.makeText(mContext, error.getMsg(), Toast.LENGTH_SHORT).show();
        mPresent.onModelFail(error);
    }
}
