/*
 * Base exception whose fillInStackTrace returns itself, so building a subclass records no stack
 * frames.
 */
package com.mivavan.app.exception

open class NoStackTraceException(msg: String): Exception(msg) {

    override fun fillInStackTrace(): Throwable {
        return this
    }

}
