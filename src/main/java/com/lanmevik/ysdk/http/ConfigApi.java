/*
 * Fetches the app config as JSON from the server named in the string resources and copies it onto
 * a new ConfigModel by reflection. JL delivers the answer on the main thread. A full model goes to
 * onSuccess, while a failed request or any mapping error goes to onFail, so the listener hears one
 * of the two.
 */
package com.lanmevik.ysdk.http;

import android.content.Context;

import com.lanmevik.ysdk.R;
import com.lanmevik.ysdk.network.JL;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigApi {
    public interface Listener {
        void onSuccess(ConfigModel configModel);

        void onFail();
    }

    // No server, an error status or bad JSON calls onFail.
    public static void getAppConfig(Context context, String appId, String channelId, String version, Listener listener) {
        String url = context.getString(R.string.server_url) + "config.json?appId=" + appId
                + "&channelId=" + channelId + "&version=" + version;
        JL.request(url, null, body -> {
            ConfigModel model = new ConfigModel();
            try {
                JSONObject json = new JSONObject(body);
                // Each public field takes the JSON value of its name.
                for (Field field : ConfigModel.class.getFields()) {
                    // json.get throws when a name is missing, so the answer must carry every
                    // public field of ConfigModel; one absent key fails the whole config.
                    Object value = json.get(field.getName());
                    // Arrays become int[], the only array type the model has: [0,2,5] gives
                    // {0,2,5}, and an element that is not a number throws.
                    if (value instanceof JSONArray) {
                        JSONArray array = (JSONArray) value;
                        int[] ints = new int[array.length()];
                        for (int i = 0; i < ints.length; i++) {
                            ints[i] = array.getInt(i);
                        }
                        value = ints;
                    }
                    // A value that cannot be widened into the field's type, such as a number for
                    // moreUrl, throws here and fails the config.
                    field.set(model, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
                listener.onFail();
                return;
            }
            listener.onSuccess(model);
        }, listener::onFail);
    }
}
