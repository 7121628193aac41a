package com.callaren.sdk.callback;

import com.callaren.sdk.entity.MrError;

/**
 * What a game hears back from an SDK call.
 */
public interface MrCallback<T> {

    void onSuccess(T t);

    void onFail(MrError error);
}
