/*
 * Starts the app under Robolectric with native graphics, prints what the first screen shows, and
 * saves a picture of it. Before launch it resets the app with Harness, fills the contacts provider
 * with two people (the second with two numbers) and registers that provider. It then walks the
 * window's view tree and prints each visible text, button and field. Finally it draws the window
 * into a bitmap and writes it as a PNG to the screen.png property, or to target/start-screen.png.
 */
package com.solvodor.reseller;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import devicecontacts.DeviceContactsProvider;

/** Launched by Start: opens the app from its launcher, prints what the screen shows and saves a PNG of it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        Harness.freshApp();
        DeviceContactsProvider.clear();
        DeviceContactsProvider.add("Karim Uddin", "01711000111");
        DeviceContactsProvider.add("Rahim Ali", "01811000222", "01911000333");
        // The rows are added before the provider is registered under its AUTHORITY, and both
        // happen before launch, so the app's contact queries can find them on the first screen.
        Robolectric.buildContentProvider(DeviceContactsProvider.class).create(DeviceContactsProvider.AUTHORITY);
        System.out.println("API server: " + System.getProperty("api.base.url"));
        Activity activity = Harness.launch().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(root);
        // createBitmap rejects a zero width or height, so this needs the launched window to have
        // been laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing produces real pixels only because the class runs in GraphicsMode NATIVE.
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("screen.png", "target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file);
    }

    /**
     * Prints the tree depth first, one line per visible TextView. An empty text prints its hint in
     * brackets, so an empty field with no hint prints "[null]".
     */
    private static void print(View view) {
        // Returning here also skips every child of a hidden or gone group.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // EditText is tested first because an edit field can be clickable and would otherwise
            // be reported as a button.
            String kind = view instanceof EditText ? "field" : view.isClickable() ? "button" : "text";
            System.out.println("  " + kind + ": " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
