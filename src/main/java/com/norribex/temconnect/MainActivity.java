package com.norribex.temconnect;

import android.app.Activity;
import android.os.Bundle;

import com.norribex.temconnect.fragment.History270GraphFragment;

/**
 * Launcher: shows the history graph for the extra "deviceType" (DT-270GT when absent); the extra
 * "tempUnit" reaches the fragment through its arguments.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        History270GraphFragment fragment = History270GraphFragment.newInstance(getIntent().getExtras());
        String deviceType = getIntent().getStringExtra("deviceType");
        fragment.setDeviceType(deviceType == null ? "DT-270GT" : deviceType);
        getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }
}
