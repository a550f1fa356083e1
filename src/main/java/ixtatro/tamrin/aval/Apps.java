/*
 * Shows a fixed list of three app labels and, on a tap, asks the system to view the store page of
 * the package at the same position. The Lollipop block only styles the window: transparent system
 * bars over the toolbar drawable. Both arrays are read by index, so they must keep the same length
 * and order.
 */
package ixtatro.tamrin.aval;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

// Other apps of the maker, the same that the main screen's grid links, each opening its store page
public class Apps extends Activity {
    // Labels of the apps, as in the grid, and their packages, in the same order
    String[] appLabels = {"کتاب درسی", "فارسی گویا", "قرآن گویا"};
    /**
     * Position 1, the second label, opens the store page for sot.reading.first; a label with no
     * package at its index would throw on tap.
     */
    String[] appPackages = {"example.tamrin.keval", "sot.reading.first", "quran.audio.book1"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_screen);

        // Check if the device is running Android Lollipop (API level 21) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.toolbar_bg);
            // Draw a translucent background for the status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Set the status bar and navigation bar colors to transparent
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            // With the bars transparent, this drawable shows through behind them; below API 21 the
            // whole block is skipped and the theme's window background stays.
            window.setBackgroundDrawable(background);
        }

        ListView apps = findViewById(R.id.lstItems);
        apps.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, appLabels));
        apps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Opens the store listing, as the grid does
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + appPackages[position])));
            }
        });
    }
}
