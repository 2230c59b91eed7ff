/*
 * Handles clicks on the download list's top-bar buttons according to an action code. Codes 0 and 3
 * close the activity. Code 1 toggles multi-select and rebuilds the bottom bar. Code 2 inverts
 * select-all. Any other code only toggles multi-select.
 */
package com.mivavan.app.ui.browser

import android.view.View
import com.drake.brv.utils.bindingAdapter

class ActionClickListener(private val activity: DownloadListActivity, private val action: Int): View.OnClickListener{
    override fun onClick(v: View) {
        when(action){
            0->{
                activity.finish()
            }

            1->{
                //关闭多选
                activity.binding.rvDownloadlist.bindingAdapter.toggle()
                activity.buildBottomButtons(activity.binding.rvDownloadlist.bindingAdapter.toggleMode)
            }

            2->{
                val adapter = activity.binding.rvDownloadlist.bindingAdapter
                adapter.checkedAll(!adapter.isCheckedAll())
                // Rebuilt so the title count and the select-all label follow the new checked
                // state.
                activity.buildNavigationBar()
            }

            3->{
                activity.finish()
            }

            else -> activity.binding.rvDownloadlist.bindingAdapter.toggle()
        }

    }

}
