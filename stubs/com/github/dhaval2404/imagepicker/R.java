// Stand-in for the R class of ImagePicker (com.github.dhaval2404.imagepicker), not served by Maven
// Central: the names the app uses, looked up among the app's resources
// (res/layout/dialog_choose_app.xml, res/values/library_standins.xml).
package com.github.dhaval2404.imagepicker;

import android.content.Context;

import appcontext.AppContextProvider;

public final class R {
    private R() {}

    private static int find(String type, String name) {
        Context context = AppContextProvider.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static final class id {
        public static final int lytCameraPick = find("id", "lytCameraPick");
        public static final int lytGalleryPick = find("id", "lytGalleryPick");
    }

    public static final class layout {
        public static final int dialog_choose_app = find("layout", "dialog_choose_app");
    }

    public static final class string {
        public static final int title_choose_image_provider = find("string", "title_choose_image_provider");
        public static final int action_cancel = find("string", "action_cancel");
    }
}
