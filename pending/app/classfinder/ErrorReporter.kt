package app.classfinder

import ec.JavaElementImpl
import app.reader.ResolutionErrorReporter
import oc.JavaElement
import yb.ClassDescriptor
import yb.MemberDescriptor
import java.util.ArrayList

class ErrorReporter : ResolutionErrorReporter {
    fun wrapJavaElement(
        javaElement: JavaElement
    ): JavaElementWrapper {
        // Unchecked cast: any other JavaElement implementation throws ClassCastException.
        val element = javaElement as JavaElementImpl
        return JavaElementWrapper(element)
    }

    /**
     * Both reports throw instead of recording, so an unresolved visibility or hierarchy aborts
     * resolution.
     */
    override fun reportCannotInferVisibility(
        descriptor: MemberDescriptor
    ) {
        throw IllegalStateException("Cannot infer visibility for $descriptor")
    }

    override fun reportIncompleteHierarchy(
        classDescriptor: ClassDescriptor,
        list: ArrayList<*>
    ) {
        throw IllegalStateException("Incomplete hierarchy for class ${classDescriptor.name}, unresolved classes $list")
    }

    companion object {
        val instanceFirst = ErrorReporter()
        val instanceSecond = ErrorReporter()
    }
}
