package app.ui.listeners

// The branch of ItemClickHandler.onItemClick whose classes or members are not in the build (split
// off ItemClickHandler.kt; join it back into its `when (type)` once it compiles):
// 0 wants a list holder named ArchiveUpdateCallback (in this package; the build's
// zipservice.ArchiveUpdateCallback is the 7z writer, another case of the same merged class) with a
// callback that is an ItemSelectCallback; neither is in any file, and no caller builds
// ItemClickHandler(0, ...).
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
*/
