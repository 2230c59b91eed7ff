package callback

/** A callback with one argument: the app's name for kotlin's Function1. */
interface IntCallback : (Any?) -> Any?
