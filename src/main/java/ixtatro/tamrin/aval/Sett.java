/*
 * Binds four check boxes and a colour radio group to the SharedPreferences file named Sett, and
 * exposes three static readers that the book screens use. Each control is first set from the
 * stored value and only then given a listener, so showing a value never writes it back. Keys and
 * defaults are repeated between the readers and bindCheckBox, and must match in both places or
 * this screen and the books disagree.
 */
package ixtatro.tamrin.aval;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

/**
 * Settings of the books, stored in the SharedPreferences "Sett" that Dini and Emla read. Each
 * control shows the stored value and stores a change at once.
 */
public class Sett extends Activity {
    // Background colours offered to the books, in the order of the layout's choices
    int[] bookColors = {Color.WHITE, Color.rgb(255, 248, 225), Color.rgb(224, 224, 224)};

    // Whether the books open at the page stored when they were last closed
    public static boolean isRememberPageEnabled(Context context) {
        // Opens the preferences file on every call, so any Context of the app reads the same
        // value; false when nothing is stored.
        return context.getSharedPreferences("Sett", Context.MODE_PRIVATE).getBoolean("remember", false);
    }

    // Whether the books get the PDF view's extended options
    public static boolean isExtendedViewEnabled(Context context) {
        return context.getSharedPreferences("Sett", Context.MODE_PRIVATE).getBoolean("extended", false);
    }

    // Whether the books switch night mode on when their page changes
    public static boolean isNightModeEnabled(Context context) {
        return context.getSharedPreferences("Sett", Context.MODE_PRIVATE).getBoolean("night", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sett);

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

        final SharedPreferences prefs = getSharedPreferences("Sett", MODE_PRIVATE);
        // The defaults are those the readers use: silent? keeps the screen on unless stored false
        bindCheckBox(prefs, R.id.chkRemember, "remember", false);
        bindCheckBox(prefs, R.id.chkExtended, "extended", false);
        bindCheckBox(prefs, R.id.chkNight, "night", false);
        // Only this key defaults to true, so a fresh install shows it checked and the other three
        // unchecked.
        bindCheckBox(prefs, R.id.chkSilent, "silent?", true);

        // The stored colour is checked, white when none is stored
        final RadioGroup colorGroup = findViewById(R.id.grpColor);
        // Example: a stored rgb(224, 224, 224) matches index 2 and checks the third child; a
        // stored value outside the array checks nothing from code.
        int stored = prefs.getInt("colBg", Color.WHITE);
        for (int i = 0; i < bookColors.length; i++) {
            if (bookColors[i] == stored) {
                // Relies on the group's children being exactly the radio buttons, in the order of
                // bookColors.
                colorGroup.check(colorGroup.getChildAt(i).getId());
            }
        }
        colorGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button back to its child index, so checking the second child
                // stores rgb(255, 248, 225).
                int index = group.indexOfChild(group.findViewById(checkedId));
                // commit writes synchronously, so the colour is stored before the call returns and
                // a book opened next reads it.
                prefs.edit().putInt("colBg", bookColors[index]).commit();
            }
        });
    }

    // Shows the value stored under key and stores each change of the check box at once
    private void bindCheckBox(final SharedPreferences prefs, int id, final String key, boolean defValue) {
        CheckBox checkBox = findViewById(id);
        checkBox.setChecked(prefs.getBoolean(key, defValue));
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same synchronous commit as the colour, done on every toggle and replacing any
                // stored value.
                prefs.edit().putBoolean(key, isChecked).commit();
            }
        });
    }
}
