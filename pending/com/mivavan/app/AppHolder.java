package com.mivavan.app;

/**
 * Holds the App instance so it can be handed out through the two small interfaces it implements.
 */
public final class AppHolder implements n8.b_2, n8.a_2 {

    public final App app;

    public AppHolder(App app) {
        this.app = app;
    }
}
