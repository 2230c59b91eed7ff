// Stand-in for StfalconImageViewer (com.stfalcon.imageviewer), not served by Maven Central: a
// full-screen dialog paging through images.
package com.stfalcon.imageviewer.viewer.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.stfalcon.imageviewer.viewer.builder.BuilderData

/** Shows the images of [builderData] one per page, swiped sideways, with its overlay view on top. */
class ImageViewerDialog<T>(context: Context, private val builderData: BuilderData<T>) {

    /** Whether the viewer fades (or, with navigateFromBottomOnShow, slides) in when shown. */
    var animateOpen = false

    val dialog: Dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    init {
        val root = FrameLayout(context)
        // The background is always black in this stub; StfalconImageViewer takes it from the
        // builder's background colour.
        root.setBackgroundColor(Color.BLACK)
        val pager = ViewPager2(context)
        pager.adapter = PageAdapter()
        pager.setCurrentItem(builderData.startPosition, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                builderData.imageChangeListener?.onImageChange(position)
            }
        })
        root.addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
        builderData.overlayView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            root.addView(it, FrameLayout.LayoutParams(MATCH, MATCH))
        }
        dialog.setContentView(root)
        dialog.setOnShowListener {
            if (animateOpen) {
                root.alpha = 0f
                if (builderData.navigateFromBottomOnShow) root.translationY = root.height.toFloat()
                root.animate().alpha(1f).translationY(0f).setDuration(250).start()
            }
        }
    }

    private inner class PageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = builderData.images.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each page here is a plain fit-centred ImageView, so images cannot be pinch-zoomed or
            // swiped away to close, unlike StfalconImageViewer's pages.
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(MATCH, MATCH)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            builderData.imageLoader.loadImage(holder.itemView as ImageView, builderData.images[position])
        }
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
    }
}
