/*
 * Holds a serial descriptor built from a DescriptorBuilder, copying the builder's element lists
 * into arrays once at construction so lookups by index are plain array reads. Names map to indices
 * through elementIndices, equality looks at structure rather than element names, and the hash code
 * is computed on first use and then cached.
 */
package serial.descriptor

import ge.ElementNamesProvider
import ge.toDescriptorArray
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.encoding.CompositeDecoder

/*** 由 DescriptorBuilder 构建的描述类 */
public class GeneratedDescriptor(
    override val serialName: String,
    override val kind: SerialKind,
    override val elementsCount: Int,
    typeParameters: List<SerialDescriptor?>,
    builder: DescriptorBuilder
) : SerialDescriptor, ElementNamesProvider {
    public override val annotations = builder.annotations
    public override val elementNames: Set<String> = builder.elementNames.toHashSet()

    public val elementNameArray: Array<String> = builder.elementNames.toTypedArray()
    public val elementDescriptors: Array<SerialDescriptor> = toDescriptorArray(builder.elementDescriptors)
    public val elementAnnotations: Array<List<Annotation>> = builder.elementAnnotations.toTypedArray()
    public val elementOptional: BooleanArray = builder.elementOptional.toBooleanArray()
    /**
     * If a name appears twice, associate keeps the later index.
     */
    public val elementIndices: Map<String, Int> = elementNameArray.withIndex().associate { it.value to it.index }
    public val typeParameterDescriptors: Array<SerialDescriptor> = toDescriptorArray(typeParameters)
    /**
     * lazy in its default synchronized mode runs hashCodeImpl once, even when several threads ask
     * at the same time.
     */
    public val hashCodeLazy = lazy(::hashCodeImpl)

    override fun getElementName(index: Int): String {
        return elementNameArray[index]
    }

    /**
     * A name not present gives CompositeDecoder.UNKNOWN_NAME instead of throwing.
     */
    override fun getElementIndex(name: String): Int = elementIndices[name] ?: CompositeDecoder.UNKNOWN_NAME

    override fun getElementAnnotations(index: Int): List<Annotation> = elementAnnotations[index]

    override val isNullable: Boolean
        get() = false

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return elementDescriptors[index]
    }

    override fun isElementOptional(index: Int): Boolean {
        return elementOptional[index]
    }

    /**
     * Element names and annotations are not compared. Two descriptors with the same serialName,
     * type parameters, and per-element serialName and kind are equal even if their fields are
     * named differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GeneratedDescriptor) return false
        if (serialName != other.serialName) return false
        if (!typeParameterDescriptors.contentEquals(other.typeParameterDescriptors)) return false
        if (elementsCount != other.elementsCount) return false
        for (i in 0..<elementsCount) {
            if (elementDescriptors[i].serialName != other.getElementDescriptor(i).serialName) return false
            if (elementDescriptors[i].kind != other.getElementDescriptor(i).kind) return false
        }
        return true
    }

    override fun hashCode(): Int = hashCodeLazy.value

    /**
     * Uses only fields that equals compares. The xor-sum over elements ignores their order, so
     * reordered elements can collide, but equal descriptors always hash the same.
     */
    private fun hashCodeImpl(): Int {
        var result = serialName.hashCode()
        result = 31 * result + typeParameterDescriptors.contentHashCode()
        result = 31 * result + elementsCount.hashCode()
        result = 31 * result + elementDescriptors.sumOf { it.serialName.hashCode() xor it.kind.hashCode() }
        return result
    }

    /**
     * With serialName Point and elements x and y whose descriptors are named kotlin.Int, this
     * gives "Point(x: kotlin.Int, y: kotlin.Int)".
     */
    override fun toString(): String {
        return (0 until elementsCount).joinToString(", ", prefix = "$serialName(", postfix = ")",
            transform = { getElementName(it) + ": " + getElementDescriptor(it).serialName }
        )
    }
}
