/*
 * Extracts the nested movable-content states held in a slot table. It keeps only the references
 * anchored in this table and sorts them by group index. A single writer then moves forward through
 * the table, opening each reference's parent group and extracting the content at its anchor. The
 * writer is closed with true on success and with false before any failure is rethrown.
 */
package androidx.compose.runtime

import androidx.collection.MutableObjectList
import androidx.collection.ObjectList
import androidx.collection.ScatterMap
import androidx.collection.emptyScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.collection.sortedBy

@InternalComposeApi
class MovableContentState(internal val slotTable: SlotTable) {

    internal fun extractNestedStates(
        applier: Applier<*>,
        references: ObjectList<MovableContentStateReference>,
    ): ScatterMap<MovableContentStateReference, MovableContentState> {
        // Ends groups until the writer is inside the group that contains the given group index
        fun closeToGroupContaining(writer: SlotWriter, group: Int) {
            // A group ending at or before the target cannot contain it, so it is skipped and
            // closed. This repeats until the writer reaches the root or an enclosing group.
            while (writer.parent >= 0 && writer.currentGroupEnd <= group) {
                writer.skipToGroupEnd()
                writer.endGroup()
            }
        }

        // Walks the writer down to the given group and starts it
        fun openParent(writer: SlotWriter, parent: Int) {
            closeToGroupContaining(writer, parent)
            while (writer.currentGroup != parent && !writer.isGroupEnd) {
                // A child whose next group starts after parent must contain parent, so it is
                // entered; any other child is skipped whole.
                if (parent < writer.nextGroup) {
                    writer.startGroup()
                } else {
                    writer.skipGroup()
                }
            }
            if (writer.currentGroup != parent) {
                composeImmediateRuntimeError("Unexpected slot table structure")
            }
            writer.startGroup()
        }

        var toExtract: ObjectList<MovableContentStateReference> = references
        for (index in 0 until references.size) {
            if (!slotTable.ownsAnchor(references[index].anchor)) {
                // Copy only the references whose anchors belong to this table
                val owned = MutableObjectList<MovableContentStateReference>()
                references.forEach { if (slotTable.ownsAnchor(it.anchor)) owned.add(it) }
                toExtract = owned
                break
            }
        }

        // The writer only moves forward, so references must be visited in table order.
        val sorted = toExtract.sortedBy { slotTable.anchorIndex(it.anchor) }
        if (sorted.isEmpty()) return emptyScatterMap()

        val extractedStates = mutableScatterMapOf<MovableContentStateReference, MovableContentState>()
        val writer = slotTable.openWriter()
        try {
            sorted.forEach { reference ->
                val anchorIndex = writer.anchorIndex(reference.anchor)
                val parent = writer.parent(anchorIndex)
                closeToGroupContaining(writer, parent)
                openParent(writer, parent)
                // Opening the parent leaves the writer at its first child. For example, anchor 12
                // with the current group at 9 advances by 3.
                writer.advanceBy(anchorIndex - writer.currentGroup)
                extractedStates[reference] =
                    extractMovableContentAtCurrent(reference.composition, reference, writer, applier)
            }
            // Int.MAX_VALUE closes every still-open group before the commit.
            closeToGroupContaining(writer, Int.MAX_VALUE)
        } catch (e: Throwable) {
            writer.close(false)
            throw e
        }
        writer.close(true)
        return extractedStates
    }
}
