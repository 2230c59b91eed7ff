package com.mivavan.app.service.zipservice

import kotlinx.coroutines.CoroutineScope

// Coroutine body that extracts the multi-part ZIP archive at filePath with the given password
internal fun extractMultipartZipTask(
    service: ExtractMultipartZipService,
    filePath: String,
    password: String?
): suspend CoroutineScope.() -> Unit = {
    service.extractMultipartZip(filePath, password)
}
