/*
 * Error result holding a message, shown as Error(message=...) by toString.
 */
package com.mivavan.app.help

data class ErrorResult(val message: String) : HelpBase() {
    override fun toString(): String = "Error(message=$message)"
}
