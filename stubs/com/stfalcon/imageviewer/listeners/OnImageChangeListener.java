// Stand-in for StfalconImageViewer (com.stfalcon.imageviewer), not served by Maven Central.
package com.stfalcon.imageviewer.listeners;

/** Told the position of the image the viewer moved to. */
public interface OnImageChangeListener {
    void onImageChange(int position);
}
