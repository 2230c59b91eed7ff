package typesystem;

import kotlin.reflect.jvm.internal.impl.types.w;

/**
 * Both fields are final, so prepending a node never changes an existing chain, and chains may
 * share tails.
 */
public final class TypeNode {
    public final w type;
    public final TypeNode next;

    public TypeNode(w type, TypeNode next) {
        this.type = type;
        this.next = next;
    }
}
