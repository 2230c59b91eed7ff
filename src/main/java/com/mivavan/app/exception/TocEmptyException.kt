/*
 * Exception carrying only a message, built without a stack trace.
 */
package com.mivavan.app.exception

class TocEmptyException(msg: String) : NoStackTraceException(msg)
