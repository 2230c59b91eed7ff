package hh

/**
 * Marker of the app's shared helper holders (app.graphics.vector.PathUtils).
 */
interface Component
