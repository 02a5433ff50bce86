/*
 * Sets up the help screen's toolbar and a ViewPager whose adapter builds each page on demand from
 * its index with CustomPager.create, for PAGES pages.
 */
package com.dravolia.jonhar.dravolia.MenuBantuan;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.dravolia.jonhar.dravolia.R;

/**
 * Help screen: a pager over the six CustomPager pages.
 */
public class BantuanActivity extends AppCompatActivity {
    static final int PAGES = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bantuan);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setLogo(R.mipmap.ic_launcher);
        getSupportActionBar().setDisplayUseLogoEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // The two leading spaces are part of the title; the help test compares against the same
        // spaced text.
        setTitle("  Menu Bantuan");

        ViewPager pager = findViewById(R.id.pager);
        // FragmentStatePagerAdapter keeps only nearby pages alive and saves the state of the rest,
        // calling getItem again with a position from 0 to PAGES - 1 when a page is needed.
        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return CustomPager.create(position);
            }

            @Override
            public int getCount() {
                return PAGES;
            }
        });
    }
}
