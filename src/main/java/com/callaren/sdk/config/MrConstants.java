package com.callaren.sdk.config;

import com.callaren.sdk.entity.MrError;

public class MrConstants {

    /** The server answered with an empty body. */
    public static final MrError NULL_ERROR = error(-1, "The server answered with nothing");

    /** The answer's signature does not match its data. */
    public static final MrError ILLEGAL_ERROR = error(-2, "The server's answer is not signed correctly");

    private static MrError error(int code, String msg) {
        MrError error = new MrError();
        error.setCode(code);
        error.setMsg(msg);
        return error;
    }
}
