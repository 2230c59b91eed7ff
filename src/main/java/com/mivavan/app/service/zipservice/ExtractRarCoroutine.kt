/*
 * Extracts the service's RAR file into its resolved destination using the stored password.
 */
package com.mivavan.app.service.zipservice

internal suspend fun ExtractRarService.extractRar() {
    val dir = ExtractRarService.resolveDestination(archiveFile!!.absolutePath)
    extractArchive(dir, password)
}
