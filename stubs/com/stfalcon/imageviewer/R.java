// Stand-in for the R class of StfalconImageViewer (com.stfalcon.imageviewer), not served by Maven
// Central: the names the app uses, looked up among the app's resources (res/values/library_standins.xml).
package com.stfalcon.imageviewer;

import android.content.Context;

import appcontext.AppContextProvider;

public final class R {
    private R() {}

    private static int find(String type, String name) {
        Context context = AppContextProvider.getContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static final class id {
        public static final int photo_text_title = find("id", "photo_text_title");
    }

    public static final class string {
        public static final int library_name = find("string", "library_name");
    }
}
