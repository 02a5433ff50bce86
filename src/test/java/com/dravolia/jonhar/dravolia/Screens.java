package com.dravolia.jonhar.dravolia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

/** Follows the app from screen to screen the way it starts them. */
final class Screens {
    private Screens() {
    }

    /** Starts, up to resumed, the activity that the given one asked for last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps a main menu tile and returns the screen it opens. */
    static <T extends Activity> T fromMenu(int tile) throws ClassNotFoundException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tile).performClick();
        return next(main);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
