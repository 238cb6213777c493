/*
 * Tests the Sidebar component under Robolectric by starting it on a screen and inspecting the
 * views it adds to the content frame. The edge strip sits at index 0 and the drawer at index 1;
 * the drawer's first child is the panel holding the header, and its second child is the dimming
 * overlay. The helpers reach these views by position, so they rely on Start adding them in that
 * order. Showing and hiding animate on the paused main looper, so each test advances it with idle
 * before reading translation or alpha.
 */
package co.com.ixdetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import co.com.ixdetro.example.ExampleScreen;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.util.YailList;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SidebarTest {

    /**
     * Moves the paused main looper's clock forward by millis, running the posted work and
     * animation frames that fall due in that time.
     */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static ViewGroup content(Form screen) {
        return screen.findViewById(android.R.id.content);
    }

    /** The drawer: the second view that Start adds. */
    private static ViewGroup drawer(Form screen) {
        // Index 1, because Start adds the edge strip first and the drawer second.
        return (ViewGroup) content(screen).getChildAt(1);
    }

    private static ImageView header(Form screen) {
        ViewGroup panel = (ViewGroup) drawer(screen).getChildAt(0);
        // The panel's first child is a group whose first child is the header image.
        return (ImageView) ((ViewGroup) panel.getChildAt(0)).getChildAt(0);
    }

    private static View overlay(Form screen) {
        return drawer(screen).getChildAt(1);
    }

    private static int screenWidth(Form screen) {
        Point size = new Point();
        // The closed drawer rests at minus this width, fully off the left edge of the screen.
        screen.getWindowManager().getDefaultDisplay().getSize(size);
        return size.x;
    }

    private static Sidebar started(Form screen) {
        Sidebar sidebar = new Sidebar(screen);
        sidebar.Development(false);
        // The entities decode to "A" and "&", which the first test checks. Development(false)
        // makes the header load from the assets.
        sidebar.Start(YailList.makeList("Home", "Mail"), YailList.makeList("&#x41;", "&amp;"), "header.png");
        // Lets the posted layout run, so view widths are measured before the tests read them.
        idle(100);
        return sidebar;
    }

    private static Form form() {
        return Robolectric.buildActivity(Form.class).setup().get();
    }

    @Test
    public void startBuildsTheDrawerFromTheAssets() {
        Form screen = form();
        started(screen);

        View strip = content(screen).getChildAt(0);
        // The strip stays visible while the drawer is closed and is the area that receives swipes.
        assertEquals(24, strip.getWidth());
        assertEquals(-screenWidth(screen), drawer(screen).getTranslationX(), 0f);
        assertNotNull(header(screen).getDrawable());

        String[][] rows = {{"A", "Home"}, {"&", "Mail"}};
        for (int i = 0; i < rows.length; i++) {
            ViewGroup row = (ViewGroup) ((ViewGroup) screen.findViewById(100 + i)).getChildAt(0);
            TextView icon = (TextView) row.getChildAt(0);
            TextView label = (TextView) row.getChildAt(1);
            assertEquals(rows[i][0], icon.getText().toString());
            assertEquals(rows[i][1], label.getText().toString());
            // Every row uses the same insets: 16 before the icon and 32 before the label.
            assertEquals(16, icon.getPaddingLeft());
            assertEquals(32, label.getPaddingLeft());
        }
    }

    @Test
    public void developmentReadsTheHeaderFromTheCompanionsFolder() throws Exception {
        // Without Development(false), Start reads the header from this folder. Writing a 7 by 5
        // image there and finding those sizes in the header proves the file was read from here and
        // not from the assets.
        File folder = new File("/mnt/sdcard/AppInventor/assets");
        File image = new File(folder, "sidebar-test-header.png");
        folder.mkdirs();
        try {
            Bitmap bitmap = Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(image)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Form screen = form();
            new Sidebar(screen).Start(YailList.makeList(), YailList.makeList(), image.getName());

            Bitmap shown = ((BitmapDrawable) header(screen).getDrawable()).getBitmap();
            assertEquals(7, shown.getWidth());
            assertEquals(5, shown.getHeight());
        } finally {
            // Runs in finally, so a failed assertion leaves no file behind to affect later runs.
            image.delete();
        }
    }

    @Test
    public void showSlidesTheDrawerInAndDimsTheRest() {
        Form screen = form();
        started(screen).Show();
        idle(500);

        assertEquals(0f, drawer(screen).getTranslationX(), 0f);
        // An open drawer dims the rest of the screen with the overlay at alpha 0.3.
        assertEquals(0.3f, overlay(screen).getAlpha(), 0.001f);
    }

    @Test
    public void hideSlidesTheDrawerOutAndClearsTheOverlay() {
        Form screen = form();
        Sidebar sidebar = started(screen);
        sidebar.Show();
        idle(500);
        sidebar.Hide();
        idle(500);

        assertEquals(-screenWidth(screen), drawer(screen).getTranslationX(), 0f);
        assertEquals(0f, overlay(screen).getAlpha(), 0f);
    }

    @Test
    public void tappingARowSendsAfterSelectingToTheScreen() {
        ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        idle(100);
        // Id 101 is the second row, and the example screen sets its title from the event's
        // arguments. The result "2: Settings" shows that rows are numbered from 1.
        screen.findViewById(101).performClick();

        assertEquals("2: Settings", screen.getTitle().toString());
    }

    private static void swipe(Form screen, float fromX, float fromY, float toX, float toY) {
        long time = SystemClock.uptimeMillis();
        // Down and up share the same down time, with the up 100 ms later and no move events in
        // between. The gesture is therefore judged from the two end points alone.
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, toX, toY, 0));
        idle(500);
    }

    @Test
    public void swipesOnTheEdgeStrip() {
        Form screen = form();
        started(screen);
        int closed = -screenWidth(screen);

        // A move of 100 across and 100 down has no dominant direction, so the drawer stays closed
        // and no toast appears.
        swipe(screen, 10, 200, 110, 300);
        assertEquals(closed, drawer(screen).getTranslationX(), 0f);
        assertEquals(0, ShadowToast.shownToastCount());

        // A move 110 to the left only shows a toast. The two vertical swipes below also only show
        // toasts, and the drawer stays closed.
        swipe(screen, 20, 200, -90, 200);
        assertEquals("RightToLeftSwipe", ShadowToast.getTextOfLatestToast());
        swipe(screen, 10, 100, 10, 300);
        assertEquals("onTopToBottomSwipe", ShadowToast.getTextOfLatestToast());
        swipe(screen, 10, 300, 10, 100);
        assertEquals("onBottomToTopSwipe", ShadowToast.getTextOfLatestToast());
        assertEquals(closed, drawer(screen).getTranslationX(), 0f);

        // Only a left-to-right swipe of 190 opens the drawer.
        swipe(screen, 10, 200, 200, 200);
        assertEquals(0f, drawer(screen).getTranslationX(), 0f);
    }

    @Test
    public void tappingTheOverlayClosesTheDrawer() {
        Form screen = form();
        started(screen).Show();
        idle(500);
        // A tap on the dimmed area closes the drawer.
        overlay(screen).performClick();
        idle(500);

        assertEquals(-screenWidth(screen), drawer(screen).getTranslationX(), 0f);
    }

    @Test
    public void packagedStartWithAMissingImageStillBuildsTheDrawer() {
        Form screen = form();
        Sidebar sidebar = new Sidebar(screen);
        sidebar.Development(false);
        sidebar.Start(YailList.makeList("Home"), YailList.makeList("&#x41;"), "missing.png");
        sidebar.Show();
        idle(500);

        // A missing header image still leaves both the strip and the drawer in place. The header
        // is left empty, and Show still opens the drawer.
        assertEquals(2, content(screen).getChildCount());
        assertNull(header(screen).getDrawable());
        assertEquals(0f, drawer(screen).getTranslationX(), 0f);
    }
}
