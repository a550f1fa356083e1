// Stand-in for the PDF view's page-change listener (a renderer that is not rebuilt here): told the
// new page and the page count whenever the page changes.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
