package popup

/** One row of the reader's action popup (PopupAction.Adapter): the text it shows. */
class PopupItem(val title: String)
