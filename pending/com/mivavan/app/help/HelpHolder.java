/*
 * Holds four shared lazy values, each made by DialogUtils.lazy from a LazyInitializer with its own
 * int key, 19 through 22.
 */
package com.mivavan.app.help;

import dialog.DialogUtils;
import initializer.LazyInitializer;
import lazy.LazyValue;

public abstract class HelpHolder {
    public static final LazyValue primaryLazy = DialogUtils.lazy(new LazyInitializer(19));
    public static final LazyValue secondaryLazy = DialogUtils.lazy(new LazyInitializer(20));
    public static final LazyValue tertiaryLazy = DialogUtils.lazy(new LazyInitializer(21));
    public static final LazyValue quaternaryLazy = DialogUtils.lazy(new LazyInitializer(22));
}
