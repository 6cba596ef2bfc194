package com.brateza.bin;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A HEAD request reads only Last-Modified. Any exception, or a missing header (0), ends silently
 * and keeps the cached image.
 */
public class ApiBackgroundImageView$Loader implements Runnable {
    private final Context context;
    private final ApiBackgroundImageView view;

    public ApiBackgroundImageView$Loader(ApiBackgroundImageView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void run() {
        URL endpoint = null;
        long lastModified = 0;
        try {
            endpoint = new URL(Api.url("fundo"));

            HttpURLConnection connection = (HttpURLConnection) endpoint.openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(15000 /* milliseconds */);
            connection.setReadTimeout(15000 /* milliseconds */);

            // Start the query
            connection.connect();

            lastModified = connection.getLastModified();

            connection.disconnect();

            if (lastModified <= 0) {
                return;
            }
        } catch (Exception e) {
            return;
        }

        SharedPreferences prefs = context.getSharedPreferences("background_cache", Context.MODE_PRIVATE);
        long previousModifiedTime = prefs.getLong("version", 0);

        // Stores and reloads only on a change, so an unchanged server version triggers no new
        // download.
        if (lastModified != previousModifiedTime) {
            prefs.edit().putLong("version", lastModified).apply();
            view.post(
                    new ApiBackgroundImageView$Apply(view, context, lastModified)
            );
        }
    }
}
