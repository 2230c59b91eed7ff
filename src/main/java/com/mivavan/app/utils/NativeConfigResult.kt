/*
 * Lists the five ways a native VIP config refresh can end.
 */
package com.mivavan.app.utils

/** How a refresh of the native VIP config ended. */
enum class NativeConfigResult {
    NO_TOKEN, THROTTLED, SKIPPED_TTL, UPDATED, CLEARED
}
