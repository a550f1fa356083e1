// Stand-in for the PDF view's error listener (a renderer that is not rebuilt here): told when the
// document can't be opened.
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {
    void onError(Throwable t);
}
