/*
 * Builds the row views for a list of strings in one of three layouts, chosen by the type fixed at
 * construction. Types 0 and 1 use the menu item layout with a bottom divider and an optional icon,
 * placed on the left for type 0 and on the right for type 1. Inside ReadBookActivity the row
 * colours come from ReadBookConfig; elsewhere they come from com.bumptech.glide.c.P lookups. Every
 * other type, including the 2 set by the AutoCompleteTextView constructor, shows a text row with a
 * delete button bound to that view. data carries either the icons or the text view, so type and
 * data must match.
 */
package com.mivavan.app.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.mikepenz.iconics.IconicsDrawable
import com.mivavan.app.R
import com.mivavan.app.databinding.Item1lineTextAndDelBinding
import com.mivavan.app.databinding.MenuItemLayoutBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ItemActionClickListener
import com.mivavan.app.ui.book.read.ReadBookActivity
import com.mivavan.app.ui.widget.text.AutoCompleteTextView
import com.mivavan.app.utils.gone
import com.mivavan.app.utils.visible

class MenuItemAdapter: ArrayAdapter<String> {

    /**
     * getView branches on this value for every row.
     */
    private val type: Int
    /**
     * Holds the icon array for types 0 and 1, or the AutoCompleteTextView for the dropdown type;
     * getView casts it according to type.
     */
    private val data: Any?

    constructor(context: Context, items: Array<String>, icons: Array<out IconicsDrawable?>?, type: Int): super(context, R.layout.menu_item_layout, items) {
        // Only types 0 and 1 suit this constructor: any other type makes getView cast the icon
        // array to AutoCompleteTextView and throw ClassCastException.
        this.type = type
        data = icons
    }

    /**
     * Type 2 sends every row to the deletable dropdown branch of getView.
     */
    constructor(autoCompleteTextView: AutoCompleteTextView, context: Context, items: List<String>) : super(context, android.R.layout.simple_dropdown_item_1line, items){
        this.type = 2
        this.data = autoCompleteTextView
    }

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (this.type){
            // every type other than the two icon layouts shows the deletable dropdown item
            !in 0..1 -> {
                val autoCompleteTextView = data as AutoCompleteTextView
                val binding = if (convertView == null) {
                    Item1lineTextAndDelBinding.inflate(LayoutInflater.from(context), parent, false)
                } else {
                    // A recycled convertView is rebound instead of inflated, so it must come from
                    // the same item layout.
                    Item1lineTextAndDelBinding.bind(convertView)
                }
                binding.textView.let {
                    it.text = getItem(position)
                }
                binding.ivDelete.let {
                    // The delete button is shown only while the text view has a delCallBack; a
                    // listener is attached even when it is hidden.
                    if (autoCompleteTextView.delCallBack != null) {
                        it.visible()
                    } else {
                        it.gone()
                    }
                    // A new listener on each bind captures the current position, so a recycled row
                    // acts on the item it now shows.
                    it.setOnClickListener(ItemActionClickListener(this, position, autoCompleteTextView))
                }
                return binding.root
            }
            0 -> {
                //数据绑定模式
                val iconicsArray = data as Array<out IconicsDrawable?>?
                val binding = if (convertView == null) {
                    // The row is inflated against parent without attaching it, so the list view
                    // adds it itself.
                    MenuItemLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.menu_item_layout, parent, false))
                } else {
                    MenuItemLayoutBinding.bind(convertView)
                }

                val icon = binding.leftIcon
                val textView = binding.textView
                val wrapper = binding.containerLayout

                // Both 10dp values are converted to pixels. The colour comes from ReadBookConfig
                // in the reading screen; otherwise it is what com.bumptech.glide.c.P returns for
                // "separatorColor", with white passed as the default.
                wrapper.onlyShowBottomDivider(com.mivavan.app.utils.DisplayUtils.dpToPx(10f).toInt(), com.mivavan.app.utils.DisplayUtils.dpToPx(10f).toInt(), 1,
                    if(context is ReadBookActivity){
                        ReadBookConfig.separatorColor
                    }else{
                        com.bumptech.glide.c.P(context, "separatorColor", ContextCompat.getColor(context, R.color.white))
                    })

                textView.text = getItem(position)
                textView.setTextColor(if(context is ReadBookActivity){
                    ReadBookConfig.contentColor
                }else{
                    com.bumptech.glide.c.P(context, "textColor", ContextCompat.getColor(context, R.color.white))
                })
                // The icon array is indexed by row position, so it needs at least as many entries
                // as there are items; a null entry leaves the image empty.
                if (iconicsArray != null && iconicsArray.isNotEmpty()) {
                    icon.visibility = View.VISIBLE
                    icon.setImageDrawable(iconicsArray[position])
                }

                return binding.root
            }
            else -> {
                //数据绑定模式
                val iconDrawables = data as Array<IconicsDrawable>?
                val binding = if (convertView == null) {
                    MenuItemLayoutBinding.bind(LayoutInflater.from(context).inflate(R.layout.menu_item_layout, parent, false))
                } else {
                    MenuItemLayoutBinding.bind(convertView)
                }
                // Apart from using rightIcon instead of leftIcon, this branch builds the same row
                // as type 0.
                val icon = binding.rightIcon
                val textView = binding.textView
                val wrapper = binding.containerLayout

                wrapper.onlyShowBottomDivider(com.mivavan.app.utils.DisplayUtils.dpToPx(10f).toInt(), com.mivavan.app.utils.DisplayUtils.dpToPx(10f).toInt(), 1,
                    if(context is ReadBookActivity){
                        ReadBookConfig.separatorColor
                    }else{
                        com.bumptech.glide.c.P(context, "separatorColor", ContextCompat.getColor(context, R.color.white))
                    })

                textView.text = getItem(position)
                textView.setTextColor(if(context is ReadBookActivity){
                    ReadBookConfig.contentColor
                }else{
                    com.bumptech.glide.c.P(context, "textColor", ContextCompat.getColor(context, R.color.white))
                })
                // As with type 0, the array needs one drawable per item, or indexing by position
                // throws.
                if (iconDrawables != null && iconDrawables.isNotEmpty()) {
                    icon.visibility = View.VISIBLE
                    icon.setImageDrawable(iconDrawables[position])
                }
                return binding.root
            }
        }
    }
}
