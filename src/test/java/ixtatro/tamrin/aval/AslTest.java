/*
 * Robolectric tests of the main screen Asl: the eight-cell grid, the end-side drawer menu,
 * sharing, the back-key exit dialog, the first-launch guide and the banner. Each test builds a
 * fresh Asl through setup(), and intents are read back from the activity's shadow in the order
 * they were started. Adivery here only records which placements are loaded.
 */
package ixtatro.tamrin.aval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryBannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AslTest {
    /**
     * Store listing prefix shared by the grid, the Apps list and the exit dialog's btnAnim.
     */
    private final String store = "https://play.google.com/store/apps/details?id=";

    private Asl start() {
        // setup() runs create, start and resume and makes the activity visible, so layouts exist
        // before a test clicks.
        return Robolectric.buildActivity(Asl.class).setup().get();
    }

    // Lets the drawer's animation settle, which Robolectric never draws
    private void settle(DrawerLayout drawer) {
        // Advances the main looper's clock by a second, runs the drawer's settle step once, then
        // runs whatever that step posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent clickGrid(Asl asl, int position) {
        GridView grid = asl.findViewById(R.id.network);
        // Uses the position as the item id too; the next started intent is then taken from the
        // shadow, which removes it, so each click must be read before the next.
        grid.performItemClick(grid.getChildAt(position), position, position);
        return shadowOf(asl).getNextStartedActivity();
    }

    @Test
    public void gridShowsItsItemsAndOpensEach() {
        Asl asl = start();
        GridView grid = asl.findViewById(R.id.network);
        assertEquals(8, grid.getCount());
        assertEquals("تماس با ما", ((TextView) grid.getAdapter().getView(7, null, grid).findViewById(R.id.txtGrid)).getText().toString());

        // Af configured the SDK and Asl prepared the interstitial; opening the lessons shows it
        assertTrue(Adivery.isLoaded("YOUR_ADIVERY_INTERSTITIAL_ID"));
        assertEquals(Litem.class.getName(), clickGrid(asl, 0).getComponent().getClassName());
        assertFalse(Adivery.isLoaded("YOUR_ADIVERY_INTERSTITIAL_ID"));

        // Cells 1 to 3 open the same packages, in the same order, as the Apps list.
        assertEquals(Uri.parse(store + "example.tamrin.keval"), clickGrid(asl, 1).getData());
        assertEquals(Uri.parse(store + "sot.reading.first"), clickGrid(asl, 2).getData());
        assertEquals(Uri.parse(store + "quran.audio.book1"), clickGrid(asl, 3).getData());
        Class<?>[] screens = {Sett.class, Rah.class, Apps.class, Contact.class};
        for (int i = 0; i < screens.length; i++) {
            // Cells 4 to 7 start Sett, Rah, Apps and Contact; cell 4 + i matches screens[i].
            assertEquals(screens[i].getName(), clickGrid(asl, 4 + i).getComponent().getClassName());
        }
    }

    @Test
    public void drawerOpensAtEndAndClosesAfterAHandledRow() {
        Asl asl = start();
        DrawerLayout drawer = asl.findViewById(R.id.drawer_layout);
        ListView rows = asl.findViewById(R.id.lst);
        asl.findViewById(R.id.hamMenu).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));

        // The header takes position 0, so the version row is at 6 and leaves the drawer open
        assertEquals(7, rows.getCount());
        TextView version = rows.getAdapter().getView(6, null, rows).findViewById(R.id.txtLst);
        assertEquals("نسخه 1.0", version.getText().toString());
        rows.performItemClick(null, 6, 6);
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(Gravity.END));

        // Row 2 both closes the drawer and starts Sett; the later rows are checked only for their
        // intents, without settling.
        rows.performItemClick(null, 2, 2);
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(Gravity.END));
        assertEquals(Sett.class.getName(), shadowOf(asl).getNextStartedActivity().getComponent().getClassName());

        rows.performItemClick(null, 1, 1);
        assertEquals(Litem.class.getName(), shadowOf(asl).getNextStartedActivity().getComponent().getClassName());
        rows.performItemClick(null, 4, 4);
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"), shadowOf(asl).getNextStartedActivity().getData());
        rows.performItemClick(null, 5, 5);
        assertEquals(Uri.parse("https://apps.example/privacy-policy.html"), shadowOf(asl).getNextStartedActivity().getData());
    }

    @Test
    public void shareSendsTheAppsOwnFile() {
        Asl asl = start();
        ListView rows = asl.findViewById(R.id.lst);
        // Row 3 starts a chooser wrapping an ACTION_SEND whose stream is a file Uri of the
        // installed APK path, publicSourceDir.
        rows.performItemClick(null, 3, 3);
        Intent chooser = shadowOf(asl).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(new File(asl.getApplicationInfo().publicSourceDir)), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void backShowsTheExitDialog() {
        Asl asl = start();
        asl.onBackPressed();
        // Each back press builds a new dialog, so the latest one is fetched again after every
        // press.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(asl.isFinishing());

        asl.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnAnim).performClick();
        // btnAnim opens the store page of the app's own package and dismisses the dialog.
        assertEquals(Uri.parse(store + asl.getPackageName()), shadowOf(asl).getNextStartedActivity().getData());
        assertFalse(dialog.isShowing());

        asl.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnYes).performClick();
        assertTrue(asl.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void guideShowsOnTheFirstLaunchOnly() {
        start();
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.btnOne).performClick();
        assertFalse(guide.isShowing());

        // reset clears the recorded latest dialog, so null proves that the second launch in this
        // same test, with the first launch's stored state, showed no guide.
        ShadowDialog.reset();
        start();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void bannerLoads() {
        AdiveryBannerAdView banner = start().findViewById(R.id.banner_ad);
        // Checks only that the banner view holds one child after setup.
        assertEquals(1, banner.getChildCount());
    }
}
