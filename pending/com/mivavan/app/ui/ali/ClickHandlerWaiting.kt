package com.mivavan.app.ui.ali

// The branches of ClickHandler.onClick whose classes or members are not in the build (split off
// ClickHandler.kt; join them back into its `when (kind)` once they compile):
// 6 FontManagerActivity.sortMode/ascending are private; 15 TextSearchAdapter has no callback;
// 16 BookCatViewModel has no searchKey/searchVersion; 18/19 ui.file.FileManageActivity and
// FilePickerDialog exist nowhere; 22 LightEditDialog's editMode is private (it handles its own
// buttons); 23/24 ListPickerItem/TextItem have no clickAction/openEditor; 25 itemview.SwitchItem
// exists nowhere; 27 ui.widget.PopupAction waits in pending/; default: lib.prefs.IconListPreference
// exists nowhere.
/*
            6 -> {
                target as FontManagerActivity
                extra as ImageView
                // The popup is created after the click handler that needs it, so the handler holds
                // a Ref whose element is filled in once listPopup returns.
                val popupRef = Ref.ObjectRef<QMUIPopup>()
                popupRef.element = QMUIPopups.listPopup(
                    target,
                    QMUIDisplayHelper.dpToPx(140),
                    QMUIDisplayHelper.dpToPx(200),
                    MenuItemAdapter(
                        target,
                        arrayOf("下载字体包", "拼音排序", "文件大小"),
                        arrayOf(
                            createIcon(target, SifIcon.sif_text, t_2.Z(target)),
                            if (target.sortMode == 0) createIcon(
                                target, if (target.ascending) SifIcon.sif_arrow_up
                                else SifIcon.sif_arrow_down, t_2.Z(target)
                            ) else null,
                            if (target.sortMode == 1) createIcon(
                                target, if (target.ascending) SifIcon.sif_arrow_up
                                else SifIcon.sif_arrow_down, t_2.Z(target)
                            ) else null
                        ),
                        0
                    ),
                    ItemClickHandler(1, target, popupRef)
                ).animStyle(3)
                    .arrow(false)
                    .preferredDirection(1)
                    .shadow(false)
                    .dimAmount(0.3f)
                    .offsetYIfBottom(0)
                    .bgColor(t_2.c(target))
                    .show(extra)
            }

            15 -> {
                target as TextSearchAdapter
                extra as ItemViewHolder
                // layoutPosition can be stale or out of range during list changes; getOrNull turns
                // that into a no-op instead of an exception.
                target.items.getOrNull(extra.layoutPosition)?.let {
                    // Results with blank text are not clickable.
                    if (!it.resultText.isBlank()) {
                        target.callback.onResultClick(
                            extra.layoutPosition,
                            it
                        )
                    }
                }
            }

            16 -> {
                target as CommonSearchHeaderBinding
                extra as BookCatFragment
                target.searchEditText.apply {
                    text?.clear()
                    val model = extra.viewModel
                    // A null key plus an incremented searchVersion forces observers to rerun even
                    // when the key was already null.
                    model.searchKey.value = null
                    model.searchVersion.value = model.searchVersion.value + 1
                    target.cancelText.visibility = View.GONE
                    ViewUtils.hideSoftInput(this)
                }
            }

            18 -> {
                target as FileManageActivity
                extra as FileManageActivity.PathAdapter
                // Clearing pathList and handing it to the adapter before openDir resets the
                // breadcrumb to the root; openDir is expected to add entries back. Kind 19 does
                // the same for the picker dialog.
                target.viewModel.pathList.clear()
                extra.setItems(target.viewModel.pathList)
                target.viewModel.openDir(target.viewModel.rootDoc)
            }

            19 -> {
                target as FilePickerDialog
                extra as FilePickerDialog.PathAdapter
                target.viewModel.pathList.clear()
                extra.setItems(target.viewModel.pathList)
                target.viewModel.openDir(target.viewModel.rootDoc)
            }

            22 -> {
                target as LightEditDialog
                extra as DialogLightEditBinding
                // The edit mode selects how many fields are read and which callback fires; every
                // mode dismisses afterwards.
                when (target.editMode) {
                    EditMode.OneLineEdit -> {
                        val newText = extra.firstEditText.text?.toString() ?: ""
                        target.callback?.invoke(newText)
                        target.dismiss()
                    }

                    EditMode.TwoLineEdit -> {
                        val firstText = extra.firstEditText.text?.toString() ?: ""
                        val secondText = extra.secondEditText.text?.toString() ?: ""
                        // validator's result is ignored; the dialog closes regardless.
                        target.validator?.invoke(
                            firstText,
                            secondText
                        )
                        target.dismiss()
                    }

                    EditMode.NoneLineEdit -> {
                        target.listener?.invoke()
                        target.dismiss()
                    }
                }
            }

            23 -> {
                target as ListPickerItem
                // The builder is read at click time from the Ref, so it may be replaced after this
                // listener is created; a null builder shows nothing.
                extra as Ref.ObjectRef<QMUIBottomSheet.BottomListSheetBuilder?>
                target.clickAction?.invoke()
                val builder = extra.element
                val bottomSheet = builder?.build()
                bottomSheet?.show()
            }

            24 -> {
                target as TextItem
                target.clickAction?.invoke()
                // The editor opens with the item's current value after the click action has run.
                target.openEditor(target.currentValue())
            }

            25 -> {
                target as SwitchItem
                extra as SwitchCompat
                target.clickAction?.invoke()
                // The switch is flipped in code after clickAction runs, so the action sees the
                // state before the change.
                extra.isChecked = !extra.isChecked
            }

            27 -> {
                target as PopupAction.Adapter
                extra as ItemViewHolder
                target.items.getOrNull(extra.layoutPosition)
            }

            else -> {
                // Every kind not listed above falls here, so an unknown kind is treated as an icon
                // preference choice and fails on the cast if the objects differ.
                target as IconListPreference.IconDialog
                extra as CharSequence
                target.onSelected?.invoke(extra.toString())
                // dismissAllowingStateLoss avoids an exception when the selection arrives after
                // the state was saved.
                target.dismissAllowingStateLoss()
            }
*/
