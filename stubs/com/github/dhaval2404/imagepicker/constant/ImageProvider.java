// Stand-in for ImagePicker (com.github.dhaval2404.imagepicker), not served by Maven Central:
// where the image comes from.
package com.github.dhaval2404.imagepicker.constant;

public enum ImageProvider {
    GALLERY,
    CAMERA,
    /** Let the user choose between camera and gallery. */
    BOTH
}
