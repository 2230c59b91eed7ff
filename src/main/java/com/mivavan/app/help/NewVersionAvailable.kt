/*
 * Result type that wraps the VersionInfo of an available update.
 */
package com.mivavan.app.help

data class NewVersionAvailable(val versionInfo: VersionInfo) : HelpBase()
