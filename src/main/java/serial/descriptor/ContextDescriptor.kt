/*
 * Wraps a GeneratedDescriptor so the same structure is reported under a name that also carries a
 * KClass, reading element data straight from the original's arrays, so an index out of range
 * throws.
 */
package serial.descriptor

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor

/*** 上下文描述符，附带对应的 KClass */
class ContextDescriptor(
    val original: GeneratedDescriptor,
    val kClass: KClass<*>
) : SerialDescriptor {
    /**
     * For an original named Foo and a class whose simpleName is Bar this gives "Foo<Bar>"; a null
     * simpleName prints as "null".
     */
    override val serialName = "${original.serialName}<${kClass.simpleName}>"
    override val kind  get() = original.kind
    override val isNullable = false
    override val elementsCount get() = original.elementsCount
    override fun getElementName(index: Int): String = original.elementNameArray[index]
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun equals(other: Any?) = other is ContextDescriptor && original == other.original && kClass == other.kClass
    override fun getElementDescriptor(index: Int) = original.elementDescriptors[index]
    override fun isElementOptional(index: Int) = original.elementOptional[index]
    /**
     * Equal wrappers have equal originals and so an equal serialName, which keeps this hash
     * consistent with equals.
     */
    override fun hashCode() = kClass.hashCode() * 31 + serialName.hashCode()
    override fun toString() = "ContextDescriptor(kClass: $kClass, original: $original)"
}
