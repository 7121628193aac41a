package com.callaren.sdk.dialog;

import android.app.AlertDialog;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the game's notice, taken from the server's answer {"data": {"notice": "..."}}.
 */
public class MrGameBroadcastDialog extends AlertDialog {

    public MrGameBroadcastDialog(Context context, String response) {
        super(context);
        try {
            setMessage(new JSONObject(response).getJSONObject("data").getString("notice"));
        } catch (JSONException e) {
            // Not the server's JSON: the answer is the notice itself.
            setMessage(response);
        }
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (OnClickListener) null);
    }
}
