package com.stark.more.about;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

/** Stand-in for the maker's about screen: the app's name and version. */
public class DefAboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        try {
            text.setText(getApplicationInfo().loadLabel(getPackageManager()) + " "
                    + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        setContentView(text);
    }
}
