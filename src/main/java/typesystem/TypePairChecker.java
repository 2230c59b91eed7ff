/*
 * Single-method callback that decides whether two type constructors count as equal.
 */
package typesystem;

import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public interface TypePairChecker {
    boolean checkEquality(TypeConstructor requestA, TypeConstructor requestB);
}
