/*
 * Callers pick the bar colours for each constant; the enum itself carries no values.
 */
package common

/** Which colours a screen's bars take: the light or dark set, or the one the day/night mode calls for. */
enum class ThemeMode {
    Light, Dark, Auto
}
