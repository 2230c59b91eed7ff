package com.mivavan.app.utils

import android.net.Uri

/** The picked image, if any, and the request code of the launch it answers. */
data class SelectImageResult(val requestCode: Int?, val uri: Uri?)
