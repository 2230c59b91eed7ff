/*
 * Looks up a Kotlin class by its ClassId through the given class loader and wraps the class's
 * source location in a StreamCodec. It returns null when either the class or its location cannot
 * be found.
 */
package app.classfinder

import app.io.zip.StreamCodec
import com.mivavan.app.utils.CommonUtils
import gf.CloseUtils
import wc.JvmMetadataVersion
import xc.ClassId

class KotlinClassFinder(
    val classLoader: ClassLoader,
) {
    fun findKotlinClass(
        classId: ClassId,
        jvmMetadataVersion: JvmMetadataVersion
    ): StreamCodec? {
        // Nested class segments are joined with '$' to form the JVM binary name, so a relative
        // name Outer.Inner in package a.b becomes "a.b.Outer$Inner". A class in the root package
        // gets no prefix.
        val className = classId.relativeClassName.fqNameUnsafe.value.replace('.', '$')
        val fqName = classId.packageFqName
        val binaryName = if (fqName.fqNameUnsafe.isRoot) className else "${fqName}.${className}"
        val jClass = CommonUtils.findClass(classLoader, binaryName) ?: return null
        val location = CloseUtils.classSourceOf(jClass) ?: run {
            return null
        }
        return StreamCodec(location, 12)
    }
}
