/*
 * Lists the book titles with the platform's one-line row and, on a tap, starts the activity class
 * stored at the same index, Dini for position 0 and Emla for position 1. The window styling
 * matches the other list screens.
 */
package ixtatro.tamrin.aval;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

// Lesson list: the books of the app, each opening its own PDF screen
public class Litem extends Activity {
    // Titles of the books and the screens that show them, in the same order
    String[] bookTitles = {"دینی", "املا"};
    /**
     * Adding a book means adding a title and a screen at the same index; a title with no screen at
     * its index throws on tap.
     */
    Class<?>[] bookScreens = {Dini.class, Emla.class};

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
            window.setBackgroundDrawable(background);
        }

        ListView books = findViewById(R.id.lstItems);
        // The list has no header, so the click position is the array index directly.
        books.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, bookTitles));
        books.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // An explicit intent naming the class, so only this app's screen receives it.
                startActivity(new Intent(Litem.this, bookScreens[position]));
            }
        });
    }
}
