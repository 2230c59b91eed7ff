/*
 * Exposes a single flag, isReadonly, that implementations report.
 */
package renderer

/** Options an [app.ui.item.ObservableValue] in owner mode guards: writes fail once they are read-only. */
interface RendererOptions {
    val isReadonly: Boolean
}
