/*
 * Collects per-element data in four parallel lists that must grow together, so index i of each
 * list describes the same element; annotations holds the descriptor's own annotations.
 */
package serial.descriptor

import kotlinx.serialization.descriptors.SerialDescriptor

/*** GeneratedDescriptor 的构建器：按元素顺序收集名字、描述类、注解与可选标记 */
class DescriptorBuilder(val serialName: String) {
    var annotations: List<Annotation> = emptyList()
    val elementNames: MutableList<String> = ArrayList()
    val elementDescriptors: MutableList<SerialDescriptor> = ArrayList()
    val elementAnnotations: MutableList<List<Annotation>> = ArrayList()
    val elementOptional: MutableList<Boolean> = ArrayList()
}
