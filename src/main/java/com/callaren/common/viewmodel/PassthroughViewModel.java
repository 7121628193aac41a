/*
 * Forwards success and failure straight to the presenter, showing nothing itself.
 */
package com.callaren.common.viewmodel;

import com.callaren.sdk.entity.MrError;
import com.callaren.sdk.entity.request.RequestData;
import com.callaren.sdk.entity.response.ResponseData;
import com.callaren.sdk.model.MrViewModel;
import com.callaren.sdk.present.MrBasePresent;

public class PassthroughViewModel extends MrViewModel {

    public PassthroughViewModel(MrBasePresent present, RequestData data) {
        super(present, data);
    }

    /**
     * The raw response is ignored here, so the presenter is reached only when onOpSuccess or
     * onOpFail is called directly.
     */
    @Override
    protected void handleResponse(String responseMsg) {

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
