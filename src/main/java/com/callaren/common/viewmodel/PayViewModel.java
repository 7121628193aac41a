/*
 * Parses the pay order response into ThirdResponsePayData and hands the outcome to the presenter.
 * It holds no context and shows nothing itself.
 */
package com.callaren.common.viewmodel;

import android.text.TextUtils;

import com.callaren.common.entity.response.ThirdResponsePayData;
import com.callaren.sdk.config.MrConstants;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.utils.MrLogger;

public class PayViewModel extends MrViewModel {

    public PayViewModel(MrBasePresent present, RequestData data) {
        super(present, data);
    }

    @Override
    protected void handleResponse(String responseMsg) {
        // Empty or null text fails early with the null error, before any parsing.
        if (TextUtils.isEmpty(responseMsg)) {
            onOpFail(MrConstants.NULL_ERROR);
            return;
        }
        ThirdResponsePayData payData = new ThirdResponsePayData(responseMsg);
        int code = payData.getCode();
        if (0 == code) {
            // Success needs both code 0 and a valid signature. For example, code 0 with a bad
            // signature fails with the illegal error instead of succeeding.
            if (payData.validateSign()) {
                MrLogger.d("pay successfully");
                onOpSuccess(payData);
            } else {
                onOpFail(MrConstants.ILLEGAL_ERROR);
            }
        } else {
            // Any nonzero code becomes a new MrError carrying that code and the response message.
            MrError error = new MrError();
            error.setCode(code);
            error.setMsg(payData.getMsg());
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
