/*
 * Acts as a predicate that reports whether a value parameter declares a default value. A typed
 * overload sits beside the generic Function1 entry point.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.ValueParameterDescriptorImpl

object DeclaresDefaultValueFunction : Function1<Any, Any> {
    operator fun invoke(
        parameter: ValueParameterDescriptor
    ): Boolean {
        // Throws ClassCastException if the descriptor is not the Impl class.
        val implementation = parameter as ValueParameterDescriptorImpl
        return implementation.declaresDefaultValue()
    }

    /**
     * Casts the input and delegates to the typed overload. The Boolean result is returned boxed as
     * Any.
     */
    override operator fun invoke(
        input: Any
    ): Any {
        val parameter = input as ValueParameterDescriptor
        return this(parameter)
    }
}
