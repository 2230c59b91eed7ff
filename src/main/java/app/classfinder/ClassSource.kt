/*
 * Pairs a loaded class with its Kotlin class header, and derives the class file's resource path
 * from the class name.
 */
package app.classfinder

import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader as ClassHeader

class ClassSource(
    val jClass: Class<*>,
    val location: ClassHeader
) {
    /**
     * For example, "a.b.Outer$Inner" maps to "a/b/Outer$Inner.class".
     */
    val classFilePath: String
        get() {
            return jClass.name.replace('.', '/') + ".class"
        }

    /**
     * Equality and hash use only jClass, so two instances with different headers count as equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ClassSource && this.jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "${ClassSource::class.java.name}: $jClass"
}
