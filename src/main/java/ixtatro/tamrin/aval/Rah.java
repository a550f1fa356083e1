/*
 * Only inflates the guide layout and applies the shared window styling; the guide text comes
 * entirely from the layout, and nothing is read or stored.
 */
package ixtatro.tamrin.aval;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

// Guide screen: the app's guide text, the same as the first-launch guide dialog
public class Rah extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tests expect this layout's root to be a scrolling group whose first child is the
        // TextView holding R.string.guide.
        setContentView(R.layout.rah);

        // Check if the device is running Android Lollipop (API level 21) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Same styling as the list screens, applied after setContentView on the same window.
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.toolbar_bg);
            // Draw a translucent background for the status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Set the status bar and navigation bar colors to transparent
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }
}
