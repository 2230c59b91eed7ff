package app.ui.click

// The branches of ClickDispatcher.onClick whose classes or members are not in the build (split off
// ClickDispatcher.kt; join them back into its `when (action)` once they compile):
// 1-4 are material's own date-picker/text-field end-icon listeners (MaterialDatePicker.b0/Z/x,
// textfield.c/h/s are obfuscated members no release has; material sets these listeners itself);
// 14/15 ChineseConverter/TextFontWeightConverter wait in pending/ (their base StrokeTextView exists
// nowhere and no layout uses them; the reader settings' ReadSettingClickListener offers both choices);
// 24/26/27/28/else: RecyclerListItem.element, CounterItem/SeekBarHolderItem/SegmentedBuilder/
// PlaceholderItem.onClick exist nowhere, and only the pending form binders (FormElementSet,
// MultiRoleDispatcher) create these listeners; with them goes the constructor
//     constructor(item: CounterItem, binder: FormElementSet) : this(item, 26)
/*
            1 -> { // toggle between calendar and text input
                val b = target as MaterialDatePicker<*>

                b.b0.isEnabled = b.e().T()
                b.Z.toggle()

                // Flips between the two modes. Any current value other than text input becomes
                // text input.
                b.x = if (b.x == MaterialDatePicker.INPUT_MODE_TEXT) {
                    MaterialDatePicker.INPUT_MODE_CALENDAR
                } else {
                    MaterialDatePicker.INPUT_MODE_TEXT
                }
                b.i(b.Z)
                b.h()

            }

            2 -> { // clear the field
                val b = target as com.google.android.material.textfield.c
                val editText = b.i
                if (editText != null) {
                    editText.text?.clear()
                    b.p()
                }
            }

            3 -> {
                val b = target as h
                b.t()
            }

            4 -> { // toggle password visibility, keep the cursor
                val b = target as s
                val editText = b.f
                if (editText != null) {
                    // The cursor position is read before the transformation changes, because
                    // swapping the method can move the cursor.
                    val selectionEnd = editText.selectionEnd
                    // A null transformation method shows the plain text. Any other method, not
                    // just the password one, switches to masking.
                    if (b.f?.transformationMethod is PasswordTransformationMethod) {
                        b.f?.transformationMethod = null
                    } else {
                        b.f?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // selectionEnd is -1 when there is no selection, so only a real position is
                    // restored.
                    if (selectionEnd >= 0) {
                        b.f?.setSelection(selectionEnd)
                    }
                    b.p()
                }
            }

            14 -> { // choose the Chinese-conversion mode
                val b = target as ChineseConverter
                val context = b.context
                val alert = AlertDialogBuilder(context)
                alert.builder.setTitle(R.string.chinese_converter)
                // The dialog lists the entries in the order of the string array.
                val stringArray = b.context.resources.getStringArray(R.array.chinese_mode)
                alert.items(stringArray.toList(), androidx.compose.runtime.snapshots.c(b, 7))
                alert.show()
            }

            15 -> { // choose the font weight
                val b = target as TextFontWeightConverter
                val context = b.context
                val alert = AlertDialogBuilder(context)
                alert.builder.setTitle(R.string.text_font_weight_converter)
                val stringArray = b.context.resources.getStringArray(R.array.text_font_weight)
                alert.items(stringArray.toList(), androidx.compose.runtime.snapshots.c(b, 8))
                alert.show()
            }

            24 -> {
                val b = target as RecyclerListItem
                b.element?.invoke()

            }

            26 -> {
                val i = target as CounterItem
                i.onClick?.invoke()

            }

            27 -> {
                val i = target as SeekBarHolderItem
                i.onClick?.invoke()

            }

            28 -> {
                val i = target as SegmentedBuilder
                i.onClick?.invoke()

            }

            else -> {
                val i = target as PlaceholderItem
                i.onClick?.invoke()

            }
*/
