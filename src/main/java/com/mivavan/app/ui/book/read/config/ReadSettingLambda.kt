/*
 * Routes one callback to behaviour picked by the integer kind fixed at construction. invoke casts
 * its untyped argument to whatever that kind expects. It then either sets up the object in place
 * and returns Unit, or returns a value derived from it. The kinds fill list-picker and switch
 * setting rows with options, a current value and listeners, bind rows of the reading-style list,
 * write font choices into reading config and save, tie a LiveEventBus observer to a Compose
 * effect's lifetime, and map Voice, Author, Tag and File values to filters, labels or keys. No
 * state is kept besides kind, so each role needs its own instance, and an argument of the wrong
 * type for the kind throws ClassCastException.
 */
package com.mivavan.app.ui.book.read.config

import android.speech.tts.Voice
import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.data.entities.Author
import com.mivavan.app.data.entities.Tag
import com.mivavan.app.databinding.ReadStyleButtonItemBinding
import com.mivavan.app.help.config.ReadBookConfig
import com.mivavan.app.help.config.ReadBookConfig.Config
import com.mivavan.app.ui.book.tts.PlaybackStateObserver
import com.mivavan.app.ui.bookshelf.BookshelfAction
import app.model.KeyLabelPair
import app.ui.item.ListPickerItem
import app.ui.item.SwitchElement
import appcontext.AppContextProvider
import callback.IntCallback
import java.io.File

/**
 * Shared callback for the reading, TTS and bookshelf settings screens; [kind] selects which one runs.
 */
class ReadSettingLambda(
    private val kind: Int
) : IntCallback {

    /**
     * The dialog argument is not stored; only kind is passed on to the primary constructor.
     */
    constructor(dialog: ReadStyleEditDialog, kind: Int) : this(kind)

    /**
     * The expected type of value depends on kind, and each branch casts it without checking. Setup
     * kinds return Unit, while mapping kinds return a Boolean, a String or the dispose handle of
     * kind 11.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val e = value as ListPickerItem
                val type = "自动息屏"
                e.setTitle(type)
                e.title = type
                e.changed = false
                e.valid = true
                e.editable = false
                // Each key is a timeout in seconds that matches its label, such as 120 for two
                // minutes. Key 0 means follow the system, and 100000 is the key whose label means
                // the screen stays on. No initial value is chosen here.
                e.options = listOf(
                    KeyLabelPair(0,"默认，跟随系统"),
                    KeyLabelPair(30,"30 秒"),
                    KeyLabelPair(60,"1 分钟"),
                    KeyLabelPair(120,"2 分钟"),
                    KeyLabelPair(300,"5 分钟"),
                    KeyLabelPair(100000,"常亮，不息屏")
                )
                // Changes on this picker go to a SettingValueListener built with code 9.
                val changeListener = SettingValueListener(9)
                e.listeners.add(changeListener)
                return Unit
            }
            1 -> {
                val e = value as SwitchElement
                e.setTitle("文字两端对齐")
                val justify = ReadBookConfig.textJustify
                // The switch holds strings rather than a Boolean, so checkedValue and
                // uncheckedValue below must use the same "Yes" and "No" spellings. For example,
                // textJustify true shows as checked.
                e.setValue(if (justify) "Yes" else "No")
                e.checkedValue = "Yes"
                e.uncheckedValue = "No"
                val color = ReadBookConfig.highlightColor
                // The switch track takes the current highlight colour from ReadBookConfig.
                e.trackColor = color
                e.changed = true
                e.valid = false
                e.editable = true

                val modifierActionListener= SettingValueListener(8)
                e.listeners.add(modifierActionListener)
                return Unit
            }
            2 -> {
                val e = value as ListPickerItem
                val type = "阅读进度显示方式"
                e.setTitle(type)
                e.title = "选择阅读进度显示方式"
                e.changed = false
                e.valid = true
                e.editable = false
                e.options = listOf(
                    KeyLabelPair(0,"当前页/总页数"),
                    KeyLabelPair(1,"百分比进度")
                )
                // Picks the option whose key equals the stored display mode; an option with a null
                // key never matches. If nothing matches, for example a stored mode of 7, the first
                // option (current page / total pages) is used.
                val default = e.options!!.find { (it as KeyLabelPair).key?.toInt() == ReadBookConfig.readProgressDisplayMode }?:run{
                    e.options!![0]
                }
                e.value = default

                val changeListener = SettingValueListener(11)
                e.listeners.add(changeListener)
                return Unit
            }
            3 -> {
                val e = value as ListPickerItem
                val type = "底部滑动条动作"
                e.setTitle(type)
                e.title = type
                e.changed = false
                e.valid = false
                e.editable = true
                e.options = listOf(
                    KeyLabelPair(0, "章节内跳转"),
                    KeyLabelPair(1, "全书跳转")
                )

                // The result is used directly as a list index. Only 0 or 1 is valid here, and any
                // other value throws IndexOutOfBoundsException. The default argument 1 selects the
                // whole-book jump option.
                val kv=com.bumptech.glide.c.P(AppContextProvider.getContext(), "bottomSliderBehavior", 1)
                e.value = e.options!![kv]

                val changeListener = SettingValueListener(10)
                e.listeners.add(changeListener)
                return Unit
            }
            4 -> {
                val e = value as SwitchElement
                e.setTitle("音量键翻页")
                // The Boolean result is turned into the same "Yes"/"No" strings the switch uses.
                val kv= com.bumptech.glide.c.O(AppContextProvider.getContext(),"volumeKeyPage",true)
                e.setValue(if (kv) "Yes" else "No")
                e.checkedValue = "Yes"
                e.uncheckedValue = "No"

                val curColor = ReadBookConfig.highlightColor
                e.trackColor = curColor

                e.changed = false
                e.valid = true
                e.editable = false

                val changeListener = SettingValueListener(7)
                e.listeners.add(changeListener)
                return Unit
            }
            5 -> {
                val holder = value as BindingAdapter.BindingViewHolder
                // Rows whose model is not a Config are left as they are, and Unit is still
                // returned.
                if (holder.getModel<Any?>() is Config) {
                    // Caches the binding on the holder, so bind runs only the first time a
                    // recycled view is seen.
                    val bd = (holder.viewBinding ?: ReadStyleButtonItemBinding.bind(
                        holder.itemView
                    ).also {
                        holder.viewBinding = it
                    }) as ReadStyleButtonItemBinding
                    //正在编辑的标识
                    val editImage = bd.styleEditImage

                    val image = bd.styleImage
                    val config = holder.getModel<Any?>() as Config
                    val start = System.currentTimeMillis()
                    // Shows the style's small background drawable as its thumbnail.
                    image.setImageDrawable(config.curSmallBgDrawable())
                    println("Execution time for curSmallBgDrawable: ${System.currentTimeMillis() - start} ms")
                    // The adapter position is compared with the selected style index, so the list
                    // order must match the order of the style indices. The selected row gets the
                    // menu-background border and a visible edit marker; every other row gets a
                    // text-colour border and hides the marker.
                    if (ReadBookConfig.styleIndex == holder.layoutPosition) {
                        image.setBorderColor(ReadBookConfig.bgColorInMenu)
                        editImage.visibility = View.VISIBLE
                    } else {
                        image.setBorderColor(ReadBookConfig.textColor)
                        editImage.visibility = View.GONE
                    }
                }
                return Unit
            }
            6 -> {
                // A null value is stored as an empty string.
                val paramValue = value as String? ?: ""
                // Writes to the current style only when it uses its own font. Otherwise the change
                // lands in shareConfig and reaches every style that reads fonts from it.
                val targetConfig = if (ReadBookConfig.curConfig.useCustomFont) ReadBookConfig.curConfig else ReadBookConfig.shareConfig
                targetConfig.contentFont = paramValue

                // Each font change is saved and the preview refreshed straight away; kinds 7 and 8
                // repeat this for the info and title fonts.
                ReadStyleEditDialog.saveAndNotifyPreview()
                return Unit
            }
            7 -> {
                val paramValue = value as String? ?: ""
                val targetConfig = if (ReadBookConfig.curConfig.useCustomFont) ReadBookConfig.curConfig else ReadBookConfig.shareConfig
                targetConfig.infoFont = paramValue

                ReadStyleEditDialog.saveAndNotifyPreview()
                return Unit
            }
            8 -> {
                val paramValue = value as String? ?: ""
                val targetConfig = if (ReadBookConfig.curConfig.useCustomFont) ReadBookConfig.curConfig else ReadBookConfig.shareConfig
                targetConfig.titleFont = paramValue
                ReadStyleEditDialog.saveAndNotifyPreview()
                return Unit
            }
            9 -> {
                // Returns the text without surrounding whitespace; a null value throws on the
                // cast.
                return (value as String).trim()
            }
            10 -> {
                // True for any non-empty string, including one made only of spaces.
                return (value as String).isNotEmpty()
            }
            11 -> {
                val scope = value as DisposableEffectScope
                val receiver = PlaybackStateObserver()
                // observeForever has no lifecycle owner, so this registration stays until it is
                // removed explicitly.
                LiveEventBus.get<Any>("aloud_state").observeForever(receiver)
                // Returns the effect's dispose result, which removes the same receiver when the
                // composition leaves. This keeps the observer alive exactly as long as the effect.
                return scope.onDispose {
                    LiveEventBus.get<Any>("aloud_state").removeObserver(receiver)
                }
            }

            12 -> {
                val item = value as Voice
                // Returns false for voices whose language code starts with "zh" and true for all
                // others.
                return !item.locale.language.startsWith("zh")
            }

            13 -> {
                val item = value as Voice
                // Gives the locale's display name as a label for the voice.
                return item.locale.displayName
            }

            14 -> {
                val item = value as Voice
                return item.name
            }

            15 -> {
                val decoration = value as DefaultDecoration
                decoration.orientation = DividerOrientation.HORIZONTAL
                // Applies a divider of 10 with horizontal orientation; kind 16 does the same with
                // vertical orientation.
                decoration.setDivider(10)
                return Unit
            }

            16 -> {
                val decoration = value as DefaultDecoration
                decoration.orientation = DividerOrientation.VERTICAL
                decoration.setDivider(10)
                return Unit
            }


            17 -> {
                // Only checks that the value is a String and ignores it; kinds 18 and 20 behave
                // the same way.
                value as String
                return Unit
            }

            18 -> {
                value as String
                return Unit
            }

            19 -> {
                // Builds a key from the author id, so an id of 42 gives "author_42".
                return "author_" + (value as Author).id
            }

            20 -> {
                value as String
                return Unit
            }

            21 -> {
                // Builds a key in the same style as kind 19, so tag id 7 gives "tag_7".
                return "tag_" + (value as Tag).id
            }

            22 -> {
                val e = value as ListPickerItem
                val type = "显示几个分类"
                e.setTitle(type)
                e.title = "显示几个分类"
                e.options = listOf(
                    KeyLabelPair(0, "不显示分类"),
                    KeyLabelPair(1, "显示1个分类"),
                    KeyLabelPair(2, "显示6个分类"),
                    KeyLabelPair(3, "显示12个分类"),
                    KeyLabelPair(4, "显示24个分类"),
                    KeyLabelPair(5, "显示全部分类"),
                )
                // The result indexes six options, so it must be between 0 and 5. The default 5
                // selects the option that shows every category.
                val kv=com.bumptech.glide.c.P(AppContextProvider.getContext(), "showCatNumbersInBookShelf", 5)
                e.value = e.options!![kv]

                val modifierActionValue = SettingValueListener(26)
                e.listeners.add(modifierActionValue)

                e.valid = true
                e.editable = false
                return Unit
            }

            23 -> {
                val e = value as ListPickerItem
                val type = "文件排序"
                e.setTitle(type)
                e.options = listOf(
                    KeyLabelPair(0,"默认排序"),
                    KeyLabelPair(1, "阅读时间"),
                    KeyLabelPair(2, "下载时间"),
                    KeyLabelPair(3, "文件大小"),
                    KeyLabelPair(4, "字母顺序"),
                    KeyLabelPair(5, "阅读进度")
                )
                val kv=com.bumptech.glide.c.P(AppContextProvider.getContext(), "bookshelfOrder", 0)
                e.value = e.options!![kv]

                // Unlike the earlier pickers, this one gets a BookshelfAction with code 4 as its
                // listener.
                val modifierActionValue = BookshelfAction(4)
                e.listeners.add(modifierActionValue)
                e.changed = true
                return Unit
            }

            24 -> {
                val e = value as ListPickerItem
                val type = "分类排序"
                e.setTitle(type)
                e.options = listOf(
                    KeyLabelPair(0,"最近阅读靠前"),
                    KeyLabelPair(1,"固定位置，手动排序")
                )
                val kv=com.bumptech.glide.c.P(AppContextProvider.getContext(), "bookshelfCatOrder", 0)
                // Valid indices are 0 and 1; the default 0 puts the most recently read categories
                // first.
                e.value = e.options!![kv]

                val modifierActionValue = BookshelfAction(3)
                e.listeners.add(modifierActionValue)

                e.valid = true
                e.editable = false
                return Unit
            }

            25 -> {
                val e = value as ListPickerItem
                val type = "续读按钮动作"
                e.setTitle(type)
                e.title = "选择续读按钮点击后的动作"
                e.options = listOf(
                    KeyLabelPair(0,"直接打开上次阅读"),
                    KeyLabelPair(1,"显示最近5本书"),
                    KeyLabelPair(2,"显示最近10本书")
                )
                // The result must be 0, 1 or 2 to index the three options; the default 0 opens the
                // last book read.
                val kv=com.bumptech.glide.c.P(AppContextProvider.getContext(), "continueReadingAction", 0)
                e.value = e.options!![kv]

                val modifierActionValue = SettingValueListener(25)
                e.listeners.add(modifierActionValue)
                e.changed = true
                return Unit
            }

            26 -> {
                // True only for a regular file, so directories and paths that do not exist give
                // false. Kind 28 repeats this test.
                return (value as File).isFile
            }

            27 -> {
                // Returns only the last path segment, without its parent directories.
                return (value as File).name
            }
            28 -> {
                return (value as File).isFile
            }

            else -> {
                // Any kind not listed above, including any negative value, takes this branch and
                // returns the file's name.
                return (value as File).name
            }
        }
    }
}
