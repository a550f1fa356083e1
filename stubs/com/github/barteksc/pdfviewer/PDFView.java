// Stand-in for the PDF view, a renderer that is not rebuilt here: it draws no pages, but opens the
// document for real with PDFBox, learns its page count and keeps the current page and options.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.InputStream;

public class PDFView extends View {
    private Configurator configurator;
    private int currentPage;
    private int pageCount;
    private boolean nightMode;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Starts the configuration of the document read from the asset of that name
    public Configurator fromAsset(String assetName) {
        configurator = new Configurator(assetName);
        return configurator;
    }

    // Goes to the page, kept within the document, and tells the page-change listener
    public void jumpTo(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (configurator.pageChangeListener != null) {
            configurator.pageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setNightMode(boolean nightMode) {
        // Only stored here, whereas the library also draws pages with inverted colours in night
        // mode.
        this.nightMode = nightMode;
    }

    public boolean isNightMode() {
        return nightMode;
    }

    public Configurator getConfigurator() {
        return configurator;
    }

    public class Configurator {
        public final String assetName;
        // The boolean options, kept as they are set
        public boolean swipeHorizontal, pageSnap, autoSpacing, pageFling, annotationRendering;
        private OnPageChangeListener pageChangeListener;
        private OnErrorListener errorListener;
        private int defaultPage;
        private String password;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        public Configurator onPageChange(OnPageChangeListener pageChangeListener) {
            this.pageChangeListener = pageChangeListener;
            return this;
        }

        public Configurator onError(OnErrorListener errorListener) {
            this.errorListener = errorListener;
            return this;
        }

        public Configurator swipeHorizontal(boolean value) {
            swipeHorizontal = value;
            return this;
        }

        public Configurator pageSnap(boolean value) {
            pageSnap = value;
            return this;
        }

        public Configurator autoSpacing(boolean value) {
            autoSpacing = value;
            return this;
        }

        public Configurator pageFling(boolean value) {
            pageFling = value;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean value) {
            annotationRendering = value;
            return this;
        }

        public Configurator defaultPage(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator password(String password) {
            this.password = password;
            return this;
        }

        // Opens the document and goes to the default page; a failure goes to the error listener
        public void load() {
            // Unlike the library, which decodes on a background task, this stub reads and parses
            // the whole document on the calling thread before returning.
            try (InputStream in = getContext().getAssets().open(assetName);
                 PDDocument document = Loader.loadPDF(in.readAllBytes(), password)) {
                pageCount = document.getNumberOfPages();
            } catch (Exception e) {
                if (errorListener != null) {
                    errorListener.onError(e);
                }
                return;
            }
            jumpTo(defaultPage);
        }
    }
}
