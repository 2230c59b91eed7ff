/*
 * Exception that carries a waitTime value and records no stack trace.
 */
package com.mivavan.app.exception

class ConcurrentException(msg: String, val waitTime: Int) : NoStackTraceException(msg)
