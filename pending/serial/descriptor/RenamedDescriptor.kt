package serial.descriptor

import kb.TintUtils

/*** 使用新名字序列化描述类 */
public class RenamedDescriptor(override val serialName: String, val original: SerialDescriptor) : SerialDescriptor {
    /**
     * Everything except serialName delegates to original; with no equals or hashCode override,
     * equality is by identity.
     */
    override val kind: TintUtils get() = original.kind
    override val isNullable: Boolean get() = original.isNullable
    override val elementsCount: Int get() = original.elementsCount
    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}
