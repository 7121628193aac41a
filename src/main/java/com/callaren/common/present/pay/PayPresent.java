/*
 * On success, the pay response is cast to ThirdResponsePayData and passed to the CommonMrSdk
 * singleton, together with the activity, order entity and callback given to the constructor.
 */
package com.callaren.common.present.pay;

import android.app.Activity;

import com.callaren.common.CommonMrSdk;
import com.callaren.common.entity.response.ThirdResponsePayData;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * Hands a successful order response to CommonMrSdk.thirdPay and a failure to the callback. It
 * holds no view, so the view methods do nothing and isViewAttached is always false.
 */
public class PayPresent implements MrBasePresent {

    /**
     * These three fields are stored once by the constructor and passed on unchanged. The callback
     * also receives any model failure.
     */
    private Activity activity;
    private MrPayEntity payEntity;
    private MrCallback<Void> callback;

    public PayPresent(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback) {
        this.activity = activity;
        this.payEntity = payEntity;
        this.callback = callback;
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
        // The cast assumes the response is ThirdResponsePayData; any other type throws
        // ClassCastException before thirdPay is reached.
        ThirdResponsePayData payData = (ThirdResponsePayData) data;
        CommonMrSdk.getInstance().thirdPay(activity, payEntity, callback, payData);
    }

    @Override
    public void onModelFail(MrError error) {
        // When the request fails, thirdPay is not called and only the caller's callback learns of
        // the error.
        callback.onFail(error);
    }
}
