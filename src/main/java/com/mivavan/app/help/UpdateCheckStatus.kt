/*
 * Three fixed status values shared as constants: the private constructor stops others being made,
 * equality is by identity, and toString returns the stored name, such as UP_TO_DATE.
 */
package com.mivavan.app.help

/** The outcomes of a version check that leave nothing to show. */
class UpdateCheckStatus private constructor(private val name: String) : HelpBase() {

    override fun toString(): String = name

    companion object {
        /** The last check was less than 24 hours ago. */
        @JvmField
        val SKIPPED = UpdateCheckStatus("SKIPPED")

        /** The installed version is the newest. */
        @JvmField
        val UP_TO_DATE = UpdateCheckStatus("UP_TO_DATE")

        /** The user chose to ignore the newer version. */
        @JvmField
        val IGNORED = UpdateCheckStatus("IGNORED")
    }
}
