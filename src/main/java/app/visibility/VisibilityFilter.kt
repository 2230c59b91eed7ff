/*
 * A DFS node handler with three modes chosen by kind, each using its own type for state and key.
 * Kind 0 keeps the first descriptor, in post-order, that the predicate in key accepts, and stores
 * it in an ObjectRef. Kind 1 records in a BooleanArray whether any visited node matches the
 * predicate. Any other kind sorts the method signature in key into a MemberStatus, checking each
 * visited ClassDescriptor. In every mode, once a result exists, beforeChildren returns false, so
 * the traversal stops descending.
 */
package app.visibility

import java.io.Serializable
import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsSignatures as MemberSignatures
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor as MemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureBuildingUtilsKt
import kotlin.reflect.jvm.internal.impl.utils.DFS
import xb.MemberStatus

class VisibilityFilter : DFS.NodeHandler<Any, Any?> {
    /**
     * The kind must agree with the type of state; a mismatch fails with ClassCastException during
     * traversal.
     */
    val kind: Int
    val state: Serializable
    val key: Any?

    override fun afterChildren(current: Any) {
        when (kind) {
            0 -> {
                val descriptor = current as MemberDescriptor
                val found = state as Ref.ObjectRef<MemberDescriptor?>
                // A non-null element means a match was already found, so later nodes are skipped
                // and the first match is kept.
                if (found.element == null) {
                    val predicate = key
                    val matches = (predicate as Function1<Any, Any>)(descriptor) as Boolean
                    if (matches) {
                        found.element = descriptor
                        return
                    }
                    return
                }
                return
            }
            else -> {
                return
            }
        }
    }

    override fun beforeChildren(current: Any): Boolean {
        when (kind) {
            0 -> {
                // In kind 0, descent continues only while nothing has been found.
                current as MemberDescriptor
                val found = state as Ref.ObjectRef<MemberDescriptor?>
                return found.element == null
            }
            1 -> {
                // The array needs at least one element; index 0 is the found flag.
                val found = state as BooleanArray
                val predicate = key
                val matches = (predicate as Function1<Any, Any>)(current) as Boolean
                if (matches) {
                    found[0] = true
                }
                // Once any node has matched, the flag stays true and no further children are
                // visited.
                return !found[0]
            }
            else -> {
                val classDescriptor = current as ClassDescriptor
                val status = state as Ref.ObjectRef<MemberStatus?>
                // Builds this class's JVM signature for the method descriptor in key, then tests
                // it against the signature sets.
                val signature =
                    MethodSignatureBuildingUtilsKt.signature(SignatureBuildingComponents.INSTANCE, classDescriptor, key as String)
                val hidden = MemberStatus.HIDDEN
                val contains =
                    MemberSignatures.INSTANCE.getHIDDEN_METHOD_SIGNATURES().contains(signature)
                // The sets are checked in order: hidden, visible, deprecated list, drop. The first
                // set that contains the signature wins, so a signature in both the visible and
                // drop sets becomes VISIBLE.
                if (contains) {
                    status.element = hidden
                } else {
                    val HVISIBLE = MemberStatus.VISIBLE
                    if (MemberSignatures.INSTANCE.getVISIBLE_METHOD_SIGNATURES().contains(signature)) {
                        status.element = HVISIBLE
                    } else {
                        val DroppedDeprecatedListMethods = MemberStatus.DEPRECATED_LIST_METHODS
                        if (MemberSignatures.INSTANCE.getDEPRECATED_LIST_METHODS().contains(signature)) {
                            status.element = DroppedDeprecatedListMethods
                        } else {
                            val D = MemberStatus.DROP
                            if (MemberSignatures.INSTANCE.getDROP_LIST_METHOD_SIGNATURES().contains(signature)) {
                                status.element = D
                            }
                        }
                    }
                }
                // A signature found in no set leaves status null, so the search goes on into this
                // class's children.
                return status.element == null
            }
        }
    }

    override fun result(): Any? {
        when (kind) {
            0 -> {
                // Null when no node matched.
                return (state as Ref.ObjectRef<*>).element as MemberDescriptor?
            }
            1 -> {
                return (state as BooleanArray)[0]
            }
            else -> {
                // Falls back to NOT_CONSIDERED when no class listed the signature.
                return (state as Ref.ObjectRef<*>).element ?: MemberStatus.NOT_CONSIDERED
            }
        }
    }

    constructor(kind: Int, state: Serializable, key: Any?) : super() {
        this.kind = kind
        this.state = state
        this.key = key
    }

    /**
     * A shorthand for kind 0, with the predicate as key and the ObjectRef as its state.
     */
    constructor(key: Function1<Any, Any>, state: Ref.ObjectRef<*>) : this(0, state, key)
}
