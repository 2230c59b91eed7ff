package app.ui.listeners

// The branches of ItemClickHandler.onItemClick whose classes or members are not in the build (split
// off ItemClickHandler.kt; join them back into its `when (type)` once they compile):
// 0 ArchiveUpdateCallback has no callback and ItemSelectCallback exists nowhere; 2 ImportBookViewModel
// has no listener;
// 6/8 AuthorFragment and TagFragment have no
// selectedIndex/applySelection; 7 BookCatViewModel has no sortMode.
/*
            0 -> {
                val adapter = target as ArchiveUpdateCallback
                val context = extra as Context
                // An exception from the callback is shown as a toast instead of crashing the
                // click.
                try {
                    (adapter.callback as ItemSelectCallback).onItemSelected(position)
                } catch (e: Exception) {
                    e.printStackTrace(System.err)
                    Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show()
                }
            }
            2 -> {
                val activity = target as ImportBookActivity
                val ref = extra as Ref.ObjectRef<*>
                // Picking the current sort column again flips showHidden. Picking a new one
                // selects it with showHidden set to true.
                if (position == 0 || position == 1 || position == 2) {
                    if (activity.extractionProgress == position) {
                        activity.showHidden = !activity.showHidden
                    } else {
                        activity.extractionProgress = position
                        activity.showHidden = true
                    }
                    // sortKey is column * 2, plus 1 when showHidden is false. For example, column
                    // 1 with hidden items not shown gives 3.
                    var sortKey = activity.extractionProgress * 2
                    if (!activity.showHidden) sortKey++
                    activity.viewModel.sortKey = sortKey
                    val scanJob = activity.scanJob
                    // The list is reloaded only when no scan job is running.
                    if (scanJob == null || !scanJob.isActive) {
                        if (activity.scanning) {
                            activity.startScan()
                        } else {
                            // A non-blank query re-filters the current adapter items instead of
                            // resuming selection.
                            if (activity.searchView.query.isNotBlank()) {
                                val listener = activity.viewModel.listener
                                listener?.onSelected(activity.adapter.items.toList())
                            } else {
                                activity.resumeSelection()
                            }
                        }
                    }
                } else if (position == 3) {
                    activity.hasSelection = !activity.hasSelection
                    if (activity.scanning) {
                        activity.startScan()
                    } else {
                        activity.resumeSelection()
                    }
                } else if (position == 4) {
                    activity.enabled = !activity.enabled
                    if (activity.scanning) {
                        activity.startScan()
                    } else {
                        activity.resumeSelection()
                    }
                }
                val popup = ref.element as QMUIPopup?
                popup?.dismiss()
            }
            6 -> {
                val fragment = target as AuthorFragment
                val ref = extra as Ref.ObjectRef<*>
                fragment.selectedIndex = position
                fragment.applySelection()
                val popup = ref.element as QMUIPopup?
                popup?.dismiss()
            }
            7 -> {
                val fragment = target as BookCatFragment
                val ref = extra as Ref.ObjectRef<*>
                // Positions 0 to 2 set sortMode to the same value. Other positions leave it
                // unchanged.
                if (position == 0) fragment.getViewModel().sortMode.value = 0
                if (position == 1) fragment.getViewModel().sortMode.value = 1
                if (position == 2) fragment.getViewModel().sortMode.value = 2
                val popup = ref.element as QMUIPopup?
                popup?.dismiss()
            }
            8 -> {
                val fragment = target as TagFragment
                val ref = extra as Ref.ObjectRef<*>
                fragment.selectedIndex = position
                fragment.applySelection()
                val popup = ref.element as QMUIPopup?
                popup?.dismiss()
            }
*/
