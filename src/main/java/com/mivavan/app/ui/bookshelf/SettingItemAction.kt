/*
 * Builds the system settings form and styles its rows through one callable type. Each instance
 * holds an action id and casts its argument to the type that id expects. Id 0 fills a FormBuilder
 * and passes fresh instances for ids 2 to 5 to c.e. Those branches fill IconItem rows, and each
 * creates an arrow IconicsDrawable that another instance tints and sizes. Every row's action is a
 * SettingNavAction chosen by id.
 */
package com.mivavan.app.ui.bookshelf

import android.graphics.Color
import android.view.Gravity
import androidx.core.content.ContextCompat
import appinfo.AppInfo
import com.bumptech.glide.c
import com.mikepenz.iconics.IconicsDrawable
import com.mivavan.app.R
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.ui.book.read.ReadBookActivity
import formbuilder.FormBuilder
import app.ui.item.CounterItem
import app.ui.item.IconItem
import formitem.LabelItem
import app.iconfont.SifIcon
import icontint.tint
import iconsize.setIconSize

// Id 0 builds the whole settings form; the other ids set up single rows and their arrow icons.
class SettingItemAction(val fragment: SystemSettingFragment, val actionId: Int) : (Any?) -> Unit {
  /**
   * Every branch casts p1 with as and none checks it first, so an id paired with the wrong
   * argument type throws ClassCastException.
   */
  override fun invoke(p1: Any?) {
    when (actionId) {
      0 -> (p1 as FormBuilder).apply {
        val appearanceLabel = LabelItem(-1)
        appearanceLabel.title = null
        appearanceLabel.setGravity(Gravity.START)
        appearanceLabel.title = "外观"
        add(appearanceLabel)

        // UpdateItemType ordinals serve as the row ids here and for the version counter below; the
        // instance passed alongside, id 2, is the branch that fills the row as an IconItem.
        c.e(this, UpdateItemType.ABOUT.ordinal, SettingItemAction(fragment, 2))

        val storageLabel = LabelItem(-1)
        storageLabel.title = null
        storageLabel.setGravity(Gravity.START)
        storageLabel.title = "存储管理"
        add(storageLabel)

        c.e(this, UpdateItemType.STORAGE.ordinal, SettingItemAction(fragment, 3))

        c.e(this, UpdateItemType.CLEAR_CACHE.ordinal, SettingItemAction(fragment, 4))

        val otherLabel = LabelItem(-1)
        otherLabel.title = null
        otherLabel.setGravity(Gravity.START)
        otherLabel.title = "其他"
        add(otherLabel)

        // Built inline rather than through c.e: it gets a callback but no navigation action, and
        // its summary is the running app's versionName.
        val versionItem = CounterItem(UpdateItemType.APP_VERSION.ordinal)
        versionItem.callback = SettingItemAction(fragment, 8)
        versionItem.title = "版本号"
        versionItem.summary = AppInfo.get().versionName
        versionItem.isEnabled = true
        versionItem.isClickable = false
        versionItem.isChecked = true
        add(versionItem)

        c.e(this, UpdateItemType.BETA_UPDATE.ordinal, SettingItemAction(fragment, 5))
      }
      1 -> {
        (p1 as IconicsDrawable).run {
          val context = fragment.requireContext()
          // ReadBookConfig supplies the colour when the fragment's context is a ReadBookActivity;
          // otherwise c.P is called with the key "infoColor" and the white colour resource, and
          // requireContext throws IllegalStateException if the fragment is detached.
          val infoColor = when (context) {
            is ReadBookActivity -> ReadBookConfig.infoColor
            else -> c.P(context, "infoColor", ContextCompat.getColor(context, R.color.white))
          }
          tint(infoColor)
          setIconSize(12)
        }
      }
      2 -> {
        (p1 as IconItem).run {
          title = "关于"
          val context = fragment.requireContext()
          val rightIcon = IconicsDrawable(context, SifIcon.sif_right)
          // apply takes this instance as the drawable's receiver lambda, so invoke runs with the
          // drawable as p1; id 8 falls to the else branch, which tints and sizes the arrow before
          // it becomes the row icon.
          rightIcon.apply(SettingItemAction(fragment, 8))
          icon = rightIcon
          isEnabled = true
          isClickable = true
          isChecked = false
          // SettingNavAction id 0 opens AboutFragment.
          action = SettingNavAction(fragment, 0)
        }
      }
      3 -> {
        (p1 as IconItem).run {
          title = "存储空间"
          val context = fragment.requireContext()
          val rightIcon = IconicsDrawable(context, SifIcon.sif_right)
          rightIcon.apply(SettingItemAction(fragment, 6))
          icon = rightIcon
          isEnabled = true
          isClickable = false
          isChecked = true
          action = SettingNavAction(fragment, 2)
        }
      }
      4 -> {
        (p1 as IconItem).run {
          title = "清理缓存"
          summary = "计算中..."
          val context = fragment.requireContext()
          val rightIcon = IconicsDrawable(context, SifIcon.sif_right)
          rightIcon.apply(SettingItemAction(fragment, 7))
          icon = rightIcon
          isEnabled = false
          isClickable = true
          isChecked = false
          // Action id 3 runs fragment.clearCache on the IO dispatcher.
          action = SettingNavAction(fragment, 3)
        }
      }
      5 -> {
        (p1 as IconItem).run {
          title = "内测版本更新"
          // Only this row sets a titleColor; its action, id 1, opens a web page carrying the app
          // version.
          titleColor = Color.RED
          val context = fragment.requireContext()
          val rightIcon = IconicsDrawable(context, SifIcon.sif_right)
          rightIcon.apply(SettingItemAction(fragment, 1))
          icon = rightIcon
          isEnabled = false
          isClickable = true
          isChecked = false
          action = SettingNavAction(fragment, 1)
        }
      }
      6 -> {
        (p1 as IconicsDrawable).run {
          val context = fragment.requireContext()
          val infoColor = when (context) {
            is ReadBookActivity -> ReadBookConfig.infoColor
            else -> c.P(context, "infoColor", ContextCompat.getColor(context, R.color.white))
          }
          tint(infoColor)
          setIconSize(12)
        }
      }
      7 -> {
        (p1 as IconicsDrawable).run {
          val context = fragment.requireContext()
          val infoColor = when (context) {
            is ReadBookActivity -> ReadBookConfig.infoColor
            else -> c.P(context, "infoColor", ContextCompat.getColor(context, R.color.white))
          }
          tint(infoColor)
          setIconSize(12)
        }
      }
      else -> {
        (p1 as IconicsDrawable).run {
          // Ids 1, 6, 7 and 8 all run this same tint-and-size code on an IconicsDrawable.
          val context = fragment.requireContext()
          val infoColor = when (context) {
            is ReadBookActivity -> ReadBookConfig.infoColor
            else -> c.P(context, "infoColor", ContextCompat.getColor(context, R.color.white))
          }
          tint(infoColor)
          setIconSize(12)
        }
      }
    }
  }
}
