/*
 * Key-label pair whose toString gives the label, empty when null.
 */
package app.model

data class KeyLabelPair(
    val key: Long?,
    val label: String?
) {
    override fun toString(): String = label ?: ""
}
