package app.visibility

import bc.ValueParameterDescriptorImpl
import ib.IntCallback
import yb.ValueParameterDescriptor

object DeclaresDefaultValueFunction : IntCallback {
    operator fun invoke(
        parameter: ValueParameterDescriptor
    ): Boolean {
        val implementation = parameter as ValueParameterDescriptorImpl
        return implementation.declaresDefaultValue()
    }

    /**
     * Untyped IntCallback entry; non-ValueParameterDescriptor input throws ClassCastException, and
     * the Boolean result is boxed.
     */
    override operator fun invoke(
        input: Any
    ): Any {
        val parameter = input as ValueParameterDescriptor
        return this(parameter)
    }
}
