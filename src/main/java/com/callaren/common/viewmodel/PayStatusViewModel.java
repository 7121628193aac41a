/*
 * Parses a payment status response into StatusResponseData and reports the result to the
 * presenter. Code 0 with a valid signature is success, and anything else is a failure. Unlike the
 * login model, it shows no toast and keeps mContext without using it.
 */
package com.callaren.common.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.callaren.common.entity.response.StatusResponseData;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

public class PayStatusViewModel extends MrViewModel {
    protected Context mContext;

    public PayStatusViewModel(Context ctx, MrBasePresent present, RequestData data) {
        super(present, data);
        this.mContext = ctx;
    }

    @Override
    protected void handleResponse(String responseMsg) {
        // An empty or null body gives the shared null error before any parsing.
        if (TextUtils.isEmpty(responseMsg)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        StatusResponseData statusData = new StatusResponseData(responseMsg);
        int code = statusData.getCode();
        if (0 == code) {
            // A zero code with a signature that fails validation becomes the illegal error.
            if (statusData.validateSign()) {
                MrLogger.d("pay status successfully");
                onOpSuccess(statusData);
            } else {
                onOpFail(MrConstants.ILLEGAL_ERROR);
            }
        } else {
            // A nonzero code passes the server's own code and message on in a new MrError.
            MrError error = new MrError();
            error.setCode(code);
            error.setMsg(statusData.getMsg());
            onOpFail(error);
        }
    }

    @Override
    public void onOpSuccess(ResponseData response) {
        mPresent.onModelSuccess(response);
    }

    @Override
    public void onOpFail(MrError error) {
        mPresent.onModelFail(error);
    }
}
