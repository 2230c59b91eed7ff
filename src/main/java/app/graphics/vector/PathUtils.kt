/*
 * Static helpers on the companion object, exposed to Java through @JvmStatic, that bundle short
 * call sequences: building Compose vector paths on a PathBuilder, joining strings with objects,
 * getting Kotlin reflection objects, and appending values to a StringBuilder before passing its
 * whole text to PackingUtils.log. No helper keeps state. Each one works only on the builder, map
 * or stream passed in, which the caller owns and sees changed.
 */
package app.graphics.vector

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import hh.Component
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1
import okio.Path
import org.apache.commons.compress.harmony.pack200.PackingUtils
import si.Entry
import java.io.IOException
import java.io.OutputStream
import java.util.HashMap

abstract class PathUtils : Component {

    companion object {

        @JvmStatic
        fun createPathBuilder(x: Float, y: Float): PathBuilder {
            val builder = PathBuilder()
            builder.moveTo(x, y)
            return builder
        }

        @JvmStatic
        fun concatWithObject(s: String, entry: Entry): String = StringBuilder(s)
            .append(entry)
            .toString()

        @JvmStatic
        fun appendClassName(factory: ReflectionFactory, c: Class<*>, builder: StringBuilder): String {
            // The caller's builder is changed, and the returned string holds everything it already
            // contained plus the class.
            builder.append(factory.getOrCreateKotlinClass(c))
            return builder.toString()
        }

        @JvmStatic
        fun concatWithPath(path: Path, s: String): String = StringBuilder(s)
            .append(path)
            .toString()

        @JvmStatic
        @Throws(IOException::class)
        fun writeBytesAndStart(s: String, bytes: ByteArray, stream: OutputStream): StringBuilder {
            stream.write(bytes)
            return StringBuilder(s)
        }

        @JvmStatic
        fun addRelativeCurve(builder: PathBuilder, dx1: Float, dy1: Float, dx2: Float, dy2: Float): List<PathNode> {
            builder.reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
            builder.close()
            return builder.nodes
        }

        @JvmStatic
        fun findMethodHandle(c: Class<*>, s: String, s1: String, i: Int, factory: ReflectionFactory): KProperty1<*, *> {
            return factory.property1(PropertyReference1Impl(c, s, s1, i))
        }

        @JvmStatic
        fun putLiteralPair(i: Int, map: HashMap<String, Any>, s: String, i1: Int, s1: String) {
            map[s] = i
            map[s1] = i1
        }

        @JvmStatic
        fun lineToAndClose(builder: PathBuilder, x: Float, y: Float, dy: Float) {
            builder.lineTo(x, y)
            builder.verticalLineToRelative(dy)
            builder.close()
        }

        @JvmStatic
        fun horizontalVerticalLine(builder: PathBuilder, x: Float, y: Float, dx: Float, dy: Float) {
            builder.moveTo(x, y)
            builder.horizontalLineToRelative(dx)
            builder.verticalLineToRelative(dy)
        }

        @JvmStatic
        fun checkNull(o: Any?) {
            if (o != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun logFourParts(builder: StringBuilder, i: Int, s: String, i1: Int, s1: String) {
            builder.append(i)
            builder.append(s)
            builder.append(i1)
            builder.append(s1)
            PackingUtils.log(builder.toString())
        }

        @JvmStatic
        fun logTwoParts(builder: StringBuilder, s: String, i: Int) {
            builder.append(i)
            builder.append(s)
            PackingUtils.log(builder.toString())
        }

        @JvmStatic
        fun logListSize(list: List<Any?>, builder: StringBuilder, s: String) {
            builder.append(list.size)
            builder.append(s)
            PackingUtils.log(builder.toString())
        }
    }
}
