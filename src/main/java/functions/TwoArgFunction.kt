package functions

/** A function of two arguments, e.g. an adapter's (view holder, position) callback. */
interface TwoArgFunction : (Any?, Any?) -> Any?
