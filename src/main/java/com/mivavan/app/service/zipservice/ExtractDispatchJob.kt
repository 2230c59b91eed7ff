package com.mivavan.app.service.zipservice

fun ExtractArchiveService.extractDispatchJob(password: String?) {
    // Retries the pending archive with the given password, using the recorded format
    if (pendingArchiveFormat == "zip") {
        extractZip(pendingArchiveFile!!, password, pendingUseAppNameDir)
    } else {
        extractArchive(pendingArchiveFile!!.absolutePath, password, pendingUseAppNameDir)
    }
}
