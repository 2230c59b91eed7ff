/*
 * Abstract base whose subclasses turn a KotlinTypeMarker into a concrete KotlinType.
 */
package typesystem;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

public abstract class TypeResolver {
    public abstract KotlinType resolveType(KotlinTypeMarker marker);
}
