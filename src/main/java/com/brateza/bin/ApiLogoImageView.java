/*
 * Loads the image from the API's "logo" URL into this view with Glide as soon as any constructor
 * runs; unlike the background view, it has no version key or refresh step.
 */
package com.brateza.bin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ApiLogoImageView extends ImageView {
    public ApiLogoImageView(Context context) {
        super(context);
        loadLogo(context);
    }

    public ApiLogoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadLogo(context);
    }

    public ApiLogoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadLogo(context);
    }

    private void loadLogo(Context context) {
        Glide.with(context)
                .load(Api.url("logo"))
                .into(this);
    }
}
