package app.cover.web

/** What the cover search starts with: the search words and the path the cover is meant for. */
data class CoverImageInput(val keyword: String, val coverPath: String)
