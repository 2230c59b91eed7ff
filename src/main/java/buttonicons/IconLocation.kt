package buttonicons

/** Where a form widget draws its icon next to the text. */
enum class IconLocation { LEFT, TOP, RIGHT, BOTTOM }
