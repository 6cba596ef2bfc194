/*
 * Shows a background image from the API's "fundo" endpoint and keeps it current using the server's
 * Last-Modified time as a version number. On construction and whenever the window gains focus,
 * reloadConditional first shows the cached version, then starts a Loader thread. The Loader sends
 * a HEAD request and compares the returned time with the "version" long in the "background_cache"
 * preferences. When the two differ, it stores the new time and posts an Apply to the view. Apply
 * reloads the image through Glide with that time in the URL.
 */
package com.brateza.bin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.net.HttpURLConnection;
import java.net.URL;

public class ApiBackgroundImageView extends ImageView {
    public ApiBackgroundImageView(Context context) {
        super(context);
        reloadConditional(context);
    }

    public ApiBackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        reloadConditional(context);
    }

    public ApiBackgroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        reloadConditional(context);
    }

    /**
     * Regaining focus reruns the check, so a background changed on the server shows up when the
     * user returns to the window.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            reloadConditional(getContext());
        }
    }

    /**
     * Showing the cached image first means the view is not blank while the network check runs.
     * Each call starts its own thread, so several checks can run at once.
     */
    public void reloadConditional(Context context) {
        loadCached(context);

        new Thread(new Loader(this, context)).start();
    }

    public void loadCached(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("background_cache", Context.MODE_PRIVATE);
        // A stored value of 0 is the default when nothing has been saved yet, and nothing is
        // loaded in that case.
        long version = prefs.getLong("version", 0);

        if (version > 0) {
            loadVersion(context, version);
        }
    }

    /**
     * The time goes into the query string, so a new server time gives a new URL; for example, 42
     * loads "fundo?v=42".
     */
    public void loadVersion(Context context, long modifiedTime) {
        Glide.with(context)
                .load(Api.url("fundo?v=" + modifiedTime))
                .into(this);
    }

    /**
     * Runs off the UI thread because it does blocking network I/O; it hands its result back
     * through view.post.
     */
    public static class Loader implements Runnable {
        private final Context context;
        private final ApiBackgroundImageView view;

        public Loader(ApiBackgroundImageView view, Context context) {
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
                // HEAD returns only headers, so the Last-Modified time can be read without
                // downloading the image.
                connection.setRequestMethod("HEAD");
                connection.setConnectTimeout(15000 /* milliseconds */);
                connection.setReadTimeout(15000 /* milliseconds */);

                // Start the query
                connection.connect();

                // HttpURLConnection returns 0 when the header is absent; the check below then
                // leaves the stored version and the view untouched.
                lastModified = connection.getLastModified();

                connection.disconnect();

                if (lastModified <= 0) {
                    return;
                }
            } catch (Exception e) {
                // Any failure, such as a timeout or a bad URL, ends the run silently and keeps
                // whatever image is already shown.
                return;
            }

            SharedPreferences prefs = context.getSharedPreferences("background_cache", Context.MODE_PRIVATE);
            long previousModifiedTime = prefs.getLong("version", 0);

            // An equal time means loadCached already displayed this version, so nothing is
            // reloaded.
            if (lastModified != previousModifiedTime) {
                // The new time is saved before the image is posted, so the next loadCached uses it
                // even if this load never completes.
                prefs.edit().putLong("version", lastModified).apply();
                // Glide's into must run on the main thread, which is why the load is posted
                // instead of called here.
                view.post(
                        new Apply(view, context, lastModified)
                );
            }
        }
    }

    public static class Apply implements Runnable {
        private final Context context;
        private final ApiBackgroundImageView view;
        private final long version;

        public Apply(ApiBackgroundImageView view, Context context, long version) {
            this.view = view;
            this.context = context;
            this.version = version;
        }

        @Override
        public void run() {
            view.loadVersion(context, this.version);
        }
    }
}
