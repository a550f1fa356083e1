/*
 * Launches the app as a user would, inside Robolectric: it asks the package manager for the
 * launcher intent, starts that activity with it, and prints every row of every list or grid on the
 * first screen. print walks the view tree and, for each AbsListView, builds every row from the
 * adapter and reads it with text, so rows off screen are listed too.
 */
package ixtatro.tamrin.aval;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host: Robolectric creates the Application from the manifest, this starts
 * the manifest's launcher activity and prints the text of each list on its first screen.
 * Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Null when the manifest declares no launcher activity, and the test then fails on the
        // next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println(app.getClass().getSimpleName() + " started " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    // Prints every row of every list or grid in the view tree
    private void print(View view) {
        if (view instanceof AbsListView) {
            AbsListView list = (AbsListView) view;
            // Prints the list's id name; a list without an id would make this lookup throw.
            System.out.println(list.getResources().getResourceEntryName(list.getId()) + ":");
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                System.out.println("  " + text(list.getAdapter().getView(i, null, list)));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        // Joins child texts depth-first with no separator; a grid cell of a label and an icon
        // yields the label alone.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
