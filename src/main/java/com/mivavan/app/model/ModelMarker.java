/*
 * Interface with no members, usable only as a type marker.
 */
package com.mivavan.app.model;

public interface ModelMarker {
}
