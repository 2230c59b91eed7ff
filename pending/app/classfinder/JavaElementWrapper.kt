package app.classfinder

import ec.JavaElementImpl
import yb.SourceElement

/**
 * Exposes a JavaElementImpl as a SourceElement; toString prefixes the wrapper class name.
 */
class JavaElementWrapper(
    val javaElement: JavaElementImpl
) : SourceElement {
    override fun toString(): String = "${JavaElementWrapper::class.java.name}: $javaElement"
}
