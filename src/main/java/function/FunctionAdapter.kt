/*
 * invoke forwards to function and returns its result unchanged.
 */
package function

/** Runs [function] as a callback that takes no argument; [kind] names the caller's use. */
class FunctionAdapter(private val function: () -> Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = function()
}
