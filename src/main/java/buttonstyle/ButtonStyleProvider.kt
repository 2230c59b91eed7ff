/*
 * A zero-argument function whose invoke returns Unit without reading kind.
 */
package buttonstyle

/**
 * The tap action of a text button row whose work is done by its value listeners (the style
 * editor's reset/delete button): it does nothing itself.
 */
class ButtonStyleProvider(val kind: Int) : () -> Unit {
    override fun invoke() {}
}
