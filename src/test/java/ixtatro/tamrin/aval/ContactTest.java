/*
 * Robolectric tests of the Contact screen: the mailto intent built from the typed text, the case
 * with no mail app, and the menu button and banner.
 */
package ixtatro.tamrin.aval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.adivery.sdk.AdiveryBannerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    private Contact start() {
        return Robolectric.buildActivity(Contact.class).setup().get();
    }

    @Test
    public void sendMailsTheTypedTextUnderTheAppsName() {
        Contact contact = start();
        ((EditText) contact.findViewById(R.id.edtMain)).setText("سلام & خداحافظ");
        contact.findViewById(R.id.btnContact).performClick();
        Intent mail = shadowOf(contact).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // Both subject and body are Uri-encoded, so the ampersand in the body cannot start a new
        // query parameter.
        assertEquals("mailto:contact@apps.example?&subject=" + android.net.Uri.encode("تمرین اول")
                + "&body=" + android.net.Uri.encode("سلام & خداحافظ"), mail.getDataString());

        // An empty text sends an empty body
        ((EditText) contact.findViewById(R.id.edtMain)).setText("");
        contact.findViewById(R.id.btnContact).performClick();
        // endsWith checks the tail only; the rest of the string is as asserted above.
        assertTrue(shadowOf(contact).getNextStartedActivity().getDataString().endsWith("&body="));
    }

    @Test
    public void sendWithoutAMailAppDoesNothing() {
        Contact contact = start();
        // With activity checking on and no mail app registered, the test passes only if the click
        // neither throws nor leaves a started intent.
        shadowOf(contact.getApplication()).checkActivities(true);
        contact.findViewById(R.id.btnContact).performClick();
        assertNull(shadowOf(contact).getNextStartedActivity());
    }

    @Test
    public void menuButtonClosesAndBannerLoads() {
        Contact contact = start();
        assertEquals(1, ((AdiveryBannerAdView) contact.findViewById(R.id.banner_ad)).getChildCount());
        // The test only checks that menuBtn finishes the screen.
        contact.findViewById(R.id.menuBtn).performClick();
        assertTrue(contact.isFinishing());
    }
}
