package paths

/**
 * Folder names under the app's external files directory.
 */
object PathConstants {
    /** The configuration folder, which also holds the saved chapter split rules. */
    const val configDir = "config"
}
