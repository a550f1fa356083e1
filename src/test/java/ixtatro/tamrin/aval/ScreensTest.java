/*
 * Robolectric tests of the smaller screens: Sett storing and restoring each control, Litem and
 * Apps starting the right intent for a tapped row, and Rah showing the guide text. Each screen is
 * built fresh through setup(), so a second build sees only what the first stored.
 */
package ixtatro.tamrin.aval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private boolean checked(Activity sett, int id) {
        // Casts without checking, so the id must name a CheckBox in the Sett layout.
        return ((CheckBox) sett.findViewById(id)).isChecked();
    }

    @Test
    public void settStoresEachSettingAndShowsItAgain() {
        Sett sett = open(Sett.class);
        // Fresh defaults: three boxes unchecked, silent? checked and the first colour, white,
        // chosen.
        assertFalse(checked(sett, R.id.chkRemember) || checked(sett, R.id.chkExtended) || checked(sett, R.id.chkNight));
        assertTrue(checked(sett, R.id.chkSilent));
        RadioGroup colors = sett.findViewById(R.id.grpColor);
        assertEquals(colors.getChildAt(0).getId(), colors.getCheckedRadioButtonId());

        for (int id : new int[]{R.id.chkRemember, R.id.chkExtended, R.id.chkNight, R.id.chkSilent}) {
            // One click each flips all four, so three become true and silent? becomes false.
            sett.findViewById(id).performClick();
        }
        // The second child stores rgb(255, 248, 225), read back below with 0 as the fallback.
        colors.check(colors.getChildAt(1).getId());
        assertTrue(Sett.isRememberPageEnabled(sett) && Sett.isExtendedViewEnabled(sett) && Sett.isNightModeEnabled(sett));
        assertFalse(sett.getSharedPreferences("Sett", Context.MODE_PRIVATE).getBoolean("silent?", true));
        assertEquals(Color.rgb(255, 248, 225), sett.getSharedPreferences("Sett", Context.MODE_PRIVATE).getInt("colBg", 0));

        // A new Sett must show the stored state, not the layout's defaults.
        Sett again = open(Sett.class);
        assertTrue(checked(again, R.id.chkRemember) && checked(again, R.id.chkExtended) && checked(again, R.id.chkNight));
        assertFalse(checked(again, R.id.chkSilent));
        RadioGroup colorsAgain = again.findViewById(R.id.grpColor);
        assertEquals(colorsAgain.getChildAt(1).getId(), colorsAgain.getCheckedRadioButtonId());
    }

    @Test
    public void litemOpensTheTappedBook() {
        Litem litem = open(Litem.class);
        ListView books = litem.findViewById(R.id.lstItems);
        // Row 0 starts Dini and row 1 Emla, matching Litem's two arrays.
        books.performItemClick(null, 0, 0);
        assertEquals(Dini.class.getName(), shadowOf(litem).getNextStartedActivity().getComponent().getClassName());
        books.performItemClick(null, 1, 1);
        assertEquals(Emla.class.getName(), shadowOf(litem).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rahShowsTheGuide() {
        Rah rah = open(Rah.class);
        // Walks the content view: its first child is the scrolling group, whose first child holds
        // the guide text.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) rah.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(rah.getString(R.string.guide), ((TextView) scroll.getChildAt(0)).getText().toString());
    }

    @Test
    public void appsOpensTheTappedAppsStorePage() {
        Apps apps = open(Apps.class);
        ListView list = apps.findViewById(R.id.lstItems);
        // Three rows; row 1 opens the store page of the package at the same index.
        assertEquals(3, list.getCount());
        list.performItemClick(null, 1, 1);
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=sot.reading.first"),
                shadowOf(apps).getNextStartedActivity().getData());
    }
}
