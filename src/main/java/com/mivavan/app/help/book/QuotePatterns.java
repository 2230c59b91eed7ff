/*
 * Holds defaultIndex, fixed at zero; the static block also builds a Regex without keeping it.
 */
package com.mivavan.app.help.book;

import kotlin.text.Regex;

public abstract class QuotePatterns {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        new Regex("^[\"”“][^\"”“]+[\"”“]$");
    }
}
