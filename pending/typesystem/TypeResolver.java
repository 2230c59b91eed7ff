package typesystem;

import kotlin.reflect.jvm.internal.impl.types.w;

import typemodel.WrappedTypeMarker;

/**
 * An abstract class, not an interface, so subclasses must extend it; a lambda cannot implement it.
 */
public abstract class TypeResolver {
    public abstract w resolveType(WrappedTypeMarker marker);
}
