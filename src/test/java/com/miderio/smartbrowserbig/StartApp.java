/*
 * Finds the launcher activity by asking the package manager for ACTION_MAIN with CATEGORY_LAUNCHER
 * in this package, then creates it. It builds the activity that the launcher activity started,
 * passing that same intent and running it through setup(). That screen's decor view is laid out at
 * 720x1280, drawn with native graphics into a bitmap and saved as PNG. The view tree is then
 * walked depth-first to print each text.
 */
package com.miderio.smartbrowserbig;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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

/**
 * Starts the app as the launcher does, follows the gate into the screen it opens, writes that
 * screen to target/home.png and prints the texts it shows. Run by the README's start command, not
 * by the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match; the run fails with an index error if no launcher activity
        // is declared.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> gateClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // Only create() is run on the gate, as the launch tests show that is when it starts its
        // next screen; that intent then supplies both the class and the extras.
        Activity gate = Robolectric.buildActivity(gateClass, launch).create().get();
        Intent next = shadowOf(gate).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();

        View root = screen.getWindow().getDecorView();
        // Nothing lays the tree out in this run, so a fixed size is measured and laid out by hand
        // before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        // The bitmap matches the layout size so the drawn view fills it; NATIVE graphics mode
        // makes the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and opening fails if the target folder
        // does not exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(gateClass.getSimpleName() + " opened " + screen.getClass().getSimpleName() + ", written to target/home.png; it shows:");
        printTexts(root);
    }

    /**
     * Prints each TextView, and so each EditText, showing its hint in brackets when the text is
     * empty, and "[null]" when there is no hint either.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println("  " + (text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
