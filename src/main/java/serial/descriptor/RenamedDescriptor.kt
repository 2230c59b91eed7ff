/*
 * Presents an existing descriptor under a different serialName and passes kind, nullability and
 * every element query to original unchanged. Descriptor-level annotations are not passed on, so
 * they come from the SerialDescriptor default, and equals and hashCode stay by identity.
 */
package serial.descriptor

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/*** 使用新名字序列化描述类 */
public class RenamedDescriptor(override val serialName: String, val original: SerialDescriptor) : SerialDescriptor {
    override val kind: SerialKind get() = original.kind
    override val isNullable: Boolean get() = original.isNullable
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}
