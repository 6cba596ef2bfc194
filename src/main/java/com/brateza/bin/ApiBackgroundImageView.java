package com.brateza.bin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows the cached background version at once, then checks the server for a newer one on a
 * background thread.
 */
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

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Re-checks every time the window gains focus; each check starts a new thread.
        if (hasWindowFocus) {
            reloadConditional(getContext());
        }
    }

    public void reloadConditional(Context context) {
        loadCached(context);

        ApiBackgroundImageView$Loader worker = new ApiBackgroundImageView$Loader(this, context);
        (new Thread(worker)).start();
    }

    public void loadCached(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("background_cache", Context.MODE_PRIVATE);
        long version = prefs.getLong("version", 0);

        // A version of 0 means nothing has been stored yet, so nothing is loaded.
        if (version > 0) {
            loadVersion(context, version);
        }
    }

    public void loadVersion(Context context, long modifiedTime) {
        // The version in the query gives each server version its own URL in Glide, so a newer
        // image is not served from an older cache entry.
        Glide.with(context)
                .load(Api.url("fundo?v=" + modifiedTime))
                .into(this);
    }
}
