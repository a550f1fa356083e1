package ixtatro.tamrin.aval;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.adivery.sdk.AdiveryBannerAdView;

// Contact class extends Activity and handles contact information
public class Contact extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tamas);

        // Check if the device is running Android Lollipop (API level 21) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The bar colour setters exist only from API 21, hence the check. They take effect
            // only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, and the window background shows
            // through the transparent bars.
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.toolbar_bg);
            // Draw a translucent background for the status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Set the status bar and navigation bar colors to transparent
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }

        // Set the "Contact" button click listener
        Button contact = findViewById(R.id.btnContact);
        contact.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Get the text entered by the user
                EditText mailMsg = findViewById(R.id.edtMain);
                // An empty message is still sent, with an empty body.
                String message = mailMsg.getText().toString();
                /* Create the email message with a recipient, subject, and body
                the app name gets called from strings.xml */
                String uriText = "mailto:contact@apps.example?&subject="+ Uri.encode(getResources().getString(R.string.app_name)) + "&body=" + Uri.encode(message);
                // ACTION_SENDTO with a mailto URI limits the choice to email apps. Subject and
                // body are Uri.encode'd so spaces, & and non-ASCII text do not break the query.
                Intent sendEmail = new Intent(Intent.ACTION_SENDTO);
                sendEmail.setData(Uri.parse(uriText));

                // Start the email client with the "Send Email" intent
                try {
                    // If no email app exists, the exception is swallowed and the tap does nothing
                    // visible.
                    startActivity(sendEmail);
                } catch (ActivityNotFoundException e) {
                    // No email client installed on the device
                }
            }
        });

        // Find and load an ad into the adView container
        AdiveryBannerAdView adView = findViewById(R.id.banner_ad);
        adView.loadAd();

        // Set the click listener for the back ImageView
        ImageView back = findViewById(R.id.menuBtn);
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Close the current activity and return to the previous screen
                finish();
            }
        });
    }
}
