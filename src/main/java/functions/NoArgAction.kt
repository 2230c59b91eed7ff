package functions

/** A callback without arguments: the app's name for kotlin's Function0. */
interface NoArgAction : () -> Any?
