package com.brateza.bin;

import android.app.Activity;
import android.os.Bundle;

/** The launcher: its layout shows the background behind the logo, text field and time picker. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
