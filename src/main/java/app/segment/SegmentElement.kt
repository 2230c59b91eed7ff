package app.segment

/** Marks the form element a [com.seldato.kformmaster.widget.IconTextView] titles. */
interface SegmentElement
