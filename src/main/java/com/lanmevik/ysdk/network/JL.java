package com.lanmevik.ysdk.network;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/** The app's HTTP layer: requests run off the main thread and answer on it. */
public class JL {
    /**
     * One thread, so requests run one at a time in call order.
     */
    private static ExecutorService executor;

    // Sets up the request thread; called before the player starts.
    public static void JLRegister() {
        // Calling again keeps the first executor.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    // POSTs the body if there is one, else GETs; only a 200 answer is a success.
    public static void request(String url, String body, Consumer<String> onSuccess, Runnable onFail) {
        // Before JLRegister, executor is null and this throws on the caller's thread.
        executor.execute(() -> {
            String answer = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(body.getBytes("UTF-8"));
                }
                if (connection.getResponseCode() == 200) {
                    // "\\A" reads the whole stream as one token; an empty body throws here and so
                    // ends in onFail.
                    answer = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String result = answer;
            // Both callbacks run on the main thread, so they may touch views.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (result == null) {
                    onFail.run();
                } else {
                    onSuccess.accept(result);
                }
            });
        });
    }
}
