/*
 * An abstract class with an empty body, so it cannot be instantiated directly.
 */
package com.mivavan.app.help;

public abstract class HelpPlaceholder {
}
