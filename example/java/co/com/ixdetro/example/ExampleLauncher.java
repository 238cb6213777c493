/*
 * Runs the example screen once under Robolectric and records what it shows. Setup creates the
 * activity, which builds the sidebar. Show starts the drawer's slide, and idling the main looper
 * lets it finish before the rows are read and the window is drawn. The rows are found by
 * consecutive view ids, and the whole decor view is rendered into a bitmap written as a PNG.
 */
package co.com.ixdetro.example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the example screen under Robolectric, opens the drawer as the app's menu would, prints
 * its rows and saves the screen as target/example.png. Run it with mvn -q test -Dtest=ExampleLauncher.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleLauncher {
    @Test
    public void launch() throws Exception {
        ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        screen.sidebar.Show();
        // Robolectric holds the main looper paused, so the slide only advances when its clock
        // does; 600 ms is more than the 500 ms after which the tests find the drawer fully open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        // Rows carry ids counting up from 100, and the loop stops at the first id with no view, so
        // the four rows started by the example screen print ids 100 to 103.
        for (int id = 100; screen.findViewById(id) != null; id++) {
            ViewGroup row = (ViewGroup) ((ViewGroup) screen.findViewById(id)).getChildAt(0);
            String icon = ((TextView) row.getChildAt(0)).getText().toString();
            String label = ((TextView) row.getChildAt(1)).getText().toString();
            // Printing the code point shows which character the icon entity became, even where the
            // console cannot draw that glyph.
            System.out.printf("%s (U+%04X) %s%n", icon, icon.codePointAt(0), label);
        }

        View window = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's measured size, so it covers the drawer and its overlay
        // as well as the screen below them.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory, and FileOutputStream fails if the target
        // folder does not exist yet.
        File file = new File("target/example.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
    }
}
