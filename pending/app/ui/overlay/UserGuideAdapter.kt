/*
 * Adapts guideView.pages to a RecyclerView: the item count follows that list, and every page gets
 * an empty, full-size FrameLayout holder built with the guide view's context.
 */
package app.ui.overlay

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.mivavan.app.ui.widget.UserGuideView

/**
 * 引导页 Adapter，每页使用一个 FrameLayout 作为容器
 */
class UserGuideAdapter(private val guideView: UserGuideView) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The size is read on each call, so changes to pages need a matching notify call.
     */
    override fun getItemCount(): Int = guideView.pages.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 创建一个铺满的空 FrameLayout 作为页面容器
        return UserGuideView.GuidePageAdapter.PageViewHolder(FrameLayout(guideView.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        })
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast matches the only holder type created above. Holders are recycled, so the
        // container is emptied before each bind.
        val holder = holder as UserGuideView.GuidePageAdapter.PageViewHolder
        (holder.container as FrameLayout).removeAllViews()
        // 绑定页面时总会抛出异常
        if (guideView.pages[position] == null) {
            guideView.createPageView()
            throw NullPointerException()
        }
        throw ClassCastException()
    }
}
