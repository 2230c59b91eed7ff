/*
 * Message-only exception that inherits the no-stack-trace behaviour of NoStackTraceException.
 */
package com.mivavan.app.exception

class RegexTimeoutException(msg: String) : NoStackTraceException(msg)
