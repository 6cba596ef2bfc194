package com.brateza.bin;

import android.content.Context;

/**
 * Runs on the UI thread via View.post so the Glide load starts from the main thread.
 */
public class ApiBackgroundImageView$Apply implements Runnable {
    private final Context context;
    private final ApiBackgroundImageView view;
    private final long version;

    public ApiBackgroundImageView$Apply(ApiBackgroundImageView view, Context context, long version) {
        this.view = view;
        this.context = context;
        this.version = version;
    }

    @Override
    public void run() {
        view.loadVersion(context, this.version);
    }
}
