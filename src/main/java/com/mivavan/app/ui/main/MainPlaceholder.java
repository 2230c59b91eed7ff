/*
 * An empty final class with no fields, methods or declared constructors.
 */
package com.mivavan.app.ui.main;

public final class MainPlaceholder {}
