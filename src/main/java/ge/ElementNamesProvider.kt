/*
 * toDescriptorArray copies the list with toTypedArray, so later changes to the list do not reach
 * the array. The unchecked cast only changes the array's static element type.
 */
package ge

import kotlinx.serialization.descriptors.SerialDescriptor

/*** 提供描述类元素名集合 */
interface ElementNamesProvider {
    val elementNames: Set<String>
}

/**
 * Copies the list into an array; a null or empty list gives an empty array.
 */
@Suppress("UNCHECKED_CAST")
fun toDescriptorArray(list: List<SerialDescriptor?>?): Array<SerialDescriptor> =
    (list?.toTypedArray() ?: emptyArray<SerialDescriptor?>()) as Array<SerialDescriptor>
