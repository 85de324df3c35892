/*
 * Tests for the page viewer. Each test opens the viewer with the exact intent that the launcher's
 * Read button starts, presses the next or back buttons, and checks the page label and picture.
 * press() drains the main looper after every click, so work posted during a click finishes before
 * the next one. One such task is the full-screen ad's close callback.
 */
package alnotra.daroodemustghas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ViewClassTest {

    /** Opens the viewer with the intent that the launcher's Read button sends. */
    private static ActivityController<ViewClass> open() {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        launcher.findViewById(R.id.view1).performClick();
        // The controller is returned instead of the activity so that tests can drive later
        // lifecycle steps such as pause().
        return Robolectric.buildActivity(ViewClass.class, shadowOf(launcher).getNextStartedActivity()).setup();
    }

    private static void press(ViewClass viewer, int id, int times) {
        for (int i = 0; i < times; i++) {
            viewer.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void assertPage(ViewClass viewer, int page) {
        assertEquals("Page No. " + page, ((TextView) viewer.findViewById(R.id.pageNumber)).getText().toString());
        // getIdentifier returns 0 when no drawable is named p_<page>, so the picture check then
        // expects resource id 0.
        int picture = viewer.getResources().getIdentifier("p_" + page, "drawable", viewer.getPackageName());
        assertEquals(picture, shadowOf(((ImageView) viewer.findViewById(R.id.detail)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void opensAtPageOne() {
        assertPage(open().get(), 1);
    }

    @Test
    public void nextMovesOnAndStopsAtThirty() {
        ViewClass viewer = open().get();
        press(viewer, R.id.nButton, 1);
        assertPage(viewer, 2);
        // Forty more presses from page 2 would reach 42, so the viewer is expected to stop at 30.
        press(viewer, R.id.nButton, 40);
        assertPage(viewer, 30);
    }

    @Test
    public void previousMovesBackAndStopsAtOne() {
        ViewClass viewer = open().get();
        press(viewer, R.id.nButton, 3);
        press(viewer, R.id.bButton, 1);
        assertPage(viewer, 3);
        // Five presses back from page 3 would reach -2, so the viewer is expected to stop at 1.
        press(viewer, R.id.bButton, 5);
        assertPage(viewer, 1);
    }

    @Test
    public void everyFifthPageShowsTheFullScreenAdFirst() {
        ViewClass viewer = open().get();
        press(viewer, R.id.nButton, 3);
        // This fifth press aims at page 5, and the looper is not drained after it. The ad's show()
        // clears its loaded flag and posts the close callback, so the page stays at 4 until the
        // looper runs.
        viewer.findViewById(R.id.nButton).performClick();
        assertPage(viewer, 4);
        assertFalse(viewer.mInterstitialAd.isLoaded());
        shadowOf(Looper.getMainLooper()).idle();
        assertPage(viewer, 5);
        // After the close callback the test expects both page 5 and a loaded ad, so the viewer
        // must load a new ad when one closes.
        assertTrue(viewer.mInterstitialAd.isLoaded());
    }

    @Test
    public void reopensAtThePageItWasLeftOn() {
        ActivityController<ViewClass> controller = open();
        press(controller.get(), R.id.nButton, 6);
        // Six presses lead to page 7. Pausing must store that page, because the viewer opened next
        // is expected to start there.
        controller.pause();
        assertPage(open().get(), 7);
    }

    @Test
    public void bannerRequestShowsTheBanner() {
        // The banner view only becomes visible once loadAd() is called, so visibility shows that a
        // banner request was made.
        assertEquals(View.VISIBLE, open().get().findViewById(R.id.adView).getVisibility());
    }
}
