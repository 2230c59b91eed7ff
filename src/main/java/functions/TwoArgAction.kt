package functions

/** A callback with two arguments (Compose content lambdas take the composer and the changed flags). */
interface TwoArgAction : (Any?, Any?) -> Any?
