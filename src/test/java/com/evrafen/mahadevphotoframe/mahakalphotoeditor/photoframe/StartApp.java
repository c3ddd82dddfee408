/*
 * A single test method does the work. It resolves the activity class from a simple name inside
 * this test's package, optionally adds a drawable id looked up by name, sets the activity up and
 * drains the main looper. It then draws the decor view into a bitmap, saves that bitmap as a PNG
 * and walks the view tree depth-first to standard output.
 */
package com.evrafen.mahadevphotoframe.mahakalphotoeditor.photoframe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app in its host, Robolectric: not a test, it asserts nothing. It opens the launcher
 * activity, or the one named by -Dstart.activity, with the frame drawable named by -Dstart.image
 * as the int extra "image", lets it settle, writes target/start.png of its window and prints the
 * visible views. Run: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShadowEnvironment.addExternalDir(new File(Environment.getExternalStorageDirectory(), "media").getPath());
        String name = System.getProperty("start.activity", dev_starunity_Edit_Activity.class.getSimpleName());
        // setClassName takes the application id, which differs from the Java package, and a full
        // class name built from this test's package plus the simple name.
        Intent intent = new Intent().setClassName("com.evrafen.mahadevphotoframe.mahakalphotoframe.photo.frame.editor",
                getClass().getPackage().getName() + "." + name);
        String image = System.getProperty("start.image");
        if (image != null) {
            Context app = RuntimeEnvironment.getApplication();
            // getIdentifier gives 0 for a name that has no drawable, so a mistyped start.image
            // sends an image extra of 0.
            intent.putExtra("image", app.getResources().getIdentifier(image, "drawable", app.getPackageName()));
        }
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View window = controller.get().getWindow().getDecorView();
        // This needs a laid-out decor view, because a width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        print(window, "");
        controller.destroy();
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        // Ids at or below 0xFFFFFF, such as NO_ID (-1) and ids from View.generateViewId, have no
        // resource entry name, so they print blank.
        String id = view.getId() <= 0xFFFFFF ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
