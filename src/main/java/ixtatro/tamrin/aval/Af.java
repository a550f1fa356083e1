package ixtatro.tamrin.aval;

import android.app.Application;

import com.adivery.sdk.Adivery;

// The Af class is a customized Application class in Android
public class Af extends Application {
    /**
     * Runs once per process before any activity starts, so the ad SDK is configured before any
     * screen prepares or loads an ad.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        // Adivery.configure() is a method used to configure the Adivery advertising SDK
        // It takes two parameters: the first is the application context obtained from
        // getApplicationContext(), and the second is a unique key provided by Adivery for
        // your application.
        Adivery.configure((Application) getApplicationContext(), "YOUR_ADIVERY_APP_ID");
    }
}
