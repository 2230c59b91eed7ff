package app.cover.web

import android.net.Uri

/** The chosen cover image, or a null uri when nothing was chosen. */
data class CoverImageResult(val uri: Uri?)
