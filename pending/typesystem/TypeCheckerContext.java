/*
 * Declares the operations a type checker can call on type markers, with no code or state of its
 * own, so every behaviour comes from the implementing class. The methods fall into predicates that
 * classify a marker, accessors that read a constructor, classifier, argument or parameter (some by
 * int index), factories that build or convert types into a0_2, y0, q_2 and related results, and
 * void hooks that return nothing. Nothing in the interface fixes an order of calls.
 */
package typesystem;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.types.a0_2;
import kotlin.reflect.jvm.internal.impl.types.f0;
import kotlin.reflect.jvm.internal.impl.types.l0_2;
import kotlin.reflect.jvm.internal.impl.types.o0_2;
import kotlin.reflect.jvm.internal.impl.types.q_2;
import kotlin.reflect.jvm.internal.impl.types.w;
import kotlin.reflect.jvm.internal.impl.types.y0;

import typemodel.IntersectionParts;
import typemodel.SubstitutionMarker;
import typemodel.TypeArgumentMarker;
import typemodel.TypeBaseMarker;
import typemodel.TypeClassifierMarker;
import typemodel.TypeConstructorMarker;
import typemodel.TypeMarker;
import typemodel.TypeProjection;
import typemodel.WrappedTypeMarker;

import suppliers.AnnotationSupplier;

import typeargs.TypeArgument;

public interface TypeCheckerContext {
    boolean hasCapturedArgument(TypeArgument typeArgument, TypeMarker markerType);

    boolean isIntersection(TypeMarker marker);

    TypeArgumentMarker getArgument(TypeConstructorMarker typeConstructorMarker, int index);

    boolean isNothing(TypeMarker type);

    /**
     * Returns a raw Collection, so the compiler does not check the element type, and callers must
     * know what the implementation puts in it.
     */
    Collection getSupertypes(TypeMarker type);

    boolean isDenotable(TypeMarker marker);

    /**
     * Like recordEquality, markInferred and addConstraint, this returns void, so any effect can
     * only show up in the implementing object's own state.
     */
    void recordSubtype(TypeBaseMarker type);

    void recordEquality(TypeBaseMarker type);

    boolean isStubType(TypeMarker marker);

    a0_2 lowerBoundIfFlexible(WrappedTypeMarker marker);

    boolean isClassType(TypeMarker marker);

    boolean isPrimitive(TypeMarker marker);

    a0_2 upperBoundIfFlexible(TypeBaseMarker type);

    boolean isMarkedNullable(TypeBaseMarker type);

    a0_2 withNullability(WrappedTypeMarker marker);

    boolean isSameConstructor(y0 type);

    a0_2 makeNullable(q_2 type);

    a0_2 substitute(TypeBaseMarker type, SubstitutionMarker substitutionMarker);

    boolean isTypeVariable(WrappedTypeMarker type);

    a0_2 makeNotNullable(q_2 type);

    /**
     * Takes a raw ArrayList, so the element types passed in are not checked at compile time.
     */
    y0 createIntersectionType(ArrayList types);

    a0_2 lowerBound(TypeBaseMarker type);

    WrappedTypeMarker refineType(WrappedTypeMarker type);

    l0_2 getTypeConstructor(TypeBaseMarker type);

    f0 getParameters(WrappedTypeMarker type);

    boolean isError(WrappedTypeMarker type);

    boolean isDynamic(WrappedTypeMarker type);

    q_2 asSimpleType(WrappedTypeMarker type);

    y0 asFlexibleType(WrappedTypeMarker type);

    boolean isSingleClassifier(TypeClassifierMarker marker);

    TypeProjection getTypeProjection(TypeArgumentMarker type);

    SubstitutionMarker getTypeKind(TypeClassifierMarker marker);

    boolean isInlineClass(TypeMarker marker);

    TypeConstructorMarker getTypeOf(TypeBaseMarker type);

    o0_2 transformAnnotation(AnnotationSupplier annotation);

    y0 intersect(IntersectionParts first, IntersectionParts second);

    TypeArgumentMarker getParameter(TypeBaseMarker type, int index);

    a0_2 createType(w resolvedType);

    y0 getRepresentation(TypeClassifierMarker marker);

    boolean areEqualTypes(TypeMarker marker1, TypeMarker marker2);

    /**
     * getArgumentsCount and getParameterCount return int counts, and the index-taking accessors
     * accept any int, so the valid index range is left to the implementation.
     */
    int getArgumentsCount(TypeMarker markerType);

    CapturedType createCaptured(TypeBaseMarker type);

    boolean isNothingType(TypeBaseMarker type);

    boolean isCapturedType(TypeBaseMarker type);

    int getVariance(WrappedTypeMarker type);

    boolean isIntegerLiteral(TypeClassifierMarker marker);

    boolean isStarProjection(TypeArgumentMarker type);

    int getParameterCount(TypeConstructorMarker constructorMarker);

    TypeProjection getTypeArgument(TypeArgument typeArgument);

    a0_2 makeDefinitelyNotNull(q_2 type);

    TypeCheckerState createTypeCheckerState(TypeClassifierMarker marker);

    boolean isNullableType(TypeBaseMarker type);

    TypeClassifierMarker getUnderlyingClass(a0_2 type);

    TypeClassifierMarker getClassifier(TypeBaseMarker type);

    l0_2 getIntersectionType(WrappedTypeMarker type);

    TypeArgument getTypeArgumentAt(TypeMarker markerType, int index);

    TypeArgumentMarker getParameterAt(WrappedTypeMarker wrappedTypeMarker, int index);

    /**
     * Raw Collection, as with getSupertypes.
     */
    Collection getParents(TypeBaseMarker type);

    boolean isSimpleType(TypeBaseMarker type);

    boolean isSubtypeOf(TypeBaseMarker type_A, TypeBaseMarker type_B);

    a0_2 makeNullableAsSpecified(q_2 simpleType);

    y0 getTypeConstructorOf(TypeArgumentMarker type);

    boolean isAnyType(WrappedTypeMarker type);

    boolean isArrayType(TypeBaseMarker type);

    a0_2 approximate(WrappedTypeMarker type);

    void markInferred(WrappedTypeMarker type);

    void addConstraint(TypeBaseMarker type, TypeMarker markerType);
}
