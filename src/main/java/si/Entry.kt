package si

/**
 * An entry that PathUtils.concatWithObject appends by its toString().
 */
interface Entry
