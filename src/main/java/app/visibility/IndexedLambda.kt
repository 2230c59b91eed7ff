/*
 * Maps a descriptor to related descriptors, choosing the behaviour by kind. Kind 0 returns the
 * input's original, and any other kind returns the originals of all its overridden descriptors as
 * a list. Both import aliases name ValueParameterDescriptor.
 */
package app.visibility

import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as MemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor as Node2

class IndexedLambda(
    val kind: Int
) : Function1<Any, Any> {
    override operator fun invoke(input: Any): Any {
        when (kind) {
            0 -> {
                val node = input as Node2
                return node.getOriginal()
            }
            else -> {
                val descriptor = input as MemberDescriptor
                return descriptor.overriddenDescriptors.map { it.original }
            }
        }
    }

    companion object {
        /**
         * A shared instance that always runs the kind 0 branch.
         */
        val nodeLambda = IndexedLambda(0)
    }
}
