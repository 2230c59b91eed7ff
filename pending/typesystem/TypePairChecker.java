package typesystem;

import kotlin.reflect.jvm.internal.impl.types.l0_2;

/**
 * A single abstract method, so a lambda or method reference can implement it.
 */
public interface TypePairChecker {
    boolean checkEquality(l0_2 requestA, l0_2 requestB);
}
