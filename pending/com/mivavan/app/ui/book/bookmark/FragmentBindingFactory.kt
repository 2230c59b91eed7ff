/*
 * Builds the view binding chosen by a fixed integer index from a fragment's current root view.
 * invoke casts its argument to Fragment and takes the root with requireView. Each branch then
 * either hands that root to the binding class's generated bind or does the same work inline: it
 * searches the root's descendants for each required id, throws NullPointerException naming the
 * first absent id, casts the root to the class the binding expects, and passes the views to the
 * binding's constructor. The index is stored once at construction and never changes, so one
 * instance returns the same binding class on every call.
 */
package com.mivavan.app.ui.book.bookmark

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.tab.QMUITabSegment
import com.mivavan.app.R
import com.mivavan.app.databinding.BookcatFragmentBinding
import com.mivavan.app.databinding.BookshelfCattagFragmentBinding
import com.mivavan.app.databinding.BookshelfMenuFragmentBinding
import com.mivavan.app.databinding.BookshelfMenuItemBinding
import com.mivavan.app.databinding.ChapterFragmentBinding
import com.mivavan.app.databinding.ChapterResplitDialogBinding
import com.mivavan.app.databinding.CommonChannelConfigDialogBinding
import com.mivavan.app.databinding.CommonFormSettingFragmentBinding
import com.mivavan.app.databinding.DialogAutoReadBinding
import com.mivavan.app.databinding.DialogBookmarkBinding
import com.mivavan.app.databinding.DialogFileChooserBinding
import com.mivavan.app.databinding.DialogLightBottomSheetBinding
import com.mivavan.app.databinding.DialogLightEditBinding
import com.mivavan.app.databinding.DialogQuickEditBinding
import com.mivavan.app.databinding.FileListFragmentBinding
import com.mivavan.app.databinding.FragmentBooksWithMarkBinding
import com.mivavan.app.databinding.FragmentBooksWithNoteBinding
import com.mivavan.app.databinding.FragmentChapterRegRuleBinding
import com.mivavan.app.databinding.ListenVoiceSelectDialogBinding
import com.mivavan.app.databinding.ReadSettingDialogBinding
import com.mivavan.app.databinding.StorageFragmentBinding
import com.mivavan.app.databinding.TagFragmentMainBinding
import com.mivavan.app.databinding.WebCommonDialogFragmentBinding
import com.mivavan.app.databinding.WebCommonFragmentBinding
import com.mivavan.app.lib.theme.view.ThemeSeekBar
import com.mivavan.app.ui.browser.VisibleWebView
import com.mivavan.app.ui.widget.SwipeInterceptLayout
import com.mivavan.app.ui.widget.text.CustomFontTextView
import callback.IntCallback

// Binds the view of the given fragment to the view binding selected by bindingIndex.
class FragmentBindingFactory(
    @JvmField val bindingIndex: Int
) : IntCallback {
    /**
     * Binds the view of the fragment passed as the argument and returns the binding chosen by
     * bindingIndex as Any. Callers must cast the result to the binding class for that index. The
     * argument must be a Fragment whose view exists. A non-Fragment argument throws
     * ClassCastException, and a null argument also fails the cast. requireView throws
     * IllegalStateException if the fragment has not created its view yet or has already destroyed
     * it.
     */
    override fun invoke(view: Any?): Any =
        when(bindingIndex){
            // The explicit type argument on run fixes the lambda's result to
            // DialogBookmarkBinding. A return@run with any other binding class therefore fails to
            // compile. Every branch follows the same pattern.
            0 -> run<DialogBookmarkBinding>{
                // The whole bind is delegated to the generated DialogBookmarkBinding.bind, which
                // receives the fragment's root view itself. The fragment therefore has to have
                // been inflated from the layout this binding was generated for, or the generated
                // checks reject it. The `view` inside the cast is still the invoke parameter,
                // because this branch declares no local of that name.
                return@run DialogBookmarkBinding.bind((view as Fragment).requireView())
            }
            // The generated bind does its own lookups. It throws for a missing required id just as
            // the hand-written branches do.
            1 -> run<DialogQuickEditBinding>{
                // Each call constructs a new DialogQuickEditBinding, because nothing is cached on
                // this object. Two calls for the same fragment return two separate binding objects
                // that point at the same views.
                return@run DialogQuickEditBinding.bind((view as Fragment).requireView())
            }
            // Needs eleven ids under the root, plus a QMUILinearLayout root.
            2 -> run<ChapterFragmentBinding>{
                // Only bindingIndex selects this branch. The fragment's own class is never
                // inspected, so any fragment whose root view passes ChapterFragmentBinding's
                // checks binds here, whatever screen it belongs to.
                return@run ChapterFragmentBinding.bind((view as Fragment).requireView())
            }
            // The root is cast before any lookup. A root that is not a QMUILinearLayout throws
            // ClassCastException before any id is checked.
            3 -> run<FragmentChapterRegRuleBinding>{
                // The returned object holds references to the fragment's live views, so it is only
                // meaningful while that view hierarchy exists. A holder that keeps it after the
                // fragment's view is torn down keeps references to detached views.
                return@run FragmentChapterRegRuleBinding.bind((view as Fragment).requireView())
            }
            // Requires ll_topbar, recycler_view, tv_topbar_message and tv_topbar_title under a
            // QMUILinearLayout root. A missing one aborts binding with NullPointerException.
            4 -> run<ChapterResplitDialogBinding>{
                // Any exception from bind propagates straight out of invoke, since nothing here
                // catches it. A caller therefore never receives a partly built
                // ChapterResplitDialogBinding.
                return@run ChapterResplitDialogBinding.bind((view as Fragment).requireView())
            }
            // Same binding and same generated bind as index 6.
            5 -> run<FragmentBooksWithMarkBinding>{
                // Indices 5 and 6 currently run identical code. Editing this branch without the
                // next one would make the two indices return different results for the same
                // fragment.
                return@run FragmentBooksWithMarkBinding.bind((view as Fragment).requireView())
            }
            // Same binding and same generated bind as index 5.
            6 -> run<FragmentBooksWithMarkBinding>{
                // The result is typed Any, so a caller that passes index 6 and casts the result to
                // FragmentBooksWithNoteBinding compiles. It then throws ClassCastException at run
                // time, because this branch builds a FragmentBooksWithMarkBinding.
                return@run FragmentBooksWithMarkBinding.bind((view as Fragment).requireView())
            }
            // Same binding and same generated bind as index 8.
            7 -> run<FragmentBooksWithNoteBinding>{
                // The pairing with index 8 holds only while both branches keep calling the same
                // bind. No shared helper enforces it.
                return@run FragmentBooksWithNoteBinding.bind((view as Fragment).requireView())
            }
            // Same binding and same generated bind as index 7.
            8 -> run<FragmentBooksWithNoteBinding>{
                return@run FragmentBooksWithNoteBinding.bind((view as Fragment).requireView())
            }
            // Requires seven ids, ll_tts_SpeechRate among them. The root must be a LinearLayout,
            // which is cast only when the binding is built.
            9 -> run<DialogAutoReadBinding>{
                // From here on, `view` is a new local that shadows the Any? parameter. Inside its
                // own initializer the name still refers to the parameter, which is why the
                // Fragment cast compiles. Every later `view` in this branch is the root View.
                val view = (view as Fragment).requireView()
                // Each id is read into a local so that one int serves both the lookup and, on
                // failure, the name lookup for the message.
                val id_ll_quitautopage = R.id.ll_quitautopage
                // findChildViewById walks the root's direct children in index order, searches each
                // child's subtree and returns the first match. The root itself is never tested, so
                // an id set on the root element counts as absent. If the root is not a ViewGroup,
                // every lookup returns null and the first check throws.
                val _ll_quitautopage: QMUILinearLayout? = ViewBindings.findChildViewById(
                    view,
                        id_ll_quitautopage)
                // getResourceName runs only on this failure path. It yields a name of the form
                // package:id/ll_quitautopage, so the message shows the id's name rather than its
                // raw int. It throws Resources.NotFoundException if the id cannot be resolved.
                if(_ll_quitautopage == null) { val missingId = view.resources.getResourceName(id_ll_quitautopage)
                    // Throwing here instead of continuing with a null keeps every view argument
                    // handed to the binding constructor non-null. It also lets Kotlin smart-cast
                    // the local to a non-null type for the rest of the branch.
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_ll_tts_SpeechRate = R.id.ll_tts_SpeechRate
                val _ll_tts_SpeechRate: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_tts_SpeechRate)
                if(_ll_tts_SpeechRate == null) { val missingId = view.resources.getResourceName(id_ll_tts_SpeechRate)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // The typed local makes Kotlin check the found view's class at this assignment. A
                // view of another class under seek_auto_read throws ClassCastException here,
                // before the null check is reached.
                val id_seek_auto_read = R.id.seek_auto_read
                val _seek_auto_read: ThemeSeekBar? = ViewBindings.findChildViewById(view,
                        id_seek_auto_read)
                if(_seek_auto_read == null) { val missingId = view.resources.getResourceName(id_seek_auto_read)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // When several ids are absent, only the first one in this lookup sequence is
                // reported. For example, with tv_changepageanim and tv_read_speed both gone, the
                // message names tv_changepageanim, because it is checked earlier.
                val id_tv_changepageanim = R.id.tv_changepageanim
                val _tv_changepageanim: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_changepageanim)
                if(_tv_changepageanim == null) { val missingId = view.resources.getResourceName(id_tv_changepageanim)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // tv_quitautopage and ll_quitautopage are separate ids, and a view carries only
                // one id. The layout therefore needs two distinct views for them.
                val id_tv_quitautopage = R.id.tv_quitautopage
                val _tv_quitautopage: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_quitautopage)
                if(_tv_quitautopage == null) { val missingId = view.resources.getResourceName(id_tv_quitautopage)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // tv_read_speed and tv_read_speed_title are distinct required ids, so the layout
                // must provide two separate TextViews. Removing either one fails the bind at that
                // id.
                val id_tv_read_speed = R.id.tv_read_speed
                val _tv_read_speed: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_read_speed)
                if(_tv_read_speed == null) { val missingId = view.resources.getResourceName(id_tv_read_speed)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_read_speed_title = R.id.tv_read_speed_title
                val _tv_read_speed_title: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_read_speed_title)
                if(_tv_read_speed_title == null) { val missingId = view.resources.getResourceName(id_tv_read_speed_title)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // Four TextView arguments are positional here. Swapping any two still compiles.
                return@run DialogAutoReadBinding(
                  view as LinearLayout,  
                  _ll_quitautopage,  
                  _seek_auto_read,  
                  _tv_changepageanim,  
                  _tv_quitautopage,  
                  _tv_read_speed,  
                  _tv_read_speed_title  
                )
            }
            // Requires ll_topbar, recycler_view and three tv_topbar_* views. Here all three are
            // declared as TextView, unlike index 4 and index 14, which use CustomFontTextView.
            10 -> run<CommonChannelConfigDialogBinding>{
                val view = (view as Fragment).requireView()
                // The root cast comes before every lookup here, the opposite of index 9. A root of
                // the wrong class throws ClassCastException even when all the children are
                // present. rootView and view refer to the same object, and rootView carries the
                // narrower type needed for the constructor.
                val rootView = view as QMUILinearLayout
                val id_ll_topbar = R.id.ll_topbar
                val _ll_topbar: QMUILinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_topbar)
                if(_ll_topbar == null) { val missingId = view.resources.getResourceName(id_ll_topbar)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // The typed local accepts RecyclerView or any subclass of it. Only a view outside
                // that class hierarchy fails the cast.
                val id_recycler_view = R.id.recycler_view
                val _recycler_view: RecyclerView? = ViewBindings.findChildViewById(view,
                        id_recycler_view)
                if(_recycler_view == null) { val missingId = view.resources.getResourceName(id_recycler_view)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // Because tv_topbar_icon is declared as TextView, any TextView subclass passes.
                // The three topbar text lookups run in the order icon, reset, title, which is the
                // order in which their absence is reported.
                val id_tv_topbar_icon = R.id.tv_topbar_icon
                val _tv_topbar_icon: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_topbar_icon)
                if(_tv_topbar_icon == null) { val missingId = view.resources.getResourceName(id_tv_topbar_icon)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_topbar_reset = R.id.tv_topbar_reset
                val _tv_topbar_reset: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_topbar_reset)
                if(_tv_topbar_reset == null) { val missingId = view.resources.getResourceName(id_tv_topbar_reset)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_topbar_title = R.id.tv_topbar_title
                val _tv_topbar_title: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_topbar_title)
                if(_tv_topbar_title == null) { val missingId = view.resources.getResourceName(id_tv_topbar_title)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // The root fills the first two parameters. The icon, reset and title TextViews are
                // positional, so swapping them still compiles.
                return@run CommonChannelConfigDialogBinding(
                  rootView,   
                  rootView,  
                  _recycler_view,   
                  _tv_topbar_icon,  
                  _tv_topbar_reset,  
                  _tv_topbar_title  
                )
            }
            // Same binding as indices 13, 19, 20 and 27.
            11 -> run<CommonFormSettingFragmentBinding>{
                // The line break inside the cast changes nothing, so this is the same Fragment
                // cast and requireView call as in the one-line branches. A fragment binds here in
                // any lifecycle state, because requireView tests only whether a view exists.
                return@run CommonFormSettingFragmentBinding.bind((view as
                        Fragment).requireView())
            }
            // Requires fourteen ids and a QMUILinearLayout root.
            12 -> run<ReadSettingDialogBinding>{
                val view = (view as Fragment).requireView()
                // cb_follow_system_brightness is the first lookup in this branch. On a layout that
                // has none of the required ids, it is the one named in the exception.
                val id_cb_follow_system_brightness = R.id.cb_follow_system_brightness
                val _cb_follow_system_brightness: CheckBox? =
                        ViewBindings.findChildViewById(view,
                        id_cb_follow_system_brightness)
                if(_cb_follow_system_brightness == null) { val missingId = view.resources.getResourceName(id_cb_follow_system_brightness)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_ll_brightness = R.id.ll_brightness
                val _ll_brightness: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_brightness)
                if(_ll_brightness == null) { val missingId = view.resources.getResourceName(id_ll_brightness)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // The root cast comes after the cb_follow_system_brightness and ll_brightness
                // lookups. A missing one of those two ids is reported before a wrong root class.
                val rootView = view as QMUILinearLayout
                // Every lookup from here on runs after the root cast has succeeded. A failure from
                // rv_style onward therefore concerns a child view and never the root class.
                val id_rv_style = R.id.rv_style
                val _rv_style: RecyclerView? = ViewBindings.findChildViewById(view,
                        id_rv_style)
                if(_rv_style == null) { val missingId = view.resources.getResourceName(id_rv_style)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // sb_brightness is typed ThemeSeekBar, like seek_auto_read in index 9, but it is a
                // different id. A layout that provides one does not satisfy the other.
                val id_sb_brightness = R.id.sb_brightness
                val _sb_brightness: ThemeSeekBar? = ViewBindings.findChildViewById(view,
                        id_sb_brightness)
                if(_sb_brightness == null) { val missingId = view.resources.getResourceName(id_sb_brightness)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // Ten TextView lookups follow, from tv_clickarea through tv_resegment, in
                // alphabetical order of id name. For example, a layout missing both tv_font and
                // tv_resegment reports tv_font, the earlier of the two.
                val id_tv_clickarea = R.id.tv_clickarea
                val _tv_clickarea: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_clickarea)
                if(_tv_clickarea == null) { val missingId = view.resources.getResourceName(id_tv_clickarea)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_custom_style = R.id.tv_custom_style
                val _tv_custom_style: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_custom_style)
                if(_tv_custom_style == null) { val missingId = view.resources.getResourceName(id_tv_custom_style)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_edit = R.id.tv_edit
                val _tv_edit: TextView? = ViewBindings.findChildViewById(view, id_tv_edit)
                if(_tv_edit == null) { val missingId = view.resources.getResourceName(id_tv_edit)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_font = R.id.tv_font
                // tv_font and tv_font_weight are separate ids checked one after the other. A
                // layout that has tv_font but not tv_font_weight passes the first check and fails
                // on the second.
                val _tv_font: TextView? = ViewBindings.findChildViewById(view, id_tv_font)
                if(_tv_font == null) { val missingId = view.resources.getResourceName(id_tv_font)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_font_weight = R.id.tv_font_weight
                val _tv_font_weight: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_font_weight)
                if(_tv_font_weight == null) { val missingId = view.resources.getResourceName(id_tv_font_weight)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // tv_fontsize_larger and tv_fontsize_smaller are both required. A layout that
                // offers only one of them fails at whichever is absent.
                val id_tv_fontsize_larger = R.id.tv_fontsize_larger
                val _tv_fontsize_larger: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_fontsize_larger)
                if(_tv_fontsize_larger == null) { val missingId = view.resources.getResourceName(id_tv_fontsize_larger)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_fontsize_smaller = R.id.tv_fontsize_smaller
                val _tv_fontsize_smaller: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_fontsize_smaller)
                if(_tv_fontsize_smaller == null) { val missingId = view.resources.getResourceName(id_tv_fontsize_smaller)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_gborbig5 = R.id.tv_gborbig5
                val _tv_gborbig5: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_gborbig5)
                if(_tv_gborbig5 == null) { val missingId = view.resources.getResourceName(id_tv_gborbig5)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_page_animation = R.id.tv_page_animation
                val _tv_page_animation: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_page_animation)
                if(_tv_page_animation == null) { val missingId = view.resources.getResourceName(id_tv_page_animation)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // tv_resegment is the last lookup. Once it is found, every child check for
                // ReadSettingDialogBinding has passed and only the constructor call remains.
                val id_tv_resegment = R.id.tv_resegment
                val _tv_resegment: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_resegment)
                if(_tv_resegment == null) { val missingId = view.resources.getResourceName(id_tv_resegment)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // The root fills the first and third parameters, on either side of the checkbox.
                // Ten TextView arguments follow in order, and any two can be swapped without a
                // compile error.
                return@run ReadSettingDialogBinding(
                  rootView,   
                  _cb_follow_system_brightness,  
                  rootView,  
                  _rv_style,  
                  _sb_brightness,  
                  _tv_clickarea,  
                  _tv_custom_style,  
                  _tv_edit,  
                  _tv_font,  
                  _tv_font_weight,  
                  _tv_fontsize_larger,  
                  _tv_fontsize_smaller,  
                  _tv_gborbig5,  
                  _tv_page_animation,  
                  _tv_resegment  
                )
            }
            // Same binding as indices 11, 19, 20 and 27.
            13 -> run<CommonFormSettingFragmentBinding>{
                // This branch places the same requirement as index 11 on the fragment: its root
                // must pass CommonFormSettingFragmentBinding's generated checks.
                return@run CommonFormSettingFragmentBinding.bind((view as
                        Fragment).requireView())
            }
            // Same lookups and the same constructor shape as index 4.
            14 -> run<ListenVoiceSelectDialogBinding>{
                val view = (view as Fragment).requireView()
                // As in index 10, the root class is checked before any child. With a wrong root
                // class, an absent child here is never reported.
                val rootView = view as QMUILinearLayout
                val id_ll_topbar = R.id.ll_topbar
                val _ll_topbar: QMUILinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_topbar)
                if(_ll_topbar == null) { val missingId = view.resources.getResourceName(id_ll_topbar)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_recycler_view = R.id.recycler_view
                val _recycler_view: RecyclerView? = ViewBindings.findChildViewById(view,
                        id_recycler_view)
                if(_recycler_view == null) { val missingId = view.resources.getResourceName(id_recycler_view)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // CustomFontTextView is the required class here. A plain TextView under
                // tv_topbar_message fails this cast, because a superclass instance cannot be cast
                // to its subclass.
                val id_tv_topbar_message = R.id.tv_topbar_message
                val _tv_topbar_message: CustomFontTextView? = ViewBindings.findChildViewById(
                    view,
                        id_tv_topbar_message)
                if(_tv_topbar_message == null) { val missingId = view.resources.getResourceName(id_tv_topbar_message)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // tv_topbar_title uses the same id as in index 10 but a narrower type. One layout
                // could therefore satisfy index 10 and still fail here.
                val id_tv_topbar_title = R.id.tv_topbar_title
                val _tv_topbar_title: CustomFontTextView? = ViewBindings.findChildViewById(
                    view,
                        id_tv_topbar_title)
                if(_tv_topbar_title == null) { val missingId = view.resources.getResourceName(id_tv_topbar_title)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // The root fills the first two parameters. Message and title are positional
                // CustomFontTextView arguments.
                return@run ListenVoiceSelectDialogBinding(
                  rootView,   
                  rootView,  
                  _recycler_view,   
                  _tv_topbar_message,  
                  _tv_topbar_title  
                )
            }
            // Same binding as index 17.
            15 -> run<TagFragmentMainBinding>{
                // Indices 15 and 17 share this call, so a fragment bound through either must pass
                // TagFragmentMainBinding's generated checks.
                return@run TagFragmentMainBinding.bind((view as
                        Fragment).requireView())
            }
            // The root must be a QMUILinearLayout and is passed once, ahead of the toolbar holder,
            // list and tips view.
            16 -> run<BookcatFragmentBinding>{
                val view = (view as Fragment).requireView()
                // The root is cast first, so a root that is not a QMUILinearLayout fails before
                // ll_toolbar_holder, rv_bookcats or tv_moving_tips is searched.
                val rootView = view as QMUILinearLayout
                val id_ll_toolbar_holder = R.id.ll_toolbar_holder
                val _ll_toolbar_holder: QMUILinearLayout? = ViewBindings.findChildViewById(
                    view,
                        id_ll_toolbar_holder)
                if(_ll_toolbar_holder == null) { val missingId = view.resources.getResourceName(id_ll_toolbar_holder)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // rv_bookcats is searched through every subtree below the root. Its depth inside
                // nested containers does not matter, only that some descendant carries the id.
                val id_rv_bookcats = R.id.rv_bookcats
                val _rv_bookcats: RecyclerView? = ViewBindings.findChildViewById(view,
                        id_rv_bookcats)
                if(_rv_bookcats == null) { val missingId = view.resources.getResourceName(id_rv_bookcats)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // tv_moving_tips is the last check. It is reported only when the toolbar holder
                // and the list were both found.
                val id_tv_moving_tips = R.id.tv_moving_tips
                val _tv_moving_tips: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_moving_tips)
                if(_tv_moving_tips == null) { val missingId = view.resources.getResourceName(id_tv_moving_tips)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // The constructor receives rootView, already cast at the start of the branch.
                // Unlike indices 9 and 21, no cast appears in the argument list.
                return@run BookcatFragmentBinding(
                  rootView,   
                  _ll_toolbar_holder,  
                  _rv_bookcats,   
                  _tv_moving_tips  
                )
            }
            // Same binding as index 15.
            17 -> run<TagFragmentMainBinding>{
                // This is the same call as index 15, so both indices fail in the same way for a
                // fragment whose layout does not match.
                return@run TagFragmentMainBinding.bind((view as
                        Fragment).requireView())
            }
            // contentViewPager is looked up before the root cast. A missing pager is therefore
            // reported even when the root class is also wrong.
            18 -> run<BookshelfCattagFragmentBinding>{
                val view = (view as Fragment).requireView()
                // contentViewPager must be the androidx ViewPager from the import or a subclass. A
                // pager of any other class under this id fails the cast.
                val id_contentViewPager = R.id.contentViewPager
                val _contentViewPager: ViewPager? = ViewBindings.findChildViewById(view,
                        id_contentViewPager)
                if(_contentViewPager == null) { val missingId = view.resources.getResourceName(id_contentViewPager)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val rootView = view as QMUILinearLayout
                val id_tabSegment = R.id.tabSegment
                // tabSegment is checked only after the root cast succeeds. If the root class is
                // wrong, an absent tab segment is never reported.
                val _tabSegment: QMUITabSegment? = ViewBindings.findChildViewById(view,
                        id_tabSegment)
                if(_tabSegment == null) { val missingId = view.resources.getResourceName(id_tabSegment)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // The root comes first, then the pager, then the tab segment.
                return@run BookshelfCattagFragmentBinding(
                  rootView,  
                  _contentViewPager,   
                  _tabSegment  
                )
            }
            // Same binding as indices 11, 13, 20 and 27.
            19 -> run<CommonFormSettingFragmentBinding>{
                // Five indices reach this same bind. A change to how
                // CommonFormSettingFragmentBinding is built has to be repeated in each of them to
                // keep them alike.
                return@run CommonFormSettingFragmentBinding.bind((view as
                        Fragment).requireView())
            }
            // Same binding as indices 11, 13, 19 and 27.
            20 -> run<CommonFormSettingFragmentBinding>{
                return@run CommonFormSettingFragmentBinding.bind((view as
                        Fragment).requireView())
            }
            // Requires rv_file, rv_path, tool_bar, tv_empty and tv_ok, and a LinearLayout root
            // that is cast only when the binding is built.
            21 -> run<DialogFileChooserBinding>{
                val view = (view as Fragment).requireView()
                val id_rv_file = R.id.rv_file
                // rv_file and rv_path are found independently, and each needs its own view. If an
                // id appears more than once, the first match in child order is taken.
                val _rv_file: RecyclerView? = ViewBindings.findChildViewById(view, id_rv_file)
                if(_rv_file == null) { val missingId = view.resources.getResourceName(id_rv_file)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_rv_path = R.id.rv_path
                val _rv_path: RecyclerView? = ViewBindings.findChildViewById(view, id_rv_path)
                if(_rv_path == null) { val missingId = view.resources.getResourceName(id_rv_path)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tool_bar = R.id.tool_bar
                // The expected class is the AppCompat Toolbar from the import, not
                // android.widget.Toolbar. A framework Toolbar under tool_bar fails this cast,
                // because neither class extends the other.
                val _tool_bar: Toolbar? = ViewBindings.findChildViewById(view, id_tool_bar)
                if(_tool_bar == null) { val missingId = view.resources.getResourceName(id_tool_bar)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_empty = R.id.tv_empty
                val _tv_empty: TextView? = ViewBindings.findChildViewById(view, id_tv_empty)
                if(_tv_empty == null) { val missingId = view.resources.getResourceName(id_tv_empty)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // tv_ok is the last lookup. The LinearLayout root cast in the constructor call
                // below runs only after tv_ok is found.
                val id_tv_ok = R.id.tv_ok
                val _tv_ok: TextView? = ViewBindings.findChildViewById(view, id_tv_ok)
                if(_tv_ok == null) { val missingId = view.resources.getResourceName(id_tv_ok)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // rv_file and rv_path are both RecyclerView and positional. Swapping them compiles
                // but binds each list to the other's field.
                return@run DialogFileChooserBinding(
                  view as LinearLayout,  
                  _rv_file,  
                  _rv_path,  
                  _tool_bar,  
                  _tv_ok  
                )
            }
            // Requires a SwipeInterceptLayout root and twenty-nine ids. Lookups run in id-name
            // order (ll_number1, ll_number15, ll_number2, and so on), so that order decides which
            // missing id is reported first.
            22 -> run<BookshelfMenuFragmentBinding>{
                val view = (view as Fragment).requireView()
                // Every child id in this branch is checked before the root is touched. The
                // SwipeInterceptLayout root cast happens only in the constructor call, so a wrong
                // root class is reported last.
                val id_ll_category_count = R.id.ll_category_count
                val _ll_category_count: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_category_count)
                if(_ll_category_count == null) { val missingId = view.resources.getResourceName(id_ll_category_count)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_ll_file_count = R.id.ll_file_count
                val _ll_file_count: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_file_count)
                if(_ll_file_count == null) { val missingId = view.resources.getResourceName(id_ll_file_count)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // ll_number1 to ll_number6 are typed QMUILinearLayout, while ll_category_count,
                // ll_file_count and ll_reading_time are only LinearLayout. A plain LinearLayout
                // under an ll_number id fails the cast.
                val id_ll_number1 = R.id.ll_number1
                val _ll_number1: QMUILinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_number1)
                if(_ll_number1 == null) { val missingId = view.resources.getResourceName(id_ll_number1)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_ll_number15 = R.id.ll_number15
                val _ll_number15: QMUILinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_number15)
                if(_ll_number15 == null) { val missingId = view.resources.getResourceName(id_ll_number15)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // For example, with ll_number2 and ll_number3 both absent, the message names
                // ll_number2, because it is checked first.
                val id_ll_number2 = R.id.ll_number2
                val _ll_number2: QMUILinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_number2)
                if(_ll_number2 == null) { val missingId = view.resources.getResourceName(id_ll_number2)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_ll_number3 = R.id.ll_number3
                val _ll_number3: QMUILinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_number3)
                if(_ll_number3 == null) { val missingId = view.resources.getResourceName(id_ll_number3)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_ll_number4 = R.id.ll_number4
                val _ll_number4: QMUILinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_number4)
                if(_ll_number4 == null) { val missingId = view.resources.getResourceName(id_ll_number4)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_ll_number5 = R.id.ll_number5
                val _ll_number5: QMUILinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_number5)
                if(_ll_number5 == null) { val missingId = view.resources.getResourceName(id_ll_number5)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_ll_number6 = R.id.ll_number6
                val _ll_number6: QMUILinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_number6)
                if(_ll_number6 == null) { val missingId = view.resources.getResourceName(id_ll_number6)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_ll_reading_time = R.id.ll_reading_time
                val _ll_reading_time: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_reading_time)
                if(_ll_reading_time == null) { val missingId = view.resources.getResourceName(id_ll_reading_time)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // menu_channel_config is found as a plain View. It is then handed to
                // BookshelfMenuItemBinding, so it must be the root of a bookshelf menu item
                // layout.
                val id_menu_channel_config = R.id.menu_channel_config
                val _menu_channel_config: View? = ViewBindings.findChildViewById(view,
                        id_menu_channel_config)
                // After this check Kotlin smart-casts _menu_channel_config to a non-null View.
                // That is what allows it to be passed to BookshelfMenuItemBinding.bind below.
                if(_menu_channel_config == null) { val missingId = view.resources.getResourceName(id_menu_channel_config)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // This bind applies the item layout's own required-id checks to this subtree. A
                // missing id inside the item throws here, before any later outer lookup runs.
                val __menu_channel_config = BookshelfMenuItemBinding.bind(_menu_channel_config)
                // menu_day_night is bound as a LinearLayout, not wrapped in
                // BookshelfMenuItemBinding. Its children are reached through the separate
                // tv_daynight views.
                val id_menu_day_night = R.id.menu_day_night
                val _menu_day_night: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_menu_day_night)
                if(_menu_day_night == null) { val missingId = view.resources.getResourceName(id_menu_day_night)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_menu_import = R.id.menu_import
                // Found as a plain View and wrapped below, like menu_channel_config.
                val _menu_import: View? = ViewBindings.findChildViewById(view, id_menu_import)
                if(_menu_import == null) { val missingId = view.resources.getResourceName(id_menu_import)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // The item's own checks run here, in the middle of the outer lookups.
                val __menu_import = BookshelfMenuItemBinding.bind(_menu_import)
                val id_menu_my_bookmarks = R.id.menu_my_bookmarks
                // Wrapped below in the same way as the other menu item views.
                val _menu_my_bookmarks: View? = ViewBindings.findChildViewById(view,
                        id_menu_my_bookmarks)
                if(_menu_my_bookmarks == null) { val missingId = view.resources.getResourceName(id_menu_my_bookmarks)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // Each item bind searches only inside its own item view. The wrapped items can
                // therefore reuse the same inner ids without interfering with one another.
                val __menu_my_bookmarks = BookshelfMenuItemBinding.bind(_menu_my_bookmarks)
                val id_menu_my_notes = R.id.menu_my_notes
                // Wrapped below in the same way as the other menu item views.
                val _menu_my_notes: View? = ViewBindings.findChildViewById(view,
                        id_menu_my_notes)
                if(_menu_my_notes == null) { val missingId = view.resources.getResourceName(id_menu_my_notes)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // Only the wrapper __menu_my_notes goes to the constructor. The raw view remains
                // reachable through the wrapper's getRoot.
                val __menu_my_notes = BookshelfMenuItemBinding.bind(_menu_my_notes)
                val id_menu_my_vip = R.id.menu_my_vip
                // Wrapped below in the same way as the other menu item views.
                val _menu_my_vip: View? = ViewBindings.findChildViewById(view, id_menu_my_vip)
                if(_menu_my_vip == null) { val missingId = view.resources.getResourceName(id_menu_my_vip)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // A layout that drops menu_my_vip fails here, even when every later id is present.
                // Nothing after this point is searched.
                val __menu_my_vip = BookshelfMenuItemBinding.bind(_menu_my_vip)
                val id_menu_recyclebin = R.id.menu_recyclebin
                // menu_recyclebin and menu_settings are plain LinearLayout fields. Their texts
                // come from the tv_recyclebin and tv_setting lookups further down.
                val _menu_recyclebin: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_menu_recyclebin)
                if(_menu_recyclebin == null) { val missingId = view.resources.getResourceName(id_menu_recyclebin)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // menu_settings is a plain LinearLayout field like menu_recyclebin, so no
                // item-layout checks run on its subtree.
                val id_menu_settings = R.id.menu_settings
                val _menu_settings: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_menu_settings)
                if(_menu_settings == null) { val missingId = view.resources.getResourceName(id_menu_settings)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // menu_version is wrapped in BookshelfMenuItemBinding, which is the last of the
                // five wrapped items.
                val id_menu_version = R.id.menu_version
                val _menu_version: View? = ViewBindings.findChildViewById(view,
                        id_menu_version)
                if(_menu_version == null) { val missingId = view.resources.getResourceName(id_menu_version)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // menu_version's wrap is the last item bind. After it, only TextView lookups
                // remain, and none of them wraps a subtree.
                val __menu_version = BookshelfMenuItemBinding.bind(_menu_version)
                // These outer TextView lookups search the whole tree, item subtrees included. If
                // an item layout also used one of these ids, the first match in child order would
                // be taken.
                val id_tv_category_count = R.id.tv_category_count
                val _tv_category_count: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_category_count)
                if(_tv_category_count == null) { val missingId = view.resources.getResourceName(id_tv_category_count)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // tv_daynight and tv_daynight_top are separate required ids. Both must exist, even
                // though menu_day_night itself is bound only as a LinearLayout.
                val id_tv_daynight = R.id.tv_daynight
                val _tv_daynight: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_daynight)
                if(_tv_daynight == null) { val missingId = view.resources.getResourceName(id_tv_daynight)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_daynight_top = R.id.tv_daynight_top
                val _tv_daynight_top: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_daynight_top)
                if(_tv_daynight_top == null) { val missingId = view.resources.getResourceName(id_tv_daynight_top)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_file_count = R.id.tv_file_count
                val _tv_file_count: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_file_count)
                if(_tv_file_count == null) { val missingId = view.resources.getResourceName(id_tv_file_count)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // tv_name_cat_count, tv_name_file_count and tv_name_readstat are three distinct
                // required ids. The absence of each is reported on its own, in this order.
                val id_tv_name_cat_count = R.id.tv_name_cat_count
                val _tv_name_cat_count: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_name_cat_count)
                if(_tv_name_cat_count == null) { val missingId = view.resources.getResourceName(id_tv_name_cat_count)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_name_file_count = R.id.tv_name_file_count
                val _tv_name_file_count: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_name_file_count)
                if(_tv_name_file_count == null) { val missingId = view.resources.getResourceName(id_tv_name_file_count)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_name_readstat = R.id.tv_name_readstat
                val _tv_name_readstat: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_name_readstat)
                if(_tv_name_readstat == null) { val missingId = view.resources.getResourceName(id_tv_name_readstat)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_reading_time = R.id.tv_reading_time
                val _tv_reading_time: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_reading_time)
                if(_tv_reading_time == null) { val missingId = view.resources.getResourceName(id_tv_reading_time)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_recyclebin = R.id.tv_recyclebin
                val _tv_recyclebin: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_recyclebin)
                if(_tv_recyclebin == null) { val missingId = view.resources.getResourceName(id_tv_recyclebin)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_recyclebin_top = R.id.tv_recyclebin_top
                val _tv_recyclebin_top: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_recyclebin_top)
                if(_tv_recyclebin_top == null) { val missingId = view.resources.getResourceName(id_tv_recyclebin_top)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // tv_setting and tv_setting_top are the final lookups. Once they pass, every id
                // check and item bind in this branch has succeeded, and only the root cast in the
                // constructor call remains.
                val id_tv_setting = R.id.tv_setting
                val _tv_setting: TextView? = ViewBindings.findChildViewById(view, id_tv_setting)
                if(_tv_setting == null) { val missingId = view.resources.getResourceName(id_tv_setting)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_setting_top = R.id.tv_setting_top
                val _tv_setting_top: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_setting_top)
                if(_tv_setting_top == null) { val missingId = view.resources.getResourceName(id_tv_setting_top)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // Thirty-one positional arguments. The wrapped items are passed as
                // BookshelfMenuItemBinding values, and the remaining views are passed directly.
                // ll_number1 to ll_number6 go in numeric order, unlike the lookups above. The many
                // TextView and LinearLayout arguments can be swapped without a compile error.
                return@run BookshelfMenuFragmentBinding(
                  view as SwipeInterceptLayout,   
                  _ll_category_count,  
                  _ll_file_count,  
                  _ll_number1,  
                  _ll_number2,  
                  _ll_number3,  
                  _ll_number4,  
                  _ll_number5,  
                  _ll_number6,  
                  _ll_reading_time,  
                  __menu_channel_config,  
                  _menu_day_night,  
                  __menu_import,  
                  __menu_my_bookmarks,  
                  __menu_my_notes,  
                  __menu_my_vip,  
                  _menu_recyclebin,  
                  _menu_settings,  
                  __menu_version,  
                  _tv_category_count,  
                  _tv_daynight,  
                  _tv_daynight_top,  
                  _tv_file_count,  
                  _tv_name_cat_count,  
                  _tv_name_file_count,  
                  _tv_name_readstat,  
                  _tv_reading_time,  
                  _tv_recyclebin,  
                  _tv_recyclebin_top,  
                  _tv_setting,  
                  _tv_setting_top  
                )
            }
            // Requires ll_toolbar_holder, progress_bar, qmui_topbar and web_view under a
            // QMUILinearLayout root. The root is cast only when the binding is built.
            23 -> run<WebCommonDialogFragmentBinding>{
                val view = (view as Fragment).requireView()
                val id_ll_toolbar_holder = R.id.ll_toolbar_holder
                // Here ll_toolbar_holder is typed QMUILinearLayout, as in indices 2, 3 and 16.
                // Indices 25 and 26 type it as LinearLayout.
                val _ll_toolbar_holder: QMUILinearLayout? = ViewBindings.findChildViewById(
                    view,
                        id_ll_toolbar_holder)
                if(_ll_toolbar_holder == null) { val missingId = view.resources.getResourceName(id_ll_toolbar_holder)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // progress_bar accepts ProgressBar or any subclass. Only the view's class is
                // checked, not its style.
                val id_progress_bar = R.id.progress_bar
                val _progress_bar: ProgressBar? = ViewBindings.findChildViewById(view,
                        id_progress_bar)
                if(_progress_bar == null) { val missingId = view.resources.getResourceName(id_progress_bar)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // qmui_topbar must be a QMUITopBarLayout, as imported from QMUI, or a subclass. A
                // different top bar class under this id fails the cast.
                val id_qmui_topbar = R.id.qmui_topbar
                val _qmui_topbar: QMUITopBarLayout? = ViewBindings.findChildViewById(view,
                        id_qmui_topbar)
                if(_qmui_topbar == null) { val missingId = view.resources.getResourceName(id_qmui_topbar)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // web_view must be a VisibleWebView or a subclass of it. As the last lookup, it is
                // reported only after the toolbar holder, progress bar and top bar were all found.
                val id_web_view = R.id.web_view
                val _web_view: VisibleWebView? = ViewBindings.findChildViewById(view,
                        id_web_view)
                if(_web_view == null) { val missingId = view.resources.getResourceName(id_web_view)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                return@run WebCommonDialogFragmentBinding(
                  view as QMUILinearLayout,   
                  _ll_toolbar_holder,
                  _progress_bar,
                  _qmui_topbar,
                  _web_view
                )
            }
            // The generated bind performs its own required-id checks.
            24 -> run<WebCommonFragmentBinding>{
                // Indices 23 and 24 return different binding classes. A caller that casts this
                // index's result to WebCommonDialogFragmentBinding gets a ClassCastException.
                return@run WebCommonFragmentBinding.bind((view as
                        Fragment).requireView())
            }
            // The root is cast to QMUILinearLayout before any lookup, so a wrong root class fails
            // first.
            25 -> run<FileListFragmentBinding>{
                val view = (view as Fragment).requireView()
                val rootView = view as QMUILinearLayout
                val id_ll_toolbar_holder = R.id.ll_toolbar_holder
                // A LinearLayout local also accepts a QMUILinearLayout, so this lookup is looser
                // than the QMUILinearLayout-typed ones in other branches.
                val _ll_toolbar_holder: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_toolbar_holder)
                if(_ll_toolbar_holder == null) { val missingId = view.resources.getResourceName(id_ll_toolbar_holder)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // rv_list is the only other child this branch requires. Once it is found, the
                // binding is built from the root that was already cast.
                val id_rv_list = R.id.rv_list
                val _rv_list: RecyclerView? = ViewBindings.findChildViewById(view,
                        id_rv_list)
                if(_rv_list == null) { val missingId = view.resources.getResourceName(id_rv_list)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                return@run FileListFragmentBinding(
                  rootView,   
                  _ll_toolbar_holder,
                  _rv_list
                )
            }
            // Same shape as index 25, with rv_storage in place of rv_list.
            26 -> run<StorageFragmentBinding>{
                val view = (view as Fragment).requireView()
                val rootView = view as QMUILinearLayout
                val id_ll_toolbar_holder = R.id.ll_toolbar_holder
                val _ll_toolbar_holder: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_toolbar_holder)
                if(_ll_toolbar_holder == null) { val missingId = view.resources.getResourceName(id_ll_toolbar_holder)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // rv_storage takes the place of rv_list. A layout that satisfies index 25 fails
                // here with rv_storage in the message, unless it also carries that id.
                val id_rv_storage = R.id.rv_storage
                val _rv_storage: RecyclerView? = ViewBindings.findChildViewById(view,
                        id_rv_storage)
                if(_rv_storage == null) { val missingId = view.resources.getResourceName(id_rv_storage)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                return@run StorageFragmentBinding(
                  rootView,   
                  _ll_toolbar_holder,
                  _rv_storage
                )
            }
            // Same binding as indices 11, 13, 19 and 20.
            27 -> run<CommonFormSettingFragmentBinding>{
                return@run CommonFormSettingFragmentBinding.bind((view as
                        Fragment).requireView())
            }
            // Requires seven ids and a LinearLayout root.
            28 -> run<DialogLightBottomSheetBinding>{
                val view = (view as Fragment).requireView()
                val id_ll_actions_container = R.id.ll_actions_container
                val _ll_actions_container: LinearLayout? = ViewBindings.findChildViewById(
                    view,
                        id_ll_actions_container)
                if(_ll_actions_container == null) { val missingId = view.resources.getResourceName(id_ll_actions_container)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // The root cast follows the ll_actions_container lookup. A missing actions
                // container is reported before a wrong root class.
                val rootView = view as LinearLayout
                // Three LinearLayout containers are required, in the order actions, title, top.
                // The title and top lookups run after the root cast.
                val id_ll_title_container = R.id.ll_title_container
                val _ll_title_container: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_title_container)
                if(_ll_title_container == null) { val missingId = view.resources.getResourceName(id_ll_title_container)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_ll_top_container = R.id.ll_top_container
                val _ll_top_container: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_top_container)
                if(_ll_top_container == null) { val missingId = view.resources.getResourceName(id_ll_top_container)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // The else branch also requires tv_cancel, tv_message and tv_title. Their checks
                // behave the same way in both branches, each searching only the given fragment's
                // view.
                val id_tv_cancel = R.id.tv_cancel
                val _tv_cancel: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_cancel)
                if(_tv_cancel == null) { val missingId = view.resources.getResourceName(id_tv_cancel)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_message = R.id.tv_message
                val _tv_message: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_message)
                if(_tv_message == null) { val missingId = view.resources.getResourceName(id_tv_message)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_title = R.id.tv_title
                val _tv_title: TextView? = ViewBindings.findChildViewById(view, id_tv_title)
                if(_tv_title == null) { val missingId = view.resources.getResourceName(id_tv_title)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // v_cancel_divider is typed as a plain View, so any view class passes. Only its
                // presence under the root is checked.
                val id_v_cancel_divider = R.id.v_cancel_divider
                val _v_cancel_divider: View? = ViewBindings.findChildViewById(view,
                        id_v_cancel_divider)
                if(_v_cancel_divider == null) { val missingId = view.resources.getResourceName(id_v_cancel_divider)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // The root is passed once. tv_cancel, tv_message and tv_title are positional
                // TextView arguments, so swapping them still compiles.
                return@run DialogLightBottomSheetBinding(
                  rootView,   
                  _ll_actions_container,  
                  _ll_title_container,  
                  _tv_cancel,  
                  _tv_message,  
                  _tv_title,  
                  _v_cancel_divider  
                )
            }
            else -> run<DialogLightEditBinding>{
                // Reached for every index outside 0 to 28. An unexpected index therefore binds
                // this dialog layout, and fails only if the fragment's view lacks these ids or has
                // a different root class.
                val view = (view as Fragment).requireView()
                val id_card_container = R.id.card_container
                // card_container is declared as CardView, so a view of another class under this id
                // throws ClassCastException.
                val _card_container: CardView? = ViewBindings.findChildViewById(view,
                        id_card_container)
                // This is the first check in the fallback. If an unexpected index reaches this
                // branch for a fragment inflated from another layout, the message names
                // card_container unless that layout happens to carry it.
                if(_card_container == null) { val missingId = view.resources.getResourceName(id_card_container)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // et_first and et_second must be EditText or a subclass. A plain TextView under
                // either id fails the cast, because TextView is EditText's superclass.
                val id_et_first = R.id.et_first
                val _et_first: EditText? = ViewBindings.findChildViewById(view, id_et_first)
                if(_et_first == null) { val missingId = view.resources.getResourceName(id_et_first)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_et_second = R.id.et_second
                val _et_second: EditText? = ViewBindings.findChildViewById(view, id_et_second)
                if(_et_second == null) { val missingId = view.resources.getResourceName(id_et_second)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // ll_bottom_buttons, ll_container, ll_first and ll_second follow in alphabetical
                // id order. The earliest absent one in that list is the one reported.
                val id_ll_bottom_buttons = R.id.ll_bottom_buttons
                val _ll_bottom_buttons: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_bottom_buttons)
                if(_ll_bottom_buttons == null) { val missingId = view.resources.getResourceName(id_ll_bottom_buttons)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_ll_container = R.id.ll_container
                val _ll_container: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_container)
                if(_ll_container == null) { val missingId = view.resources.getResourceName(id_ll_container)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_ll_first = R.id.ll_first
                val _ll_first: LinearLayout? = ViewBindings.findChildViewById(view, id_ll_first)
                if(_ll_first == null) { val missingId = view.resources.getResourceName(id_ll_first)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_ll_second = R.id.ll_second
                val _ll_second: LinearLayout? = ViewBindings.findChildViewById(view,
                        id_ll_second)
                if(_ll_second == null) { val missingId = view.resources.getResourceName(id_ll_second)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // tv_action is required only in this branch. The bottom sheet of index 28 has no
                // such id among its checks.
                val id_tv_action = R.id.tv_action
                val _tv_action: TextView? = ViewBindings.findChildViewById(view, id_tv_action)
                if(_tv_action == null) { val missingId = view.resources.getResourceName(id_tv_action)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_cancel = R.id.tv_cancel
                val _tv_cancel: TextView? = ViewBindings.findChildViewById(view, id_tv_cancel)
                if(_tv_cancel == null) { val missingId = view.resources.getResourceName(id_tv_cancel)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_message = R.id.tv_message
                val _tv_message: TextView? = ViewBindings.findChildViewById(view,
                        id_tv_message)
                if(_tv_message == null) { val missingId = view.resources.getResourceName(id_tv_message)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                val id_tv_title = R.id.tv_title
                val _tv_title: TextView? = ViewBindings.findChildViewById(view, id_tv_title)
                if(_tv_title == null) { val missingId = view.resources.getResourceName(id_tv_title)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // vw_separator, like v_cancel_divider in index 28, is typed as a plain View, so
                // its class is never checked. It is the last lookup before the FrameLayout root
                // cast.
                val id_vw_separator = R.id.vw_separator
                val _vw_separator: View? = ViewBindings.findChildViewById(view,
                        id_vw_separator)
                if(_vw_separator == null) { val missingId = view.resources.getResourceName(id_vw_separator)
                    throw NullPointerException("Missing required view with ID: ${missingId}"
    ) }
                // The root is cast to FrameLayout only after all twelve lookups succeed.
                // Positional arguments of the same type, the two EditText and the several
                // LinearLayout and TextView values, can be swapped without a compile error.
                return@run DialogLightEditBinding(
                  view as FrameLayout,   
                  _card_container,
                  _et_first,  
                  _et_second,   
                  _ll_bottom_buttons,  
                  _ll_container,
                  _ll_first,   
                  _ll_second,  
                  _tv_action,   
                  _tv_cancel,  
                  _tv_message,  
                  _tv_title,  
                  _vw_separator  
                )
            }
        }
}
