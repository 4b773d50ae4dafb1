/*
 * Posts the app id and code, each URL-encoded, as a form body to the server's vip path. Any 200
 * answer counts as success whatever it says; anything else counts as failure.
 */
package com.lanmevik.ysdk.http;

import android.content.Context;
import android.net.Uri;

import com.lanmevik.ysdk.R;
import com.lanmevik.ysdk.network.JL;

public class VIPCodeApi {
    public interface Listener {
        void onSuccess();

        void onFail();
    }

    public static void postVIPCode(Context context, String appId, String code, Listener listener) {
        String body = "appId=" + Uri.encode(appId) + "&code=" + Uri.encode(code);
        JL.request(context.getString(R.string.server_url) + "vip", body, answer -> listener.onSuccess(), listener::onFail);
    }
}
