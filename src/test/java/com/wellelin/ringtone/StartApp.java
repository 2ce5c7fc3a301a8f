/*
 * Launches whatever activity the manifest names as launcher, prints its short class name and the
 * text of each child of its root layout, and renders the window into target/start.png. It needs a
 * ViewGroup root whose children are all TextViews, since any other child throws
 * ClassCastException.
 */
package com.wellelin.ringtone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The start: opens the launcher activity, prints what its views show, saves target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.wellelin.ringtone");
        // The class comes from the intent's component, so the test follows the manifest instead of
        // hard-coding an activity.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println(activity.getLocalClassName());
        ViewGroup views = activity.findViewById(android.R.id.content);
        views = (ViewGroup) views.getChildAt(0);
        for (int i = 0; i < views.getChildCount(); i++) {
            System.out.println("  " + ((TextView) views.getChildAt(i)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // Native graphics mode makes draw produce real pixels here. The target folder must already
        // exist, or FileOutputStream throws.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
