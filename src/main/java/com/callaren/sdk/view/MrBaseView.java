package com.callaren.sdk.view;

/**
 * A view that a presenter may attach.
 */
public interface MrBaseView {
}
