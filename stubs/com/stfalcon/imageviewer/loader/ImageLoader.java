// Stand-in for StfalconImageViewer (com.stfalcon.imageviewer), not served by Maven Central.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

/** Puts [image] into the viewer's ImageView for it. */
public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
