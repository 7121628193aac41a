/*
 * Every hook body is empty. A request run through this model therefore has its response, success
 * and failure all ignored, and the presenter is never called back at all.
 */
package com.callaren.common.viewmodel;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

/**
 * nothing need to do
 */
public class NoopViewModel extends MrViewModel {

    public NoopViewModel(MrBasePresent present, RequestData data) {
        super(present, data);
    }

    @Override
    protected void handleResponse(String responseMsg) {

    }

    @Override
    public void onOpSuccess(ResponseData response) {

    }

    @Override
    public void onOpFail(MrError error) {

    }
}
