/*
 * Implementers supply the names as an array of strings.
 */
package ga

/**
 * Names of the variables a function can fill in (date, clipboard, comment, cursor or random).
 */
interface MathFunction {
    fun getVariableNames(): Array<String>
}
