/*
 * Declares an interface with no methods that classes can implement.
 */
package com.mivavan.app.ui.file;

public interface Marker {
}
