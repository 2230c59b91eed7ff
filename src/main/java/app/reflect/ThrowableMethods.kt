/*
 * Looks up Throwable's suppressed-exception methods once, by reflection, when the object is
 * initialised. Each lookup yields null if no matching method exists.
 */
package app.reflect

import java.lang.reflect.Method

object ThrowableMethods {
    private val methods: Array<Method> = Throwable::class.java.methods

    /**
     * Only the overload that takes exactly one Throwable parameter matches.
     */
    val addSuppressedMethod: Method? = methods.find { method ->
        method.name == "addSuppressed" &&
            method.parameterTypes.let { params ->
                params.size == 1 && params[0] == Throwable::class.java
            }
    }

    val getSuppressedMethod: Method? = methods.find {
        it.name == "getSuppressed"
    }
}
