/*
 * A chain link holding one KotlinType and the node after it, with both fields fixed once built.
 */
package typesystem;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public final class TypeNode {
    public final KotlinType type;
    public final TypeNode next;

    public TypeNode(KotlinType type, TypeNode next) {
        this.type = type;
        this.next = next;
    }
}
