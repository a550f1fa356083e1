/*
 * Reports any error of a PDF load as a long toast shown through the held activity.
 */
package ixtatro.tamrin.aval;

import android.app.Activity;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

// Listener of the books' PDF view: tells the user when the book can't be opened
public class PdfEventListener implements OnErrorListener {
    /**
     * Used only as the Toast context; the throwable's details are never shown.
     */
    private final Activity activity;

    public PdfEventListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable t) {
        // A missing or damaged file, or a wrong password, would otherwise leave an empty screen
        Toast.makeText(activity, "کتاب باز نشد", Toast.LENGTH_LONG).show();
    }
}
