package ixtatro.tamrin.aval;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.adivery.sdk.Adivery;
import com.adivery.sdk.AdiveryBannerAdView;

import java.io.File;

/**
 * Main screen. Back is routed to an exit dialog, and the grid and the drawer both open the same
 * inner screens.
 */
public class Asl extends Activity implements Animation.AnimationListener {
    // Array of labels for grid items
    String[] gridLabels = {
            "نمونه سوالات",
            "کتاب درسی",
            "فارسی گویا",
            "قرآن گویا",
            "تنظیمات",
            "توضیحات",
            "دیگر برنامه ها",
            "تماس با ما"
    };
    // Array of icons for grid items
    int[] gridIcons = {
            R.drawable.c_test,
            R.drawable.c_book_ad,
            R.drawable.c_farsi_ad,
            R.drawable.c_quran_ad,
            R.drawable.c_sett,
            R.drawable.c_guide,
            R.drawable.c_apps,
            R.drawable.c_contact
    };
    // Array of labels for drawer items
    String[] drawerTitles;
    // Array of icons for drawer items
    int[] drawerIcons;
    // Version name of the app
    String versionName;

    // NavigationDrawer
    private DrawerLayout drawerLayout;

    // Ad Unit ID
    private final String adUnitId = "YOUR_ADIVERY_INTERSTITIAL_ID";

    // For exit Animation
    Animation pulseAnimation;

    // a method to share the app
    public static boolean shareApp(Context context, String PackageName, String title) {

        // Any failure, such as the package not being found or no app accepting the share, returns
        // false instead of throwing. Callers here ignore the result.
        try {
            // Create a new StrictMode VmPolicy to handle the file URI exposure
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            // Retrieve the public source directory of the app
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(PackageName, 0);
            // publicSourceDir is the installed APK path, so the APK file itself is what gets
            // shared.
            File ApkFile = new File(ai.publicSourceDir);

            // Create an intent to share the app
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("application/vnd.android.package-archive");
            shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(ApkFile));
            // Start the share activity chooser
            context.startActivity(Intent.createChooser(shareIntent, title));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // When the user wants to exit the application
    public void showExitDialog() {
        // Create a dialog using a custom window style
        final Dialog dialog = new Dialog(Asl.this, R.style.custom_window);
        // Set the dialog's content to a specific layout
        dialog.setContentView(R.layout.boro);
        // Set the dialog's title
        dialog.setTitle("آیا مایل به خروج هستید؟");
        dialog.show();
        // Initialize the no button
        Button btnNo = dialog.findViewById(R.id.btnNo);
        // Initialize the yes button
        Button btnYes = dialog.findViewById(R.id.btnYes);
        // This third button opens this app's store page and pulses with R.anim.big. The animation
        // is reloaded each time the dialog opens.
        final Button btnAnim = dialog.findViewById(R.id.btnAnim);
        // Load the animation for btnAnim
        pulseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.big);
        // Set the click listener for the yes button
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close the dialog, then the current activity
                dialog.dismiss();
                finish();
            }
        });

        // Set the click listener for the no button
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel the current action
                dialog.cancel();
            }
        });

        // Set the click listener for the rate button
        btnAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store listing for this package by URL, then closes the dialog.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                dialog.cancel();
            }
        });
        // Start the animation for btnAnim
        btnAnim.startAnimation(pulseAnimation);
    }

    /**
     * super is not called, so Back never closes the screen directly. Leaving goes through the
     * dialog's yes button.
     */
    @Override
    public void onBackPressed() {
        // Call a method to show an exit dialog or confirmation
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the content view to the corresponding XML layout file.
        setContentView(R.layout.asli);

        // Initialize the adapter for the grid view
        GridIconAdapter adapter = new GridIconAdapter(this, gridLabels, gridIcons);

        // Find and set up the grid view
        final GridView gridview = findViewById(R.id.network);
        // The grid has no header, so click positions 0 to 7 map directly onto gridLabels and
        // gridIcons. Both arrays must keep the same length and order.
        gridview.setAdapter(adapter);

        // Check if the device is running Android Lollipop (API 21) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Get the window of the activity
            Window window = getWindow();
            // Get the background drawable
            Drawable background = getResources().getDrawable(R.drawable.toolbar_bg);
            // Allow the status bar to be drawn over the content
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Set the status bar color
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            // Set the navigation bar color
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            // Set the background drawable for the window
            window.setBackgroundDrawable(background);
        } // end of if

        // Initialize the interstitial ad
        Adivery.prepareInterstitialAd(this, adUnitId);

        // Set up click listeners for the grid items
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (position == 0) { // Handle Item 1 click
                    startActivity(new Intent(Asl.this, Litem.class));
                    // The ad was prepared in onCreate. If it has not finished loading, the lesson
                    // list opens without an ad.
                    if (Adivery.isLoaded(adUnitId)) {
                        Adivery.showAd(adUnitId);
                    }
                } else if (position == 1) { // Handle Item 2 click
                    // Items 1 to 3 open store listings of other apps rather than screens inside
                    // this app.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=example.tamrin.keval")));
                } else if (position == 2) { // Handle Item 3 click
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=sot.reading.first")));
                } else if (position == 3) { // Handle Item 4 click
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=quran.audio.book1")));
                } else if (position == 4) { // Handle Item 5 click
                    startActivity(new Intent(Asl.this, Sett.class));
                } else if (position == 5) { // Handle Item 6 click
                    startActivity(new Intent(Asl.this, Rah.class));
                } else if (position == 6) { // Handle Item 7 click
                    startActivity(new Intent(Asl.this, Apps.class));
                } else if (position == 7) { // Handle Item 8 click
                    startActivity(new Intent(Asl.this, Contact.class));
                } // end of if
            } // end of onItemClick
        });


        // Initialize ListView
        final ListView lstDrawer = findViewById(R.id.lst);
        // The header is not selectable and takes position 0, so drawer clicks arrive one higher
        // than the index into drawerTitles: position 1 is drawerTitles[0]. Before API 19 a header
        // must be added before setAdapter, and this order satisfies that.
        lstDrawer.addHeaderView(getLayoutInflater().inflate(R.layout.ras, lstDrawer, false), null, false);
        // drawerIcons
        drawerIcons = new int[]{
                R.drawable.m_book,
                R.drawable.m_sett,
                R.drawable.m_share,
                R.drawable.m_app,
                R.drawable.m_privacy,
                R.drawable.m_version
        };
        // get version from manifest
        try {
            // versionName must be read before drawerTitles is built, because the last title is
            // concatenated from it. If the lookup fails, versionName stays null and that title
            // ends in the text null.
            versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // titles = list title
        drawerTitles = new String[]{
                "لیست دروس",
                "تنظیمات",
                "اشتراک گذاری",
                "دیگر برنامه ها",
                "privacy policy",
                "نسخه " + versionName
        };
        // The adapter reads drawerTitles and drawerIcons at display time. Both must be assigned by
        // this point and keep equal length, six here.
        lstDrawer.setAdapter(new MenuAdapter(getApplicationContext()));
        // Initialize NavigationDrawer Layout
        drawerLayout = findViewById(R.id.drawer_layout);
        // drawerLayout is assigned before any click can arrive, because handleMenuItem closes the
        // drawer through it.
        lstDrawer.setOnItemClickListener(new DrawerItemClickListener());
        // Set up Hamburger menu click listener.
        ImageView hamburgerMenu = findViewById(R.id.hamMenu);
        hamburgerMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer view in the layout must have end gravity, or DrawerLayout throws
                // because no drawer matches.
                drawerLayout.openDrawer(GravityCompat.END);
            }
        });

        // Find an adView in the layout and load an ad into it
        AdiveryBannerAdView adView = findViewById(R.id.banner_ad);
        adView.loadAd();

        // Get the shared preferences and check if it's the first time the user opens the app
        SharedPreferences prefs = this.getSharedPreferences("first_key", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // The flag is committed synchronously before the guide dialog shows. The guide therefore
        // appears only on the first launch, even if the app is closed with the dialog still open.
        if (!prefs.getBoolean("bool_key", false)) {
            // If it is the first time, set the bool_key value to true
            editor.putBoolean("bool_key", true).commit();
            // Create and show a dialog with a custom window style
            final Dialog dialog = new Dialog(Asl.this, R.style.custom_window);
            dialog.setContentView(R.layout.nama);
            dialog.setTitle("راهنمای برنامه");
            dialog.show();
            Button btnOne = dialog.findViewById(R.id.btnOne);
            // Set the click listener for the close button
            btnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });
        }

    }

    // Create an adapter for the drawer menu
    private class MenuAdapter extends BaseAdapter {
        private final LayoutInflater inflater;

        // LayoutInflater for MenuAdapter
        public MenuAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Row count follows drawerTitles. drawerIcons is indexed with the same position, so a
            // shorter icon array throws in getView.
            return drawerTitles.length;
        }

        @Override
        public Object getItem(int position) {
            // The position itself serves as both item and id.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // Custom getView for MenuAdapter
        @SuppressLint("InflateParams")
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // Recycled rows are reused as they are, so text and icon are set below for every row,
            // not only for new ones.
            if (convertView == null) {
                // Inflate a new item layout if convertView is null
                convertView = inflater.inflate(R.layout.kesho, null);
            }

            // Find the text view and image view within the item layout.
            TextView title = convertView.findViewById(R.id.txtLst);
            ImageView icon = convertView.findViewById(R.id.imgLst);

            // Set the text and icon for the item based on the current position
            title.setText(drawerTitles[position]);
            icon.setImageResource(drawerIcons[position]);

            return convertView;
        }
    }

    // Handle NavigationDrawer item clicks
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Handle the menu item selection.
            handleMenuItem(position);
        }

        private void handleMenuItem(final int position) {
            // Positions are shifted by the header: 1 to 5 map to drawerTitles[0] to [4]. The
            // version row at 6 and the header fall to default, which leaves the drawer open.
            switch (position) {
                // Handle the "Lesson List" menu item selection
                case 1:
                    // Same as the first grid item: the list screen is started, and the
                    // interstitial shows only if it has loaded.
                    startActivity(new Intent(Asl.this, Litem.class));
                    if (Adivery.isLoaded(adUnitId)) {
                        Adivery.showAd(adUnitId);
                    }
                    break;
                // Handle the "Settings" menu item selection
                case 2:
                    startActivity(new Intent(Asl.this, Sett.class));
                    break;
                // Handle the "Share" menu item selection
                case 3:
                    // The share result is ignored. On failure nothing is shown and the drawer
                    // still closes.
                    shareApp(Asl.this, getPackageName(), "برنامه را با دوستان خود به اشتراک بگذارید");
                    break;
                // Handle the "Other apps" menu item selection
                case 4:
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));
                    break;
                // Handle the "Privacy policies" menu item selection
                case 5:
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://apps.example/privacy-policy.html")));
                    break;
                // Other items leave the drawer open
                default:
                    return;
            }

            // Close the drawer
            drawerLayout.closeDrawers();
        }
    }

    // Empty implementation of onAnimationEnd method from the Animation.AnimationListener interface
    @Override
    public void onAnimationEnd(Animation animation) {
        // This method is called after the animation ends
    }

    // Empty implementation of onAnimationRepeat method from the Animation.AnimationListener interface
    @Override
    public void onAnimationRepeat(Animation animation) {
        // This method is called whenever the animation repeats
    }

    // Empty implementation of onAnimationStart method from the Animation.AnimationListener interface
    @Override
    public void onAnimationStart(Animation animation) {
        // This method is called before the animation starts
    }


}
