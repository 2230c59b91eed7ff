/*
 * Implements the deserialization error reporter by failing fast. A visibility that cannot be
 * inferred, or a class hierarchy that cannot be completed, throws IllegalStateException instead of
 * being recorded. The class also converts a JavaElement into a JavaElementWrapper source element.
 */
package app.classfinder

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement as JavaElementImpl
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaElement
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter as ResolutionErrorReporter

class ErrorReporter : ResolutionErrorReporter {
    fun wrapJavaElement(
        javaElement: JavaElement
    ): JavaElementWrapper {
        // The unchecked cast throws ClassCastException for any JavaElement that is not the
        // reflection-backed implementation.
        val element = javaElement as JavaElementImpl
        return JavaElementWrapper(element)
    }

    override fun reportCannotInferVisibility(
        descriptor: CallableMemberDescriptor
    ) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    override fun reportIncompleteHierarchy(
        classDescriptor: ClassDescriptor,
        list: List<String>
    ) {
        // The message includes the class name and the list of class names that could not be
        // resolved.
        throw IllegalStateException("Incomplete hierarchy for class ${classDescriptor.name}, unresolved classes $list")
    }

    companion object {
        /**
         * These are two distinct instances of identical, stateless behaviour.
         */
        val instanceFirst = ErrorReporter()
        val instanceSecond = ErrorReporter()
    }
}
