package ixtatro.tamrin.aval;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import java.io.UnsupportedEncodingException;

// The Dini class is an Activity that shows a PDF and listens for its page changes
public class Dini extends Activity implements OnPageChangeListener {

    // A PDFView object
    private PDFView pdfView;

    // The name of the PDF file to be displayed
    private String pdfFileName = "dini.pdf";
    // The current page number
    private int currentPage = 0;
    // An integer to store the background color
    public int backgroundColor;
    // The decoded value handed to the PDF configurator
    String pdfPassword;

    /**
     * super is not called. The current page is saved under the key Dini in shpre, and the screen
     * finishes directly. This key must match the one read in onCreate.
     */
    @Override
    public void onBackPressed() {
        // Store the current page number in the SharedPreferences
        SharedPreferences sharedPreferences = this.getSharedPreferences("shpre", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("Dini", pdfView.getCurrentPage());
        // commit writes synchronously, so the page is stored before finish runs.
        editor.commit();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_layout);
        // Initialize the PDFView object
        pdfView = findViewById(R.id.pdfView);
        // Check if the device is running Android Lollipop (API level 21) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The bar colour setters exist only from API 21 and need
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect.
            Window window = getWindow();
            Drawable background = getResources().getDrawable(R.drawable.toolbar_bg);
            // Draw a translucent background for the status bar
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Set the status bar and navigation bar colors to transparent
            window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
            window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
        // If the user enabled the "Remember last page" option, retrieve the last page number
        if (Sett.isRememberPageEnabled(getApplicationContext())) {
            // Without the remember-page setting, currentPage stays 0 and the book opens at its
            // first page. The stored value is zero-based.
            SharedPreferences preferences = this.getSharedPreferences("shpre", MODE_PRIVATE);
            currentPage = preferences.getInt("Dini", currentPage);
        }
        // Decode the Base64 value
        byte[] data = Base64.decode("dGFtYTQ2MjI0OTc4Lg==", Base64.DEFAULT);
        // UTF-8 is supported on every Java platform, so the catch is not expected to run; if it
        // did, pdfPassword would stay null. Both currentPage and pdfPassword must be set before
        // the chain below reads them.
        try {
            pdfPassword = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Load the PDF file into the PDFView object
        (Sett.isExtendedViewEnabled(getApplicationContext()) ? pdfView.fromAsset(pdfFileName).onPageChange(this)
                .onError(new PdfEventListener(this))
                .swipeHorizontal(true)
                .pageSnap(true)
                .autoSpacing(true)
                .defaultPage(currentPage).pageFling(true)
                : pdfView.fromAsset(pdfFileName).onPageChange(this).defaultPage(currentPage)
                .onError(new PdfEventListener(this)))
                .enableAnnotationRendering(true).password(pdfPassword).load();

        // Set the background color of the PDF view based on saved preferences
        SharedPreferences prefs = getApplicationContext().getSharedPreferences("Sett", MODE_PRIVATE);
        // Falls back to white when no colour is stored under colBg.
        backgroundColor = prefs.getInt("colBg", Color.WHITE);
        pdfView.setBackgroundColor(backgroundColor);

        // Sets an OnClickListener for the "Jump To Page" button
        ImageView jumpBtn = findViewById(R.id.btnJump);
        jumpBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Creates a new Dialog and sets its content view and title
                final Dialog dialog = new Dialog(Dini.this, R.style.custom_window);
                dialog.setContentView(R.layout.jump);
                dialog.setTitle("انتخاب صفحه");

                // Configures the dialog's window and shows it on the screen
                Window dialogWindow = dialog.getWindow();
                // Clearing these flags and requesting an always-visible soft input before show()
                // makes the keyboard appear for the page field as soon as the dialog opens.
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                dialog.show();

                // Gets a reference to the EditText view within the dialog
                final EditText pageEdit = dialog.findViewById(R.id.goEdt);
                pageEdit.requestFocus();

                // Sets an OnClickListener for the "Go" button
                Button jumpGo = dialog.findViewById(R.id.goBtn);
                jumpGo.setOnClickListener(new View.OnClickListener() {
                    // Typed page numbers are one-based and stored zero-based: entering 5 sets
                    // currentPage to 4. Empty input keeps the dialog open, and the field is
                    // cleared either way. Text that is not a whole number makes parseInt throw
                    // NumberFormatException.
                    public void onClick(View v) {
                        // Checks if the EditText is not empty
                        if (pageEdit.getText().length() > 0) {
                            // Retrieves the page number entered by the user
                            currentPage = Integer.parseInt(pageEdit.getText().toString().trim()) - 1;
                            // Goes to the specified page in the PDF viewer
                            pdfView.jumpTo(currentPage);
                            dialog.dismiss();
                        }
                        pageEdit.setText("");
                    }
                });

                // Sets an OnEditorActionListener for the EditText
                pageEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Every editor action returns true, so keyboard actions are always
                        // consumed. Done on an empty field leaves the dialog open.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            if (pageEdit.getText().length() < 1) {
                                return true;
                            } else {
                                // Retrieves the page number entered by the user
                                currentPage = Integer.parseInt(pageEdit.getText().toString().trim()) - 1;
                                // Goes to the specified page in the PDF viewer
                                pdfView.jumpTo(currentPage);
                                pageEdit.setText("");
                                dialog.dismiss();
                            }
                        }
                        // Returns true to indicate that the event has been handled
                        return true;
                    }
                });
            }
        });

        // If silent mode is activated, flag the window to keep it awake
        if(prefs.getBoolean("silent?", true)) {
            // The default is true, so the screen stays on unless silent? has been stored as false.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // Sets up an onClickListener for the back button
        ImageView backpdf = findViewById(R.id.btnBack);
        backpdf.setOnClickListener(new View.OnClickListener() {
            // This method is called when the back button is clicked
            public void onClick(View v) {
                // Store the current page number in the SharedPreferences
                SharedPreferences sharedPreferences = getSharedPreferences("shpre", MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Same key and synchronous commit as onBackPressed, so both ways out record the
                // page.
                editor.putInt("Dini", pdfView.getCurrentPage());
                editor.commit();
                // Finish the current activity and return to the previous activity
                finish();
            }
        });

    } // end of onCreate method

    /**
     * Only ever switches night mode on; nothing in this class turns it off. While the setting is
     * enabled, each call applies it again.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
        // If the user has enabled the night mode option, enable it in the PDFView object
        if (Sett.isNightModeEnabled(getApplicationContext())) {
            pdfView.setNightMode(true);
        }
    }

} // end of Dini class
