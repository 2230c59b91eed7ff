/*
 * Lists five treatments; the enum carries no data or behaviour of its own.
 */
package xb

/**
 * How a JDK member of a mapped builtin class is treated (app.visibility.VisibilityFilter).
 */
enum class MemberStatus {
    HIDDEN,
    VISIBLE,
    DEPRECATED_LIST_METHODS,
    NOT_CONSIDERED,
    DROP,
}
