/*
 * Starts the Options activity under Robolectric with native graphics and prints the text of each
 * visible TextView in its window. It then lays the window out at 480 by 800 pixels, draws it into
 * a bitmap and saves that as a PNG.
 */
package com.soltevel.bssc_hindi;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README), not part of the test run: opens the launcher activity as the
 * phone does, prints the texts on its screen and writes target/options.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its view tree exists before it is read.
        Options options = Robolectric.buildActivity(Options.class).setup().get();
        View root = options.getWindow().getDecorView();
        printTexts(root);
        // Forces an exact 480x800 size; without measure and layout the views have no size and the
        // drawing would come out empty.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // The bitmap matches the layout size, so every laid-out pixel lands in it.
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if no target folder exists there,
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/options.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/options.png");
    }

    static void printTexts(View view) {
        // Only a view's own visibility is checked, so a visible TextView inside an INVISIBLE or
        // GONE parent still prints.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE)
            System.out.println(((TextView) view).getText());
        // Recursion is depth first, so a parent's text comes before its children's.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
