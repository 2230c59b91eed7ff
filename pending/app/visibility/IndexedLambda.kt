package app.visibility

import ib.IntCallback
import yb.MemberDescriptor
import yb.Node2

class IndexedLambda(
    val kind: Int
) : IntCallback {
    override operator fun invoke(input: Any): Any {
        // kind 0 maps a Node2 to its original; any other kind returns the neighbors of a
        // MemberDescriptor.
        when (kind) {
            0 -> {
                val node = input as Node2
                val marker = DescriptorUtils.marker
                val rhs = node.getOriginal()
                return rhs
            }
            else -> {
                val descriptor = input as MemberDescriptor
                return DescriptorUtils.neighbors(descriptor)
            }
        }
    }

    companion object {
        val nodeLambda = IndexedLambda(0)
    }
}
