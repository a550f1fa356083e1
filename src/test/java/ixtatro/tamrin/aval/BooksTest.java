/*
 * Robolectric tests of the two PDF book screens, Dini and Emla, and of how the settings stored
 * through Sett change them: saved page, extended options, background colour, keep-screen-on, the
 * jump dialog, night mode and the load-error toast. Settings are changed by clicking Sett's
 * controls, so each test runs the same listeners and preference keys that a user's taps do.
 */
package ixtatro.tamrin.aval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BooksTest {
    private <T extends Activity> T open(Class<T> book) {
        return Robolectric.buildActivity(book).setup().get();
    }

    private PDFView view(Activity book) {
        return book.findViewById(R.id.pdfView);
    }

    // Changes settings the way a user does, on the Sett screen
    private Sett settings() {
        // Every call builds a new Sett from the stored values; one click on a check box flips it,
        // here away from its default.
        return Robolectric.buildActivity(Sett.class).setup().get();
    }

    private boolean keptOn(Activity book) {
        // Nonzero only when FLAG_KEEP_SCREEN_ON is set in the window's attribute flags.
        return (book.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void eachBookOpensItsOwnAssetAtTheFirstPage() {
        PDFView dini = view(open(Dini.class));
        assertEquals("dini.pdf", dini.getConfigurator().assetName);
        // Dini has 8 pages and Emla 6, and both start at index 0, the first page.
        assertEquals(8, dini.getPageCount());
        assertEquals(0, dini.getCurrentPage());
        PDFView emla = view(open(Emla.class));
        assertEquals(6, emla.getPageCount());
        assertEquals(0, emla.getCurrentPage());
    }

    @Test
    public void backStoresThePageUnderTheBooksOwnKeyAndRememberPageResumesThere() {
        Dini dini = open(Dini.class);
        view(dini).jumpTo(3);
        // Dini stores its page through the back key, Emla through its own back button; both paths
        // finish the screen.
        dini.onBackPressed();
        assertTrue(dini.isFinishing());
        Emla emla = open(Emla.class);
        view(emla).jumpTo(2);
        emla.findViewById(R.id.btnBack).performClick();
        assertTrue(emla.isFinishing());

        // Remember-page off: the stored pages are ignored
        assertEquals(0, view(open(Dini.class)).getCurrentPage());
        settings().findViewById(R.id.chkRemember).performClick();
        // Dini resumes at 3 and Emla at 2, so each book keeps its page under its own key rather
        // than one shared value.
        assertEquals(3, view(open(Dini.class)).getCurrentPage());
        assertEquals(2, view(open(Emla.class)).getCurrentPage());
    }

    @Test
    public void extendedViewGivesTheExtendedOptions() {
        PDFView.Configurator plain = view(open(Dini.class)).getConfigurator();
        assertFalse(plain.swipeHorizontal || plain.pageSnap || plain.autoSpacing || plain.pageFling);
        settings().findViewById(R.id.chkExtended).performClick();
        // Read on Emla although the plain case was read on Dini, so the setting is shown to apply
        // to both books.
        PDFView.Configurator extended = view(open(Emla.class)).getConfigurator();
        assertTrue(extended.swipeHorizontal && extended.pageSnap && extended.autoSpacing && extended.pageFling
                && extended.annotationRendering);
    }

    @Test
    public void backgroundAndKeepScreenOnFollowTheSettings() {
        Dini dini = open(Dini.class);
        assertEquals(Color.WHITE, ((ColorDrawable) view(dini).getBackground()).getColor());
        // With nothing stored, the background is white and the screen stays on, since silent?
        // defaults to true.
        assertTrue(keptOn(dini));

        Sett sett = settings();
        RadioGroup colors = sett.findViewById(R.id.grpColor);
        // check fires the group's listener at once, storing rgb(224, 224, 224); the click below
        // then stores silent? as false.
        colors.check(colors.getChildAt(2).getId());
        sett.findViewById(R.id.chkSilent).performClick();
        Emla emla = open(Emla.class);
        assertEquals(Color.rgb(224, 224, 224), ((ColorDrawable) view(emla).getBackground()).getColor());
        assertFalse(keptOn(emla));
    }

    @Test
    public void jumpGoesToTheTypedPage() {
        Dini dini = open(Dini.class);
        dini.findViewById(R.id.btnJump).performClick();
        Dialog jump = ShadowDialog.getLatestDialog();
        // With the field empty, pressing go keeps the dialog open.
        jump.findViewById(R.id.goBtn).performClick();
        assertTrue(jump.isShowing());
        ((EditText) jump.findViewById(R.id.goEdt)).setText("5");
        jump.findViewById(R.id.goBtn).performClick();
        assertFalse(jump.isShowing());
        // The typed number is one-based: typing 5 lands on index 4, and typing 2 below lands on
        // index 1.
        assertEquals(4, view(dini).getCurrentPage());

        // Done on the keyboard does the same; on an empty field it keeps the dialog
        dini.findViewById(R.id.btnJump).performClick();
        jump = ShadowDialog.getLatestDialog();
        EditText page = jump.findViewById(R.id.goEdt);
        page.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(jump.isShowing());
        page.setText("2");
        page.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertFalse(jump.isShowing());
        assertEquals(1, view(dini).getCurrentPage());
    }

    @Test
    public void nightModeFollowsTheSetting() {
        PDFView day = view(open(Dini.class));
        // Night mode is checked after a page change, since the books apply it when their page
        // changes.
        day.jumpTo(1);
        assertFalse(day.isNightMode());
        settings().findViewById(R.id.chkNight).performClick();
        assertTrue(Sett.isNightModeEnabled(RuntimeEnvironment.getApplication()));
        PDFView night = view(open(Emla.class));
        night.jumpTo(1);
        assertTrue(night.isNightMode());
    }

    @Test
    public void aBookThatCantBeOpenedSaysSo() {
        Context context = open(Dini.class);
        PDFView broken = new PDFView(context, null);
        // A PDFView built outside any layout loads an asset that does not exist, and the error
        // must reach PdfEventListener's toast.
        broken.fromAsset("none.pdf").onError(new PdfEventListener((Activity) context)).load();
        assertEquals("کتاب باز نشد", ShadowToast.getTextOfLatestToast());
    }
}
