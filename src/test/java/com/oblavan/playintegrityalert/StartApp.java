/*
 * Launches MainActivity, prints each control with its state plus every non-empty text, and renders
 * the window to target/main-screen.png for a manual look rather than a check. NATIVE graphics mode
 * makes Robolectric draw real pixels into the bitmap. print walks the view tree depth first, in
 * child order, so the output follows the layout from top to bottom.
 */
package com.oblavan.playintegrityalert;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app: launches MainActivity, prints what its screen shows and saves its picture as
 * target/main-screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getTitle());
        print(root);
        // The decor view already has its size from setup(); a width or height of 0 would make
        // createBitmap throw IllegalArgumentException.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The path is relative to the working directory, which under mvn is the project root,
        // where target exists during the test phase.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture of the screen: target/main-screen.png");
    }

    private static void print(View view) {
        // The order of checks matters: Switch extends CompoundButton, which extends Button, which
        // extends TextView. Testing the narrower types first keeps a switch from being printed as
        // a button or as plain text. An empty TextView matches no branch and prints nothing.
        if (view instanceof CompoundButton) {
            CompoundButton toggle = (CompoundButton) view;
            System.out.println("[switch " + (toggle.isChecked() ? "on" : "off") + "] " + toggle.getText());
        } else if (view instanceof Button) {
            System.out.println("[button " + (view.isEnabled() ? "enabled" : "disabled") + "] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
