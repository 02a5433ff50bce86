/*
 * Robolectric tests of the splash screen's timed hand-off to MainActivity and of the main menu.
 * Each tile opens its screen and swaps to a highlighted background until the menu resumes. Back
 * asks before closing.
 */
package com.dravolia.jonhar.dravolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashMenuTest {

    @Test
    public void splashShowsLogoThenOpensMainActivityAfterFiveSeconds() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ImageView logo = splash.findViewById(R.id.imageView);
        // Polls for up to five seconds, 100 rounds 50 ms apart, running pending main-thread work
        // each round until the logo has a drawable.
        for (int i = 0; i < 100 && logo.getDrawable() == null; i++) {
            Thread.sleep(50);
            Screens.idle();
        }
        // The loaded logo bitmap must be 256 pixels wide.
        assertEquals(256, ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth());

        // Four seconds of main looper time is not enough to start MainActivity. Two more, six in
        // all, are enough, and by then the progress bar is full.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        ProgressBar bar = splash.findViewById(R.id.progressBar);
        assertEquals(bar.getMax(), bar.getProgress());
    }

    @Test
    public void leavingTheSplashCancelsTheTimer() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // Pausing before the delay ends must stop the timed start and finish the splash, even
        // after ten seconds of looper time.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void mainMenuTilesOpenTheirScreensHighlightedAndBackAsksBeforeClosing() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Each row holds a tile id, the tile's normal background and the highlighted background it
        // gets when tapped.
        int[][] tiles = {
                {R.id.bt_data_penyakit, R.drawable.data_penyakit, R.drawable.data_line},
                {R.id.bt_konsultasi, R.drawable.konsultasi, R.drawable.konsultasi_line},
                {R.id.bt_bantuan, R.drawable.bantuan, R.drawable.bantuan_line},
                {R.id.bt_tentang, R.drawable.tentang, R.drawable.tentang_line}};
        String[] screens = {"MenuDaftarPenyakit.PenyakitPadiActivity", "MenuKonsultasi.KonsultasiActivity",
                "MenuBantuan.BantuanActivity", "MenuTentang.TentangActivity"};
        for (int t = 0; t < tiles.length; t++) {
            View tile = main.findViewById(tiles[t][0]);
            tile.performClick();
            assertEquals("com.dravolia.jonhar.dravolia." + screens[t],
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            assertEquals(tiles[t][2], shadowOf(tile.getBackground()).getCreatedFromResId());
            // Pause then resume restores the normal background, so the highlight lasts only until
            // the menu resumes.
            controller.pause().resume();
            assertEquals(tiles[t][1], shadowOf(tile.getBackground()).getCreatedFromResId());
        }

        main.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Anda yakin akan menutup aplikasi?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The positive button only closes the dialog and keeps the app open; the negative button
        // is the one that finishes MainActivity.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        assertTrue(main.isFinishing());
    }
}
