package functions

/** A callback with three arguments: the app's name for kotlin's Function3. */
interface ComposableContent : (Any?, Any?, Any?) -> Any?
