/*
 * Starts extraction of the archive at filePath through extractArchive, with unchanged arguments.
 */
package com.mivavan.app.service.zipservice

fun ExtractArchiveService.extractFileJob(filePath: String, password: String?, useAppNameDir: Boolean) {
    extractArchive(filePath, password, useAppNameDir)
}
