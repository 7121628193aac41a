/*
 * On success, the integer status is taken from the StatusResponseData response and passed to
 * CommonMrSdk.payByStatus, together with the activity, order entity and callback given to the
 * constructor.
 */
package com.callaren.common.present.pay;

import android.app.Activity;

import com.callaren.common.CommonMrSdk;
import com.callaren.common.entity.response.StatusResponseData;
import com.callaren.sdk.callback.MrCallback;
import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.MrPayEntity;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.present.MrBasePresent;
import com.callaren.sdk.view.MrBaseView;

/**
 * Forwards the status from the server, with the original order and callback, to
 * CommonMrSdk.payByStatus, and a failure to the callback. It holds no view, so isViewAttached is
 * always false.
 */
public class PayStatusPresent implements MrBasePresent {

    /**
     * These three fields are stored once by the constructor and reused unchanged. The callback
     * serves both the payByStatus path and failures.
     */
    private Activity activity;
    private MrPayEntity payEntity;
    private MrCallback<Void> callback;

    public PayStatusPresent(Activity activity, MrPayEntity payEntity, MrCallback<Void> callback) {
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
        // The cast assumes the response is StatusResponseData; any other type throws
        // ClassCastException before payByStatus is called.
        StatusResponseData statusData = (StatusResponseData) data;
        // A status of 0 also arrives when the response lacks the field, because StatusResponseData
        // reads it with optInt.
        CommonMrSdk.getInstance().payByStatus(activity, payEntity, callback, statusData.getStatus());
    }

    @Override
    public void onModelFail(MrError error) {
        // When the request fails, payByStatus is skipped and the error goes only to the caller's
        // callback.
        callback.onFail(error);
    }
}
