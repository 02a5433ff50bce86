/*
 * Shows the about screen: onCreate only inflates activity_tentang and sets up the toolbar with the
 * launcher logo, so the text itself comes from the layout.
 */
package com.dravolia.jonhar.dravolia.MenuTentang;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.dravolia.jonhar.dravolia.R;

/**
 * About screen: what the app is for, from the string resource "tentang".
 */
public class TentangActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tentang);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The about test reads this spaced title back from the toolbar.
        setTitle("  Menu Tentang");
    }
}
