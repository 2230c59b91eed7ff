/*
 * Message-only exception that skips stack capture through NoStackTraceException.
 */
package com.mivavan.app.exception

class ContentEmptyException(msg: String) : NoStackTraceException(msg)
