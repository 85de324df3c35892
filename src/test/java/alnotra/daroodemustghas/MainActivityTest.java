/*
 * Robolectric tests that start MainActivity the way the home screen would, press each of its
 * buttons and check the intent that each press asks the system to start. launch() resolves the
 * package's launch intent and builds a fresh activity from it, and click() uses launch() so every
 * click test starts from a new activity. Most tests read the started intent back from the
 * activity's shadow. One test makes unresolvable intents fail and expects a toast for each
 * failure.
 */
package alnotra.daroodemustghas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the manifest's launcher as the system would. */
    private static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // getLaunchIntentForPackage returns null when the manifest declares no launcher, so that
        // case fails here with a NullPointerException before any activity is built.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its views exist before
        // any click.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static Intent click(int id) {
        MainActivity activity = launch();
        activity.findViewById(id).performClick();
        // Returns null if the click started nothing, and each caller then fails on its first read
        // of the intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startShowsFiveWordedButtonsUnderTheActionBar() {
        MainActivity activity = launch();
        assertNotNull(activity.getSupportActionBar());
        // ids and words are parallel arrays: the button at ids[i] must read words[i], for example
        // buttont4 must read "More apps".
        int[] ids = {R.id.view1, R.id.buttont1, R.id.buttont2, R.id.buttont3, R.id.buttont4};
        String[] words = {"Read", "Feedback", "Rate", "Share", "More apps"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(words[i], ((Button) activity.findViewById(ids[i])).getText().toString());
        }
    }

    @Test
    public void readStartsTheViewerWithKeyOne() {
        Intent intent = click(R.id.view1);
        assertEquals(ViewClass.class.getName(), intent.getComponent().getClassName());
        // The default of 0 differs from the expected 1, so a missing "key" extra fails the test.
        assertEquals(1, intent.getIntExtra("key", 0));
    }

    @Test
    public void feedbackOffersAnEmailChooser() {
        Intent chooser = click(R.id.buttont1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Feedback", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // A chooser intent carries the intent it offers in EXTRA_INTENT, so the mail details are
        // read from there.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertArrayEquals(new String[]{"feedback@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Darood E Mustghas", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void feedbackRateAndMoreAppsWithNoAppToTakeThemShowAToast() {
        MainActivity activity = launch();
        // With activity checking on, startActivity throws ActivityNotFoundException for any intent
        // no installed activity can handle. The test expects the activity to turn each such
        // failure into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (int id : new int[]{R.id.buttont1, R.id.buttont2, R.id.buttont4}) {
            activity.findViewById(id).performClick();
        }
        // Three clicks must give three toasts, but only the text of the last one is checked.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Darood E Mustghas", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateViewsTheStoreListing() {
        Intent intent = click(R.id.buttont2);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.alnotra.daroodemustghas"), intent.getData());
    }

    @Test
    public void shareOffersTheLinkAsText() {
        Intent chooser = click(R.id.buttont3);
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("text/plain", text.getType());
        // Only the ending is checked, so any text may come before the link.
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("http://market.android.com/details?id=com.alnotra.daroodemustghas"));
    }

    @Test
    public void moreAppsViewsThePublisherSearch() {
        Intent intent = click(R.id.buttont4);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://search?q=pub:examplepublisher"), intent.getData());
    }
}
