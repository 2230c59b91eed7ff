/*
 * Reacts to reader events by the type fixed at construction and casts each event to the class that
 * type expects, so a mismatch throws ClassCastException. Type 0 refreshes the owner unless the
 * filter state is cancelled, and type 1 clears the active flag before refreshing. Type 3 calls
 * editor.F(), and every other type hides the owner. eventContext is never read.
 */
package app.ui.listeners

import eventcore.EventBase
import events.ChapterEvent
import events.EventContext
import events.FileFilterState
import events.PageEvent
import events.ReadBookListener
import events.ScrollEvent
import events.TouchEvent

/** 按 type 分派编辑器事件。 */
class EventHandler(val owner: ReadBookEventAction, val type: Int) : ReadBookListener {

    override fun onEvent(eventBase: EventBase, eventContext: EventContext) {
        when (type) {
            0 -> {
                val fileFilterState = eventBase as FileFilterState
                if (fileFilterState.cancelled) return
                owner.refresh()
            }
            1 -> {
                val chapterEvent = eventBase as ChapterEvent
                owner.state.updateActive(active = false)
                owner.refresh()
            }
            2 -> {
                val touchEvent = eventBase as TouchEvent
                val editor = owner.editor
                val state = owner.state
                if (!state.getActive() || editor.F()) return
                // Nothing happens while state is inactive or editor.F() returns true; past that,
                // an unselected touch whose text event is 3 or 1 calls getDiagnostics.
                if (!touchEvent.isSelected() && (touchEvent.getTextEvent() == 3 || touchEvent.getTextEvent() == 1)) {
                    editor.getDiagnostics()
                    if (!state.getActive()) return
                    return
                }
                if (state.getActive()) return
            }
            3 -> {
                val pageEvent = eventBase as ScrollEvent
                owner.editor.F()
            }
            else -> {
                val pageEvent = eventBase as PageEvent
                owner.hide()
            }
        }
    }
}
