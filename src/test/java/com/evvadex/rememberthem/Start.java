/*
 * Prints the label of each child in the row that holds dead_btn. It asserts nothing, and every
 * child is cast to Button, so a non-button child there throws ClassCastException.
 */
package com.evvadex.rememberthem;

import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric as the launcher would and prints the home screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout screen = (LinearLayout) home.findViewById(R.id.dead_btn).getParent();
        System.out.println("Home screen of " + home.getTitle() + ":");
        for (int i = 0; i < screen.getChildCount(); i++) {
            System.out.println("[" + ((Button) screen.getChildAt(i)).getText() + "]");
        }
    }
}
