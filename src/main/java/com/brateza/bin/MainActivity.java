package com.brateza.bin;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher: its one layout holds the background behind the logo, the text field and the time
 * picker views.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
