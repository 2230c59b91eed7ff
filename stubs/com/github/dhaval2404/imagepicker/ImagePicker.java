// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker), not served by Maven Central: the
// options the app hands to ImagePickerActivity. Decompiled callers name the builder
// picker.ImagePickerBuilder / ImagePickerRequest / PickerOptions and ImageProvider
// pickersource.ImageSource / PickSource (imageSource = provider, cropEnabled = crop,
// maxFileSize = maxSize, extras() / buildExtras() = getBundle()).
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.os.Bundle;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public final class ImagePicker {
    /** Request code the app starts ImagePickerActivity with. */
    public static final int REQUEST_CODE = 2404;
    /** Result code of a failed pick; the message is in EXTRA_ERROR. */
    public static final int RESULT_ERROR = 64;
    public static final String EXTRA_ERROR = "extra.error";

    static final String EXTRA_PROVIDER = "extra.image_provider";
    static final String EXTRA_IMAGE_PATH = "extra.image_path";
    static final String EXTRA_CROP = "extra.crop";
    static final String EXTRA_FREE_STYLE_CROP = "extra.free_style_crop";
    static final String EXTRA_RATIO_X = "extra.ratio_x";
    static final String EXTRA_RATIO_Y = "extra.ratio_y";
    static final String EXTRA_MAX_SIZE = "extra.max_size";
    static final String EXTRA_MAX_WIDTH = "extra.max_width";
    static final String EXTRA_MAX_HEIGHT = "extra.max_height";

    private ImagePicker() {}

    public static final class Builder {
        public final Activity activity;
        public ImageProvider provider = ImageProvider.BOTH;
        /** A file to crop and compress instead of picking one. */
        public String imagePath;
        public boolean crop;
        /** Crop to no fixed ratio: the image keeps its shape. */
        public boolean freeStyleCrop;
        /** Largest file size of the result in bytes; 0 for no limit. */
        public long maxSize;
        /** Largest width and height of the result in pixels; 0 for no limit. */
        public int maxWidth;
        public int maxHeight;
        private float ratioX;
        private float ratioY;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Offers the aspect ratio x:y (0:0 for the original shape) for cropping; the one added
         * with selected true is used.
         */
        public Builder addAspectRatio(String title, float x, float y, boolean selected) {
            if (selected) {
                ratioX = x;
                ratioY = y;
            }
            return this;
        }

        /** The extras of the Intent that starts ImagePickerActivity. */
        public Bundle getBundle() {
            Bundle bundle = new Bundle();
            bundle.putSerializable(EXTRA_PROVIDER, provider);
            bundle.putString(EXTRA_IMAGE_PATH, imagePath);
            bundle.putBoolean(EXTRA_CROP, crop);
            bundle.putBoolean(EXTRA_FREE_STYLE_CROP, freeStyleCrop);
            bundle.putFloat(EXTRA_RATIO_X, ratioX);
            bundle.putFloat(EXTRA_RATIO_Y, ratioY);
            bundle.putLong(EXTRA_MAX_SIZE, maxSize);
            bundle.putInt(EXTRA_MAX_WIDTH, maxWidth);
            bundle.putInt(EXTRA_MAX_HEIGHT, maxHeight);
            return bundle;
        }
    }
}
