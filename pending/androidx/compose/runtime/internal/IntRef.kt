package androidx.compose.runtime.internal

// Like kotlin.jvm.internal.Ref.IntRef, but annotated as @StabilityInferred(0)
@StabilityInferred(parameters = 0)
class IntRef(var element: Int = 0) {
    /**
     * The hex hash code tells apart instances holding the same element.
     */
    override fun toString(): String = "IntRef(element = $element)@${hashCode().toString(16)}"
}
