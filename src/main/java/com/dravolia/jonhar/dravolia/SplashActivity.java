/*
 * Shows a splash screen with a logo and a progress bar, then opens MainActivity. Universal Image
 * Loader is initialised here and loads the logo from assets. A five-second CountDownTimer ticking
 * each second advances the bar through the shared counter i. Its onFinish starts MainActivity.
 */
package com.dravolia.jonhar.dravolia;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class SplashActivity extends AppCompatActivity{
    CountDownTimer ctdn;
    ProgressBar mProgressBar;
    int i=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(SplashActivity.this)
                .build();
        // The ImageLoader singleton must be initialised before displayImage is called on the next
        // lines.
        ImageLoader.getInstance().init(config);

        ImageView logo = findViewById(R.id.imageView);

        String imageUri = "assets://app_logo.png";

        ImageLoader.getInstance().displayImage(imageUri, logo);

        mProgressBar = findViewById(R.id.progressBar);
        ctdn = new CountDownTimer(5000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick adds one to the progress value, so the bar's maximum must fit the
                // number of ticks to appear full.
                i++;
                mProgressBar.setProgress(i);

            }

            @Override
            public void onFinish() {
                i++;
                mProgressBar.setProgress(i);
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
            }
        }.start();
    }

    /**
     * Cancelling here means leaving the splash early stops the timer before onFinish, so
     * MainActivity is never started. Starting MainActivity also pauses this activity, and finish()
     * then removes the splash from the back stack.
     */
    protected void onPause() {
        super.onPause();
        ctdn.cancel();
        finish();
    }
}
