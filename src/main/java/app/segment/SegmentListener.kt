package app.segment

/** Marks the form element a [com.seldato.kformmaster.widget.ClearableEditText] edits. */
interface SegmentListener
