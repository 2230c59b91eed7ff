/*
 * Opens a local book file in WebCommonFragment, hosted by CommonActivity with its title bar
 * hidden.
 */
package com.mivavan.app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mivavan.app.ui.main.CommonActivity
import com.mivavan.app.ui.widget.web.WebCommonFragment

fun openBookWebCommon(context: Context, bookUrl: String, bookName: String, bookUuid: String) {
    val filePath = bookUrl
    val fileTitle = bookName
    val fileBookName = bookName
    val fileBookUuid = bookUuid
    val bundle = Bundle()
    bundle.putString("extra_local_file_path", filePath)
    // Both extra_url and extra_title receive bookName. The path goes in extra_local_file_path.
    bundle.putString("extra_url", fileTitle)
    bundle.putString("extra_title", fileTitle)
    bundle.putString("extra_book_name", fileBookName)
    bundle.putString("extra_book_uuid", fileBookUuid)
    val intent = Intent(
        context,
        CommonActivity::class.java
    )
    intent.putExtra("fragment_class", WebCommonFragment::class.java.name)
    intent.putExtra("hide_title_bar", true)
    // CommonActivity receives the fragment's class name and its argument bundle as separate
    // extras.
    intent.putExtra("fragment_args", bundle)
    context.startActivity(intent)
}
