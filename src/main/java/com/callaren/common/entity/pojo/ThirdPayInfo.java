package com.callaren.common.entity.pojo;

/**
 * What a third-party pay hands back for the server to confirm the order.
 */
public interface ThirdPayInfo {
}
