/*
 * Writes account details to the private preferences file mr_sdk. Each put opens its own editor and
 * calls apply, so the value is readable at once but reaches disk later.
 */
package com.callaren.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtil {

    public static final String NAME = "mr_sdk";

    public static void putUsername(Context ctx, String username) {
        edit(ctx).putString("username", username).apply();
    }

    public static void putPassword(Context ctx, String password) {
        edit(ctx).putString("password", password).apply();
    }

    public static void putUserId(Context ctx, String userId) {
        edit(ctx).putString("userid", userId).apply();
    }

    /** Adds the account to the local accounts, keyed by its username. */
    public static void putAccounts(Context ctx, LocalAccounts.Account account) {
        // One entry per username, e.g. account_player10001. Saving the same username again
        // replaces its password rather than adding an entry.
        edit(ctx).putString("account_" + account.username, account.password).apply();
    }

    private static SharedPreferences.Editor edit(Context ctx) {
        return ctx.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit();
    }
}
