package com.callaren.sdk.utils;

import android.content.Context;

/**
 * Finds the SDK's resources by name, so that they resolve in the game's package.
 */
public class ResourceUtil {

    public static int getLayoutIdentifier(Context ctx, String name) {
        return ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
    }
}
