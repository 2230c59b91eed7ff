/*
 * Declares a final class with no members and therefore no state.
 */
package com.mivavan.app.ui.bookcat;

public final class EmptyMarker {
}
