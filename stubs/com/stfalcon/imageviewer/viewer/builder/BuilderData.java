// Stand-in for StfalconImageViewer (com.stfalcon.imageviewer), not served by Maven Central: what
// the viewer shows. Decompiled callers import it as imageviewer.ImageViewerBuilder.
package com.stfalcon.imageviewer.viewer.builder;

import android.view.View;

import com.stfalcon.imageviewer.listeners.OnImageChangeListener;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

/**
 * This stub holds only images, loader, start position, open animation, overlay and change
 * listener, whereas StfalconImageViewer's builder also sets background colour, image margins,
 * zooming and swipe-to-dismiss.
 */
public class BuilderData<T> {
    private final List<T> images;
    private final ImageLoader<T> imageLoader;
    private int startPosition;
    private boolean navigateFromBottomOnShow = true;
    private View overlayView;
    private OnImageChangeListener imageChangeListener;

    public BuilderData(List<T> images, ImageLoader<T> imageLoader) {
        this.images = images;
        this.imageLoader = imageLoader;
    }

    public List<T> getImages() {
        return images;
    }

    public ImageLoader<T> getImageLoader() {
        return imageLoader;
    }

    public int getStartPosition() {
        return startPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    public boolean getNavigateFromBottomOnShow() {
        return navigateFromBottomOnShow;
    }

    /** Whether the viewer slides in from the bottom when it opens. */
    public void setNavigateFromBottomOnShow(boolean navigateFromBottomOnShow) {
        this.navigateFromBottomOnShow = navigateFromBottomOnShow;
    }

    public View getOverlayView() {
        return overlayView;
    }

    /** A view drawn over the images, e.g. a page counter. */
    public void setOverlayView(View overlayView) {
        this.overlayView = overlayView;
    }

    public OnImageChangeListener getImageChangeListener() {
        return imageChangeListener;
    }

    public void setImageChangeListener(OnImageChangeListener imageChangeListener) {
        this.imageChangeListener = imageChangeListener;
    }
}
