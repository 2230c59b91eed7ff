/*
 * Adapts a reflection-backed Java element into a SourceElement. It always reports NO_SOURCE_FILE
 * as the containing file.
 */
package app.classfinder

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.descriptors.SourceFile
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaElement as JavaElementImpl

class JavaElementWrapper(
    val javaElement: JavaElementImpl
) : SourceElement {
    override fun getContainingFile(): SourceFile = SourceFile.NO_SOURCE_FILE

    /**
     * The string shows the wrapper's class name followed by the wrapped element.
     */
    override fun toString(): String = "${JavaElementWrapper::class.java.name}: $javaElement"
}
