package callbacks

/** A function of five arguments, as the text-column visitors of the reader take them. */
interface TernaryFunction : (Any?, Any?, Any?, Any?, Any?) -> Any?
