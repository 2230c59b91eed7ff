/*
 * Message-only exception, built without a stack trace via its parent.
 */
package com.mivavan.app.exception

class EmptyFileException(msg: String) : NoStackTraceException(msg)
