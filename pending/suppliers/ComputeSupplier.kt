/*
 * Turns a stored target object and an integer kind into one computed value each time invoke runs;
 * the kind alone decides how the target is cast and what is built. Kinds 0 to 5 and 25 to 28 work
 * on model objects. They build alias constructors, a type-parameter scope, member sets, override
 * lists or a string array of report levels, or they pass a held list through. Kinds 6 to 24 and
 * every other value inflate one activity's layout and wrap the detached root and its required
 * children in that layout's binding class, failing with NullPointerException on the first missing
 * view. Both fields are read-only and nothing is cached, so every call repeats the work, and the
 * binding kinds create a fresh view tree each time.
 */
package suppliers

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager

import aliases.AliasDeclaration

import annotations.AnnotationDefaults

import builders.DialogUtils

import collectionutils.CollectionUtils

import com.drake.brv.PageRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.mivavan.app.R
import com.mivavan.app.databinding.ActivityBookReadBinding
import com.mivavan.app.databinding.ActivityFileManageBinding
import com.mivavan.app.databinding.ActivityFontManagerBinding
import com.mivavan.app.databinding.ActivityPdfWrapperBinding
import com.mivavan.app.databinding.ActivityRecycleBinBinding
import com.mivavan.app.databinding.ActivityTranslucenceBinding
import com.mivavan.app.databinding.BookcatTagsActivityBinding
import com.mivavan.app.databinding.BookshelfMainBinding
import com.mivavan.app.databinding.ChapterEditActivityBinding
import com.mivavan.app.databinding.ChapterNoteActivityBinding
import com.mivavan.app.databinding.CommonActivityBinding
import com.mivavan.app.databinding.CoverimageActivityBinding
import com.mivavan.app.databinding.DownloadlistActivityBinding
import com.mivavan.app.databinding.ImportbookActivityMainBinding
import com.mivavan.app.databinding.ListenActivityBinding
import com.mivavan.app.databinding.MemberActivityBinding
import com.mivavan.app.databinding.ReadStyleViewActivityBinding
import com.mivavan.app.databinding.ReadTextSearchActivityBinding
import com.mivavan.app.databinding.ThemelistActivityBinding
import com.mivavan.app.lib.theme.view.ThemeSeekBar
import com.mivavan.app.ui.book.chapter.ChapterAndNotesActivity
import com.mivavan.app.ui.book.chapter.ChapterEditActivity
import com.mivavan.app.ui.book.font.FontManagerActivity
import com.mivavan.app.ui.book.import_.ImportBookActivity
import com.mivavan.app.ui.book.openwith.FileOpenWithActivity
import com.mivavan.app.ui.book.read.BaseReadBookActivity
import com.mivavan.app.ui.book.read.PdfReadWrapperActivity
import com.mivavan.app.ui.book.read.ReadMenuFrameLayout
import com.mivavan.app.ui.book.read.TextSearchMenu
import com.mivavan.app.ui.book.read.config.ReadStyleViewActivity
import com.mivavan.app.ui.book.read.page.PageView
import com.mivavan.app.ui.book.read.page.ReadView
import com.mivavan.app.ui.book.recycle.RecycleBinActivity
import com.mivavan.app.ui.book.searchContent.TextSearchActivity
import com.mivavan.app.ui.book.tts.ListenActivity
import com.mivavan.app.ui.bookcat.BookCatAndTagsActivity
import com.mivavan.app.ui.browser.DownloadListActivity
import com.mivavan.app.ui.cover.CoverImageActivity
import com.mivavan.app.ui.file.FileManageActivity
import com.mivavan.app.ui.file.HandleFileActivity
import com.mivavan.app.ui.main.CommonActivity
import com.mivavan.app.ui.main.MainActivity
import com.mivavan.app.ui.my.MemberActivity
import com.mivavan.app.ui.theme.ThemeListActivity
import com.mivavan.app.ui.widget.SearchView
import com.mivavan.app.ui.widget.recycler.scroller.FastScrollRecyclerView
import com.mivavan.app.ui.widget.text.StrokeTextView

import declarations.AnnotatedElement

import descriptorimpl.AliasConstructor
import descriptorimpl.BoundedParameter
import descriptorimpl.ButtonStyle
import descriptorimpl.ConstructorModel
import descriptorimpl.FunctionModel
import descriptorimpl.MemberScopeModel
import descriptorimpl.NamedModel
import descriptorimpl.ReadMenuPageAction
import descriptorimpl.RenewPrompt
import descriptorimpl.TypeParameterHolder

import descriptors.CallableMember
import descriptors.FunctionMember
import descriptors.Inheritance

import functions.NoArgAction

import io.github.rosemoe.sora.widget.CodeEditor

import kotlin.reflect.jvm.internal.impl.types.c
import kotlin.reflect.jvm.internal.impl.types.o0_2
import kotlin.reflect.jvm.internal.impl.types.t0_2
import kotlin.reflect.jvm.internal.impl.types.w
import kotlin.reflect.jvm.internal.impl.types.z0_2

import location.LookupPoint

import names.Identifier
import names.NameDefaults

import receivers.ContextReceiverValue

import resolve.OverrideHelper
import resolve.ResolveUtils

import scopes.CollectingOverrideStrategy
import scopes.DeclaredMembersScope
import scopes.ReadStyleEditLambda

import scopeutils.TintUtils

import settings.ReportLevel
import settings.ReportSettings

import typescopes.ItemBinder

/**
 * Computes one of several lazily requested values; [kind] selects which one is built from [target].
 */
class ComputeSupplier(@JvmField val target: Any?, @JvmField val kind: Int) : NoArgAction
{
    // Each call recomputes from scratch, so a caller that wants one shared value must keep the
    // result itself. Every branch of the when on kind either returns or throws. If the runtime
    // type of target does not match the cast its kind expects, the call fails with
    // ClassCastException before any work is done. Any kind outside 0 to 28, including negative
    // values, falls into the else branch and is treated as a CoverImageActivity.
    override fun invoke(): Any? {
        when (kind) {
            // Kind 0 delegates to b() on the target and returns whatever it yields, with no
            // further checks.
            0 -> {
                return (target as o0_2).b()
            }
            // Kind 1 builds one alias constructor for each constructor of the class that the alias
            // declaration resolves to. A constructor is dropped without notice when any step below
            // fails to produce a value, so the result can be shorter than the class's constructor
            // list. For example, a class with three constructors where one substitution returns
            // null yields a list of two.
            1 -> {
                // The same target object is read through two types. As ButtonStyle it supplies the
                // storage manager, source, declared type parameters and visibility, and as
                // AliasDeclaration it supplies the class and type lookups. It must implement both,
                // or one of these casts throws.
                val aliasBase = target as ButtonStyle
                val alias = aliasBase as AliasDeclaration
                val classModel = alias.classDescriptor()
                // With no class behind the alias there are no constructors to copy, so the branch
                // returns an empty list rather than null.
                if (classModel == null) {
                    // emptyList gives a read-only list, while the non-empty path below returns a
                    // fresh ArrayList. Callers should not rely on being able to modify the result.
                    return emptyList<Any?>()
                }
                // A new ArrayList is created on every call. Only fully built alias constructors
                // are added to it, and they keep the order in which the class lists its
                // constructors.
                val result = ArrayList<Any?>()
                // The constructors collection is cast to an Iterable of ConstructorModel, and each
                // element is handled on its own. A failure for one constructor does not stop the
                // loop.
                for (classConstructor in classModel.constructors as Iterable<ConstructorModel>) {
                    // This stays null unless every nested step below succeeds. The check after the
                    // block uses it to decide whether this constructor contributes to the result.
                    var aliasConstructor: AliasConstructor? = null
                    // The storage manager is read from the alias on each pass and handed unchanged
                    // to the new AliasConstructor.
                    val storageManager = aliasBase.storageManager
                    // The substitutor is rebuilt for every constructor by passing the alias's
                    // expanded type to t0_2.d. If the alias has no class, or if d returns null,
                    // this constructor is skipped.
                    val substitutor = if (alias.classDescriptor() == null) {
                        null
                    } else {
                        t0_2.d(alias.expandedType())
                    }
                    if (substitutor != null) {
                        // substitute may return null, and in that case no alias constructor is
                        // created for this class constructor.
                        val substituted = classConstructor.substitute(substitutor)
                        if (substituted != null) {
                            // The annotations and the kind of the new constructor come from the
                            // class constructor, while its source element comes from the alias
                            // declaration.
                            val annotations = (classConstructor as AnnotatedElement).annotations
                            val function = classConstructor as FunctionModel
                            // This local kind shadows the supplier's own kind field inside this
                            // block. It is the function kind copied into the new constructor and
                            // has no effect on which branch of the when runs.
                            val kind = function.kind
                            val source = aliasBase.source
                            // created must exist before its parameters are substituted, because
                            // substituteValueParameters and receiverParameterFor both take it as
                            // an argument. Its full signature is filled in only by initialize
                            // further down. The fourth argument is passed as null.
                            val created = AliasConstructor(storageManager, aliasBase, substituted, null, annotations, kind, source)
                            // The three trailing arguments are false, false and null for every
                            // constructor. A null result abandons this constructor even though
                            // created has already been built, and that object is then never added.
                            val substitutedParameters = FunctionModel.substituteValueParameters(
                                created,
                                function.valueParameters(),
                                substitutor,
                                false,
                                false,
                                null
                            )
                            if (substitutedParameters != null) {
                                // The return type is composed by c.E from two inputs: the
                                // substituted constructor's unwrapped return type, first passed
                                // through c.l, and the alias's default type.
                                val returnType = c.E(
                                    c.l((substituted as FunctionModel).returnType.unwrapped()),
                                    alias.defaultType()
                                )
                                // Only a constructor that has an extension receiver gets a
                                // receiver parameter. The receiver's type is passed through the
                                // substitutor with INVARIANT variance, and the new parameter
                                // carries empty annotations instead of the original ones.
                                val extensionReceiver = function.extensionReceiver
                                // This single empty-annotations value is shared by the receiver
                                // parameter and by every context receiver built below.
                                val emptyAnnotations = AnnotationDefaults.EMPTY
                                val receiverParameter = if (extensionReceiver != null) {
                                    ResolveUtils.receiverParameterFor(
                                        created,
                                        substitutor.g(extensionReceiver.type, z0_2.INVARIANT),
                                        emptyAnnotations
                                    )
                                } else {
                                    null
                                }
                                // The alias's class is looked up again here. Context receivers are
                                // rebuilt only when it is present, and they are attached to that
                                // class rather than to created.
                                val ownerClass = alias.classDescriptor()
                                val contextReceivers = if (ownerClass != null) {
                                    // mapIndexed keeps the context receivers in declaration order.
                                    // Each one keeps its label but gets a new name made from the
                                    // shared prefix and its index, so a constructor with two
                                    // context receivers produces names ending in _0 and _1.
                                    function.contextReceiverParameters.mapIndexed { index, parameter ->
                                        val receiver = parameter as RenewPrompt
                                        // Each receiver's type is passed through the same
                                        // substitutor with INVARIANT variance, matching the
                                        // handling of the extension receiver above.
                                        val receiverType = substitutor.g(receiver.type, z0_2.INVARIANT)
                                        // The receiver value of the original parameter must be a
                                        // ContextReceiverValue, or this cast throws and the whole
                                        // call fails.
                                        val label = (receiver.receiverValue() as ContextReceiverValue).labelName()
                                        // The new receiver value points at the alias's class and
                                        // uses the substituted type, but it carries over the
                                        // original label.
                                        val value = ContextReceiverValue(ownerClass, receiverType, label)
                                        // context receivers are named by a shared prefix and their position
                                        val name = Identifier.of(NameDefaults.receiverPrefix + "_" + index)
                                        // Each rebuilt context receiver is owned by ownerClass,
                                        // has no annotations and uses the generated positional
                                        // name.
                                        RenewPrompt(ownerClass, value, emptyAnnotations, name)
                                    }
                                } else {
                                    emptyList()
                                }
                                // initialize fills in created. It receives the receiver parameter,
                                // a null second argument, the context receivers, the alias's own
                                // declared type parameters rather than the class's, the
                                // substituted parameters and return type, FINAL inheritance, and
                                // the alias's visibility.
                                created.initialize(
                                    receiverParameter,
                                    null,
                                    contextReceivers,
                                    aliasBase.declaredTypeParameters(),
                                    substitutedParameters,
                                    returnType,
                                    Inheritance.FINAL,
                                    aliasBase.visibility
                                )
                                // The constructor is recorded only after initialize has run, so
                                // the check below never sees a half-built object.
                                aliasConstructor = created
                            }
                        }
                    }
                    // This check runs for every constructor. It is the single point where a
                    // constructor enters the result.
                    if (aliasConstructor != null) {
                        result.add(aliasConstructor)
                    }
                }
                // The list holds at most one alias constructor per class constructor, in class
                // order.
                return result
            }
            // Kind 2 builds a scope described by a fixed prefix plus the parameter's identifier
            // text. For example, a parameter named T gives "Scope for type parameter T". The
            // parameter's upper bounds are passed as the second argument.
            2 -> {
                // The target must be a TypeParameterHolder whose name is an Identifier and whose
                // parameter is a BoundedParameter. Any other combination fails on one of the
                // casts.
                val holder = target as TypeParameterHolder
                return ItemBinder.createScope(
                    "Scope for type parameter " + (holder.name as Identifier).text(),
                    (holder.parameter as BoundedParameter).upperBounds
                )
            }
            // Kind 3 gathers the functions and properties found under each name the container
            // reports. If the names {a, b} give functions f1 and f2 and a property p, the result
            // is the set {f1, f2, p}. An empty name set gives an empty set.
            3 -> {
                val scope = target as MemberScopeModel
                // A HashSet is used, so a member returned by more than one lookup appears only
                // once. The iteration order of the returned set is not tied to the order of the
                // names.
                val collection = HashSet<Any?>()
                // namesProvider is invoked anew on each call, so the names are read at call time
                // and are not fixed when the supplier is created.
                for (name in scope.container.namesProvider.invoke() as Set<Identifier>) {
                    val location = LookupPoint.FOR_NON_TRACKED_SCOPE
                    // Functions and properties for the same name go into one set. The returned
                    // collection therefore does not separate the two kinds of member.
                    collection.addAll(scope.functionsFor(name, location))
                    collection.addAll(scope.propertiesFor(name, location))
                }
                // The set is returned typed as Any?, and callers must cast it back to use it as a
                // collection.
                return collection
            }
            // Kind 4 hands back the target itself as a nullable list. A cast makes no copy, so the
            // caller shares the same list object as whoever supplied the target, and a null target
            // yields null.
            4 -> {
                return target as List<*>?
            }
            // Kind 5 reads the value of lazyItems on a ReadMenuPageAction target and returns it
            // cast to a nullable list. A value of another type throws ClassCastException.
            5 -> {
                return (target as ReadMenuPageAction).lazyItems.value as List<*>?
            }
            // Kinds 6 to 24 and the else branch follow one pattern. The activity's layout is
            // inflated, and then each required child is looked up inside the root in a fixed
            // order. The first absent ID aborts the call with a NullPointerException naming that
            // ID's resource, so the order of the lookups decides which ID is reported when several
            // are missing. Kind 6 checks four IDs for the chapter-and-notes screen.
            6 -> {
                // inflate with a null parent and attachToRoot false returns the layout's own root
                // view. That root has no parent, and it is the it used inside let below.
                return (target as ChapterAndNotesActivity).layoutInflater.inflate(
                        R.layout.chapter_note_activity,
                        null,
                        false).let {
                        // ll_toolbar_holder is checked first. If several views are missing from
                        // the layout, this is the one reported, before qmui_topbar, tab_layout or
                        // view_pager.
                        val id = R.id.ll_toolbar_holder
                        // findChildViewById returns null when no descendant has the ID, and the
                        // cast to a nullable type lets that null reach the check below. A view of
                        // an incompatible class under the ID throws ClassCastException instead.
                        val toolbarHolder = ViewBindings.findChildViewById(it, id) as QMUILinearLayout?
                        if (toolbarHolder != null) {
                            val id1 = R.id.qmui_topbar
                            val topBar = ViewBindings.findChildViewById(it, id1) as QMUITopBarLayout?
                            if (topBar != null) {
                                val id2 = R.id.tab_layout
                                val tabLayout = ViewBindings.findChildViewById(it, id2) as TabLayout?
                                if (tabLayout != null) {
                                    val id3 = R.id.view_pager
                                    // The view under view_pager must be a ViewPager or a subclass
                                    // of it. Any other class fails the cast before the null check
                                    // is reached.
                                    val viewPager = ViewBindings.findChildViewById(it, id3) as ViewPager?
                                    if (viewPager != null) {
                                        // The root itself is cast to QMUILinearLayout, so the
                                        // layout's top-level element must be of that type. The
                                        // binding receives the root, top bar, tab layout and view
                                        // pager in that order.
                                        ChapterNoteActivityBinding(it as QMUILinearLayout, topBar, tabLayout, viewPager)
                                    } else {
                                        // getResourceName turns the numeric ID into a name in the
                                        // package:type/entry form. The message therefore ends with
                                        // something like id/view_pager instead of a bare number.
                                        throw NullPointerException(
                                            "Missing required view with ID: ".plus(
                                                it.resources.getResourceName(
                                                    id3
                                                )
                                            )
                                        )
                                    }
                                } else {
                                    // This is reached when tab_layout is absent. view_pager is
                                    // then never looked up, so a second missing view stays
                                    // unreported until this one is restored.
                                    throw NullPointerException(
                                        "Missing required view with ID: ".plus(
                                            it.resources.getResourceName(
                                                id2
                                            )
                                        )
                                    )
                                }
                            } else {
                                // This is reached when qmui_topbar is absent, even though
                                // ll_toolbar_holder was found.
                                throw NullPointerException(
                                    "Missing required view with ID: ".plus(
                                        it.resources.getResourceName(
                                            id1
                                        )
                                    )
                                )
                            }
                        } else {
                            // This is reached when ll_toolbar_holder is absent, and in that case
                            // nothing after it is checked.
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(
                                    it.resources.getResourceName(
                                        id
                                    )
                                )
                            )
                        }
                    }
            }
            // Kind 7 inflates the chapter editor layout. Twenty-six IDs, id through id25, must all
            // be found before the binding is built. If both et_search and tv_match_count were
            // missing, only et_search would be reported, because it is checked earlier in the
            // chain.
            7 -> {

                // run adds no behaviour here. Its lambda's value, which is the binding produced
                // inside let, is what this branch returns.
                return run {
                    (target as ChapterEditActivity).layoutInflater.inflate(
                        R.layout.chapter_edit_activity,
                        null,
                        false).let {
                        val id = R.id.btn_close_search
                        // btn_close_search must be a QMUIRoundButton, while the other btn_ IDs in
                        // this layout are read as TextView. A view of an incompatible class under
                        // one of these IDs throws ClassCastException rather than
                        // NullPointerException.
                        val closeSearchButton = ViewBindings.findChildViewById(it, id) as QMUIRoundButton?
                        if (closeSearchButton != null) {
                            val id1 = R.id.btn_replace
                            val replaceButton = ViewBindings.findChildViewById(it, id1) as TextView?
                            if (replaceButton != null) {
                                val id2 = R.id.btn_replace_accessory_done
                                val replaceAccessoryDone = ViewBindings.findChildViewById(it, id2) as TextView?
                                if (replaceAccessoryDone != null) {
                                    val id3 = R.id.btn_replace_all
                                    val replaceAllButton = ViewBindings.findChildViewById(it, id3) as TextView?
                                    if (replaceAllButton != null) {
                                        val id4 = R.id.btn_search_accessory_done
                                        val searchAccessoryDone = ViewBindings.findChildViewById(it, id4) as TextView?
                                        if (searchAccessoryDone != null) {
                                            val id5 = R.id.btn_search_down
                                            val searchDownButton = ViewBindings.findChildViewById(it, id5) as TextView?
                                            if (searchDownButton != null) {
                                                val id6 = R.id.btn_search_mode
                                                val searchModeButton = ViewBindings.findChildViewById(it, id6) as TextView?
                                                if (searchModeButton != null) {
                                                    val id7 = R.id.btn_search_up
                                                    val searchUpButton = ViewBindings.findChildViewById(it, id7) as TextView?
                                                    if (searchUpButton != null) {
                                                        val id8 = R.id.code_editor
                                                        // code_editor must be the imported CodeEditor widget
                                                        // or a subclass of it. The cast is checked before
                                                        // the null test.
                                                        val codeEditor = ViewBindings.findChildViewById(it, id8) as CodeEditor?
                                                        if (codeEditor != null) {
                                                            val id9 = R.id.et_replace
                                                            // et_replace and et_search must both be EditText.
                                                            // Their lookups come after the editor, so a missing
                                                            // editor hides any problem with these two.
                                                            val replaceInput = ViewBindings.findChildViewById(it, id9) as EditText?
                                                            if (replaceInput != null) {
                                                                val id10 = R.id.et_search
                                                                val searchInput = ViewBindings.findChildViewById(it, id10) as EditText?
                                                                if (searchInput != null) {
                                                                    val id11 = R.id.ll_editAccessory
                                                                    val editAccessory = ViewBindings.findChildViewById(it, id11) as QMUILinearLayout?
                                                                    if (editAccessory != null) {
                                                                        val id12 = R.id.ll_input_area
                                                                        // Several container IDs in this chain are read as
                                                                        // QMUIConstraintLayout and others as
                                                                        // QMUILinearLayout. Swapping the class of one of
                                                                        // them in the layout breaks the matching cast.
                                                                        val inputArea = ViewBindings.findChildViewById(it, id12) as QMUIConstraintLayout?
                                                                        if (inputArea != null) {
                                                                            val id13 = R.id.ll_replaceAccessory
                                                                            val replaceAccessory = ViewBindings.findChildViewById(it, id13) as QMUILinearLayout?
                                                                            if (replaceAccessory != null) {
                                                                                val id14 = R.id.ll_replace_container
                                                                                val replaceContainer = ViewBindings.findChildViewById(it, id14) as QMUIConstraintLayout?
                                                                                if (replaceContainer != null) {
                                                                                    val id15 = R.id.ll_replaceinput_area
                                                                                    val replaceInputArea = ViewBindings.findChildViewById(it, id15) as QMUIConstraintLayout?
                                                                                    if (replaceInputArea != null) {
                                                                                        val id16 = R.id.ll_searchAccessory
                                                                                        val searchAccessory = ViewBindings.findChildViewById(it, id16) as QMUILinearLayout?
                                                                                        if (searchAccessory != null) {
                                                                                            val id17 = R.id.ll_search_container
                                                                                            // ll_search_container is required like every other
                                                                                            // ID in the chain. Removing it from the layout makes
                                                                                            // every call for this kind throw.
                                                                                            val searchContainer = ViewBindings.findChildViewById(it, id17) as QMUIConstraintLayout?
                                                                                            if (searchContainer != null) {
                                                                                                val id18 = R.id.ll_search_replace
                                                                                                val searchReplace = ViewBindings.findChildViewById(it, id18) as QMUIConstraintLayout?
                                                                                                if (searchReplace != null) {
                                                                                                    val id19 = R.id.ll_toolbar_holder
                                                                                                    val toolbarHolder = ViewBindings.findChildViewById(it, id19) as QMUILinearLayout?
                                                                                                    if (toolbarHolder != null) {
                                                                                                        val id20 = R.id.qmui_topbar
                                                                                                        // qmui_topbar is looked up late in this chain, after
                                                                                                        // all the search and replace controls, unlike kinds
                                                                                                        // 6, 17 and 21 where it comes near the start.
                                                                                                        val topBar = ViewBindings.findChildViewById(it, id20) as QMUITopBarLayout?
                                                                                                        if (topBar != null) {
                                                                                                            val id21 = R.id.tv_edit_accessory_done
                                                                                                            val editDone = ViewBindings.findChildViewById(it, id21) as TextView?
                                                                                                            if (editDone != null) {
                                                                                                                val id22 = R.id.tv_edit_accessory_redo
                                                                                                                val editRedo = ViewBindings.findChildViewById(it, id22) as TextView?
                                                                                                                if (editRedo != null) {
                                                                                                                    val id23 = R.id.tv_edit_accessory_save
                                                                                                                    val editSave = ViewBindings.findChildViewById(it, id23) as TextView?
                                                                                                                    if (editSave != null) {
                                                                                                                        val id24 = R.id.tv_edit_accessory_undo
                                                                                                                        val editUndo = ViewBindings.findChildViewById(it, id24) as TextView?
                                                                                                                        if (editUndo != null) {
                                                                                                                            val id25 = R.id.tv_match_count
                                                                                                                            val matchCount = ViewBindings.findChildViewById(it, id25) as TextView?
                                                                                                                            if (matchCount != null) {
                                                                                                                                // The root must be a LinearLayout, or the cast
                                                                                                                                // throws here after all twenty-six lookups have
                                                                                                                                // already succeeded.
                                                                                                                                ChapterEditActivityBinding(it as LinearLayout, closeSearchButton, replaceButton, replaceAccessoryDone, replaceAllButton, searchAccessoryDone, searchDownButton, searchModeButton, searchUpButton, codeEditor, replaceInput, searchInput, editAccessory, inputArea, replaceAccessory, replaceContainer, replaceInputArea, searchAccessory, searchReplace, toolbarHolder, topBar, editDone, editRedo, editSave, editUndo, matchCount)
                                                                                                                            } else {
                                                                                                                                // tv_match_count is checked last, so it is reported
                                                                                                                                // only when every other ID in the chain exists.
                                                                                                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id25)))
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id24)))
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id23)))
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id22)))
                                                                                                                }
                                                                                                            } else {
                                                                                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id21)))
                                                                                                            }
                                                                                                        } else {
                                                                                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id20)))
                                                                                                        }
                                                                                                    } else {
                                                                                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id19)))
                                                                                                    }
                                                                                                } else {
                                                                                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id18)))
                                                                                                }
                                                                                            } else {
                                                                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id17)))
                                                                                            }
                                                                                        } else {
                                                                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id16)))
                                                                                        }
                                                                                    } else {
                                                                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id15)))
                                                                                    }
                                                                                } else {
                                                                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id14)))
                                                                                }
                                                                            } else {
                                                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id13)))
                                                                            }
                                                                        } else {
                                                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id12)))
                                                                        }
                                                                    } else {
                                                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id11)))
                                                                    }
                                                                } else {
                                                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id10)))
                                                                }
                                                            } else {
                                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id9)))
                                                            }
                                                        } else {
                                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id8)))
                                                        }
                                                    } else {
                                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id7)))
                                                    }
                                                } else {
                                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id6)))
                                                }
                                            } else {
                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id5)))
                                            }
                                        } else {
                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id4)))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id3)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id2)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            // This is reached first when btn_close_search is absent, and no other
                            // ID of this layout is checked in that case.
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 8 serves the font manager screen. Five IDs are required, and the root must be a
            // ConstraintLayout. The view under recycler_view must be a FastScrollRecyclerView or a
            // subclass of it.
            8 -> {
                return run {
                    (target as FontManagerActivity).layoutInflater.inflate(
                        R.layout.activity_font_manager,
                        null,
                        false).let {
                        // action_more must be an ImageView. It is the first ID checked, so a
                        // layout missing it reports action_more regardless of what else is absent.
                        val id = R.id.action_more
                        val actionMore = ViewBindings.findChildViewById(it, id) as ImageView?
                        if (actionMore != null) {
                            val id1 = R.id.ll_toolbar_holder
                            val toolbarHolder = ViewBindings.findChildViewById(it, id1) as QMUILinearLayout?
                            if (toolbarHolder != null) {
                                val id2 = R.id.qmui_topbar
                                val topBar = ViewBindings.findChildViewById(it, id2) as QMUITopBarLayout?
                                if (topBar != null) {
                                    val id3 = R.id.recycler_view
                                    val recyclerView = ViewBindings.findChildViewById(it, id3) as FastScrollRecyclerView?
                                    if (recyclerView != null) {
                                        val id4 = R.id.search_view
                                        val searchView = ViewBindings.findChildViewById(it, id4) as SearchView?
                                        if (searchView != null) {
                                            // The root is cast only after all five lookups
                                            // succeed. A root of the wrong type therefore surfaces
                                            // as ClassCastException only when every ID is present.
                                            ActivityFontManagerBinding(it as ConstraintLayout, toolbarHolder, topBar, recyclerView)
                                        } else {
                                            // This is reached when search_view is absent. It is
                                            // the last ID checked for this kind.
                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id4)))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id3)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id2)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 9 serves the book-import screen. Eight IDs, action_more through tv_path, are
            // required, and the root must be a LinearLayout. tv_go_back must be a StrokeTextView,
            // and lay_top must be a LinearLayout.
            9 -> {
                return run {
                    (target as ImportBookActivity).layoutInflater.inflate(
                        R.layout.importbook_activity_main,
                        null,
                        false).let {
                        val id = R.id.action_more
                        val actionMore = ViewBindings.findChildViewById(it, id) as ImageView?
                        if (actionMore != null) {
                            val id1 = R.id.lay_top
                            val layTop = ViewBindings.findChildViewById(it, id1) as LinearLayout?
                            if (layTop != null) {
                                val id2 = R.id.ll_toolbar_holder
                                val toolbarHolder = ViewBindings.findChildViewById(it, id2) as QMUILinearLayout?
                                if (toolbarHolder != null) {
                                    val id3 = R.id.qmui_topbar
                                    val topBar = ViewBindings.findChildViewById(it, id3) as QMUITopBarLayout?
                                    if (topBar != null) {
                                        val id4 = R.id.recycler_view
                                        val recyclerView = ViewBindings.findChildViewById(it, id4) as FastScrollRecyclerView?
                                        if (recyclerView != null) {
                                            val id5 = R.id.search_view
                                            val searchView = ViewBindings.findChildViewById(it, id5) as SearchView?
                                            if (searchView != null) {
                                                val id6 = R.id.tv_go_back
                                                // tv_go_back is cast to StrokeTextView, so a plain
                                                // TextView under that ID would throw
                                                // ClassCastException unless it is that subclass.
                                                val goBack = ViewBindings.findChildViewById(it, id6) as StrokeTextView?
                                                if (goBack != null) {
                                                    val id7 = R.id.tv_path
                                                    val pathText = ViewBindings.findChildViewById(it, id7) as TextView?
                                                    if (pathText != null) {
                                                        // The binding receives the root, lay_top, the
                                                        // toolbar holder, the top bar, the recycler view and
                                                        // tv_path in that order.
                                                        ImportbookActivityMainBinding(it as LinearLayout, layTop, toolbarHolder, topBar, recyclerView, pathText)
                                                    } else {
                                                        // tv_path is checked last. The message names it only
                                                        // when the seven IDs before it were all found.
                                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id7)))
                                                    }
                                                } else {
                                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id6)))
                                                }
                                            } else {
                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id5)))
                                            }
                                        } else {
                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id4)))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id3)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id2)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 10 does not walk the views by hand. It passes only the activity's inflater to
            // ActivityTranslucenceBinding.inflate, and whatever checks that method makes apply
            // here. Kind 20 does the same for a different activity, so both screens share this
            // binding class.
            10 -> {
                return run {
                    (target as FileOpenWithActivity).layoutInflater
                        .let {
                            ActivityTranslucenceBinding.inflate(it)
                        }
                }
            }
            // Kind 11 serves the reading screen. Six IDs are required, and the root must be a
            // FrameLayout. bottom_bar and text_menu_position may be any View, while cursor_left
            // and cursor_right must be ImageView, read_menu a ReadMenuFrameLayout, read_view a
            // ReadView and search_menu a TextSearchMenu.
            11 -> {
                return run {
                    (target as BaseReadBookActivity).layoutInflater.inflate(
                        R.layout.activity_book_read,
                        null,
                        false).let {
                        val id = R.id.bottom_bar
                        // The explicit View type argument means no cast is applied to this lookup,
                        // so it can fail only by being absent.
                        val bottomBar = ViewBindings.findChildViewById<View>(it, id)


                        if (bottomBar != null) {
                            val id1 = R.id.cursor_left
                            val cursorLeft = ViewBindings.findChildViewById(it, id1) as ImageView?
                            if (cursorLeft != null) {
                                val id2 = R.id.cursor_right
                                val cursorRight = ViewBindings.findChildViewById(it, id2) as ImageView?
                                if (cursorRight != null) {

                                    val id3 = R.id.read_menu
                                    // read_menu, read_view and search_menu are cast to
                                    // app-specific view classes. A layout that substitutes a
                                    // different widget under one of these IDs fails here with
                                    // ClassCastException.
                                    val readMenu = ViewBindings.findChildViewById(it, id3) as ReadMenuFrameLayout?
                                    if (readMenu != null) {
                                        val id4 = R.id.read_view
                                        val readView = ViewBindings.findChildViewById(it, id4) as ReadView?
                                        if (readView != null) {
                                            val id5 = R.id.search_menu
                                            val searchMenu = ViewBindings.findChildViewById(it, id5) as TextSearchMenu?
                                            if (searchMenu != null) {
                                                val id6 = R.id.text_menu_position
                                                // text_menu_position is the last lookup and, like
                                                // bottom_bar, is accepted as any View.
                                                val textMenuPosition = ViewBindings.findChildViewById<View>(it, id6)
                                                if (textMenuPosition != null) {
                                                    // The binding receives the FrameLayout root and the
                                                    // six views in lookup order.
                                                    ActivityBookReadBinding(it as FrameLayout, bottomBar, cursorLeft, cursorRight, readMenu, readView, searchMenu, textMenuPosition)
                                                } else {
                                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id6)))
                                                }
                                            } else {
                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id5)))
                                            }
                                        } else {
                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id4)))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id3)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id2)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 12 wraps the PDF wrapper layout. It looks up no child IDs, so the only
            // requirement is that the inflated root is a FrameLayout.
            12 -> {
                return run {
                    (target as PdfReadWrapperActivity).layoutInflater
                        .inflate(
                            R.layout.activity_pdf_wrapper,
                            null,
                            false).let {
                        it
                    } ?: throw NullPointerException("rootView")
                }.let {
                    // The FrameLayout cast is the single check for this kind. Any other root type
                    // throws ClassCastException here.
                    ActivityPdfWrapperBinding(it as FrameLayout)
                }
            }
            // Kind 13 serves the read-style view. Two IDs are required: fab_back, which must be a
            // FloatingActionButton, and preview_page_view, which must be a PageView.
            13 -> {
                return run {
                    (target as ReadStyleViewActivity).layoutInflater.inflate(
                        R.layout.read_style_view_activity,
                        null,
                        false).let {
                        val id = R.id.fab_back
                        val backButton = ViewBindings.findChildViewById(it, id) as FloatingActionButton?
                        if (backButton != null) {
                            val id1 = R.id.preview_page_view
                            val previewPage = ViewBindings.findChildViewById(it, id1) as PageView?
                            if (previewPage != null) {
                                // The root is cast once and the same FrameLayout object is passed
                                // twice to the binding, as its root and as its last argument. Both
                                // therefore refer to one view.
                                val root = it as FrameLayout
                                ReadStyleViewActivityBinding(root, backButton, previewPage, root)
                            } else {
                                // This is reached when preview_page_view is absent after fab_back
                                // has been found.
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 14 serves the recycle bin screen. It checks the same five IDs in the same order
            // as kind 8 and likewise requires a ConstraintLayout root, but it inflates its own
            // layout, so a change to one of the two layouts does not affect the other.
            14 -> {
                return run {
                    (target as RecycleBinActivity).layoutInflater.inflate(
                        R.layout.activity_recycle_bin,
                        null,
                        false).let {
                        val id = R.id.action_more
                        val actionMore = ViewBindings.findChildViewById(it, id) as ImageView?
                        if (actionMore != null) {
                            val id1 = R.id.ll_toolbar_holder
                            val toolbarHolder = ViewBindings.findChildViewById(it, id1) as QMUILinearLayout?
                            if (toolbarHolder != null) {
                                val id2 = R.id.qmui_topbar
                                val topBar = ViewBindings.findChildViewById(it, id2) as QMUITopBarLayout?
                                if (topBar != null) {
                                    val id3 = R.id.recycler_view
                                    val recyclerView = ViewBindings.findChildViewById(it, id3) as FastScrollRecyclerView?
                                    if (recyclerView != null) {
                                        val id4 = R.id.search_view
                                        val searchView = ViewBindings.findChildViewById(it, id4) as SearchView?
                                        if (searchView != null) {
                                            // The binding receives the root, toolbar holder, top
                                            // bar and recycler view, which is the same shape as
                                            // the font manager binding.
                                            ActivityRecycleBinBinding(it as ConstraintLayout, toolbarHolder, topBar, recyclerView)
                                        } else {
                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id4)))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id3)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id2)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 15 serves the in-book text search screen. Eight IDs are required. Here
            // btn_replace must be a QMUIRoundButton, while kind 7 reads a view with the same ID
            // name as a TextView. ll_replace_bar must be a plain ConstraintLayout.
            15 -> {
                return run {
                    (target as TextSearchActivity).layoutInflater.inflate(
                        R.layout.read_text_search_activity,
                        null,
                        false).let {
                        // The root is cast to ConstraintLayout before any lookup. A wrong root
                        // type therefore fails first, with ClassCastException, even when IDs are
                        // also missing. Most other kinds cast the root only after every lookup
                        // succeeds.
                        val receiver = it as ConstraintLayout
                        val id = R.id.action_more
                        val actionMore = ViewBindings.findChildViewById(it, id) as ImageView?
                        if (actionMore != null) {
                            val id1 = R.id.btn_replace
                            val replaceButton = ViewBindings.findChildViewById(it, id1) as QMUIRoundButton?
                            if (replaceButton != null) {
                                val id2 = R.id.et_replace_view
                                // et_replace_view is a different ID from kind 7's et_replace, so
                                // the two layouts can change independently.
                                val replaceInput = ViewBindings.findChildViewById(it, id2) as EditText?
                                if (replaceInput != null) {
                                    val id3 = R.id.ll_replace_bar
                                    val replaceBar = ViewBindings.findChildViewById(it, id3) as ConstraintLayout?
                                    if (replaceBar != null) {
                                        val id4 = R.id.qmui_topbar
                                        val topBar = ViewBindings.findChildViewById(it, id4) as QMUITopBarLayout?
                                        if (topBar != null) {
                                            val id5 = R.id.recycler_view
                                            val recyclerView = ViewBindings.findChildViewById(it, id5) as FastScrollRecyclerView?
                                            if (recyclerView != null) {
                                                val id6 = R.id.search_view
                                                val searchView = ViewBindings.findChildViewById(it, id6) as SearchView?
                                                if (searchView != null) {
                                                    val id7 = R.id.tv_match_count
                                                    val matchCount = ViewBindings.findChildViewById(it, id7) as TextView?
                                                    if (matchCount != null) {
                                                        // The binding receives the root captured before the
                                                        // lookups, followed by the replace button, replace
                                                        // input, replace bar, top bar, recycler view and
                                                        // match count.
                                                        ReadTextSearchActivityBinding(receiver, replaceButton, replaceInput, replaceBar, topBar, recyclerView, matchCount)
                                                    } else {
                                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id7)))
                                                    }
                                                } else {
                                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id6)))
                                                }
                                            } else {
                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id5)))
                                            }
                                        } else {
                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id4)))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id3)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id2)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 16 serves the listening screen. Twelve IDs are required, and the root must be a
            // LinearLayout. The IDs mix camel-case names such as llControlPanel with underscore
            // names such as tv_nextChapter, and each must exist exactly as spelled. seekLimit and
            // seekRate must be ThemeSeekBar.
            16 -> {
                return run {
                    (target as ListenActivity).layoutInflater.inflate(
                        R.layout.listen_activity,
                        null,
                        false).let {
                        val id = R.id.llControlPanel
                        val controlPanel = ViewBindings.findChildViewById(it, id) as QMUILinearLayout?
                        if (controlPanel != null) {
                            val id1 = R.id.llToolbarHolder
                            // llToolbarHolder is read as a plain LinearLayout here, while other
                            // screens read ll_toolbar_holder as QMUILinearLayout. These are
                            // separate IDs.
                            val toolbarHolder = ViewBindings.findChildViewById(it, id1) as LinearLayout?
                            if (toolbarHolder != null) {
                                val id2 = R.id.rvListenPages
                                // rvListenPages may be any RecyclerView, unlike the
                                // FastScrollRecyclerView required by the list screens above.
                                val listenPages = ViewBindings.findChildViewById(it, id2) as RecyclerView?
                                if (listenPages != null) {
                                    val id3 = R.id.seekLimit
                                    val seekLimit = ViewBindings.findChildViewById(it, id3) as ThemeSeekBar?
                                    if (seekLimit != null) {
                                        val id4 = R.id.seekRate
                                        val seekRate = ViewBindings.findChildViewById(it, id4) as ThemeSeekBar?
                                        if (seekRate != null) {
                                            val id5 = R.id.tvLimitValue
                                            val limitValue = ViewBindings.findChildViewById(it, id5) as TextView?
                                            if (limitValue != null) {
                                                val id6 = R.id.tv_nextChapter
                                                val nextChapter = ViewBindings.findChildViewById(it, id6) as TextView?
                                                if (nextChapter != null) {
                                                    val id7 = R.id.tv_nextPage
                                                    val nextPage = ViewBindings.findChildViewById(it, id7) as TextView?
                                                    if (nextPage != null) {
                                                        val id8 = R.id.tv_playPause
                                                        val playPause = ViewBindings.findChildViewById(it, id8) as TextView?
                                                        if (playPause != null) {
                                                            val id9 = R.id.tv_preChapter
                                                            val previousChapter = ViewBindings.findChildViewById(it, id9) as TextView?
                                                            if (previousChapter != null) {
                                                                val id10 = R.id.tv_prePage
                                                                val previousPage = ViewBindings.findChildViewById(it, id10) as TextView?
                                                                if (previousPage != null) {
                                                                    val id11 = R.id.tvRateValue
                                                                    val rateValue = ViewBindings.findChildViewById(it, id11) as TextView?
                                                                    if (rateValue != null) {
                                                                        // The binding receives the root and all twelve views
                                                                        // in lookup order.
                                                                        ListenActivityBinding(it as LinearLayout, controlPanel, toolbarHolder, listenPages, seekLimit, seekRate, limitValue, nextChapter, nextPage, playPause, previousChapter, previousPage, rateValue)
                                                                    } else {
                                                                        // tvRateValue is checked last, so it is reported
                                                                        // only when the other eleven IDs exist.
                                                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id11)))
                                                                    }
                                                                } else {
                                                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id10)))
                                                                }
                                                            } else {
                                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id9)))
                                                            }
                                                        } else {
                                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id8)))
                                                        }
                                                    } else {
                                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id7)))
                                                    }
                                                } else {
                                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id6)))
                                                }
                                            } else {
                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id5)))
                                            }
                                        } else {
                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id4)))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id3)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id2)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 17 serves the book categories and tags screen. It checks qmui_topbar,
            // tab_layout and view_pager, the same three views kind 6 uses after its toolbar
            // holder, and likewise needs a QMUILinearLayout root.
            17 -> {
                return run {
                    (target as BookCatAndTagsActivity).layoutInflater.inflate(
                        R.layout.bookcat_tags_activity,
                        null,
                        false).let {
                        val id = R.id.qmui_topbar
                        val topBar = ViewBindings.findChildViewById(it, id) as QMUITopBarLayout?
                        if (topBar != null) {
                            val id1 = R.id.tab_layout
                            val tabLayout = ViewBindings.findChildViewById(it, id1) as TabLayout?
                            if (tabLayout != null) {
                                val id2 = R.id.view_pager
                                val viewPager = ViewBindings.findChildViewById(it, id2) as ViewPager?
                                if (viewPager != null) {
                                    // The binding receives the root, top bar, tab layout and view
                                    // pager in that order.
                                    BookcatTagsActivityBinding(it as QMUILinearLayout, topBar, tabLayout, viewPager)
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id2)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            // This is reached when qmui_topbar is absent. It is the first of the
                            // three IDs checked.
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 18 serves the download list screen. Four IDs are required, and the root must be
            // a LinearLayout. qmui_empty_view must be a QMUIEmptyView and rv_downloadlist any
            // RecyclerView.
            18 -> {
                return run {
                    (target as DownloadListActivity).layoutInflater.inflate(
                        R.layout.downloadlist_activity,
                        null,
                        false).let {
                        val id = R.id.ll_toolbar_holder
                        val toolbarHolder = ViewBindings.findChildViewById(it, id) as QMUILinearLayout?
                        if (toolbarHolder != null) {
                            val id1 = R.id.qmui_empty_view
                            val emptyView = ViewBindings.findChildViewById(it, id1) as QMUIEmptyView?
                            if (emptyView != null) {
                                val id2 = R.id.qmui_topbar
                                val topBar = ViewBindings.findChildViewById(it, id2) as QMUITopBarLayout?
                                if (topBar != null) {
                                    val id3 = R.id.rv_downloadlist
                                    val downloadList = ViewBindings.findChildViewById(it, id3) as RecyclerView?
                                    if (downloadList != null) {
                                        // The binding receives the root followed by the four views
                                        // in lookup order.
                                        DownloadlistActivityBinding(it as LinearLayout, toolbarHolder, emptyView, topBar, downloadList)
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id3)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id2)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 19 serves the file manager screen. The only required child is rv_path, which
            // may be any RecyclerView, and the root must be a ConstraintLayout.
            19 -> {
                return run {
                    (target as FileManageActivity).layoutInflater.inflate(
                        R.layout.activity_file_manage,
                        null,
                        false).let {
                        val id = R.id.rv_path
                        val pathList = ViewBindings.findChildViewById(it, id) as RecyclerView?
                        if (pathList != null) {
                            ActivityFileManageBinding(it as ConstraintLayout, pathList)
                        } else {
                            // This is reached only when rv_path is absent, so this is the single
                            // message this kind can produce for a missing view.
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 20 passes a HandleFileActivity's inflater to the same
            // ActivityTranslucenceBinding.inflate as kind 10. Both kinds return a binding of one
            // class.
            20 -> {
                return run {
                    (target as HandleFileActivity).layoutInflater
                        .let {
                            ActivityTranslucenceBinding.inflate(it)
                        }
                }
            }
            // Kind 21 serves the common screen. Two IDs are required, fl_fragment as a FrameLayout
            // and qmui_topbar, and the root must be a LinearLayout.
            21 -> {
                return run {
                    (target as CommonActivity).layoutInflater.inflate(
                        R.layout.common_activity,
                        null,
                        false).let {
                        val id = R.id.fl_fragment
                        val fragmentContainer = ViewBindings.findChildViewById(it, id) as FrameLayout?
                        if (fragmentContainer != null) {
                            val id1 = R.id.qmui_topbar
                            val topBar = ViewBindings.findChildViewById(it, id1) as QMUITopBarLayout?
                            if (topBar != null) {
                                // The binding receives the root and the top bar.
                                CommonActivityBinding(it as LinearLayout, topBar)
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 22 serves the bookshelf main screen. Six IDs are required, and the root must be
            // a FrameLayout. page must be a PageRefreshLayout, qmui_empty_view a QMUIEmptyView and
            // rv_bookshelf any RecyclerView.
            22 -> {
                return run {
                    (target as MainActivity).layoutInflater.inflate(
                        R.layout.bookshelf_main,
                        null,
                        false).let {
                        val id = R.id.fl_left_menu_container
                        val leftMenuContainer = ViewBindings.findChildViewById(it, id) as FrameLayout?
                        if (leftMenuContainer != null) {
                            val id1 = R.id.ll_toolbar_holder
                            val toolbarHolder = ViewBindings.findChildViewById(it, id1) as QMUILinearLayout?
                            if (toolbarHolder != null) {
                                val id2 = R.id.page
                                // The view under page is cast to the refresh layout class, so
                                // replacing it with another container in the layout throws
                                // ClassCastException.
                                val page = ViewBindings.findChildViewById(it, id2) as PageRefreshLayout?
                                if (page != null) {
                                    val id3 = R.id.qmui_empty_view
                                    val emptyView = ViewBindings.findChildViewById(it, id3) as QMUIEmptyView?
                                    if (emptyView != null) {
                                        val id4 = R.id.qmui_topbar
                                        val topBar = ViewBindings.findChildViewById(it, id4) as QMUITopBarLayout?
                                        if (topBar != null) {
                                            val id5 = R.id.rv_bookshelf
                                            val bookshelf = ViewBindings.findChildViewById(it, id5) as RecyclerView?
                                            if (bookshelf != null) {
                                                // The binding receives the root and the six views in
                                                // lookup order.
                                                BookshelfMainBinding(it as FrameLayout, leftMenuContainer, toolbarHolder, page, emptyView, topBar, bookshelf)
                                            } else {
                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id5)))
                                            }
                                        } else {
                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id4)))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id3)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id2)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 23 serves the membership screen. Sixteen IDs, gl_features through tv_vipto, are
            // required. gl_features must be a GridLayout and sv_features a ScrollView.
            23 -> {
                return run {
                    (target as MemberActivity).layoutInflater.inflate(
                        R.layout.member_activity,
                        null,
                        false).let {
                        // As in kind 15, the root is cast to ConstraintLayout before any lookup,
                        // so a wrong root type is reported ahead of any missing ID.
                        val receiver = it as ConstraintLayout
                        val id = R.id.gl_features
                        val featuresGrid = ViewBindings.findChildViewById(it, id) as GridLayout?
                        if (featuresGrid != null) {
                            val id1 = R.id.ll_bottom
                            // ll_bottom, ll_features and ll_features_title are read as plain
                            // LinearLayout, while ll_buy, ll_plans and ll_vip_info must be
                            // QMUILinearLayout.
                            val bottom = ViewBindings.findChildViewById(it, id1) as LinearLayout?
                            if (bottom != null) {
                                val id2 = R.id.ll_buy
                                val buy = ViewBindings.findChildViewById(it, id2) as QMUILinearLayout?
                                if (buy != null) {
                                    val id3 = R.id.ll_features
                                    val features = ViewBindings.findChildViewById(it, id3) as LinearLayout?
                                    if (features != null) {
                                        val id4 = R.id.ll_features_title
                                        val featuresTitle = ViewBindings.findChildViewById(it, id4) as LinearLayout?
                                        if (featuresTitle != null) {
                                            val id5 = R.id.ll_plans
                                            val plans = ViewBindings.findChildViewById(it, id5) as QMUILinearLayout?
                                            if (plans != null) {
                                                val id6 = R.id.ll_vip_info
                                                val vipInfo = ViewBindings.findChildViewById(it, id6) as QMUILinearLayout?
                                                if (vipInfo != null) {
                                                    val id7 = R.id.qmui_topbar
                                                    val topBar = ViewBindings.findChildViewById(it, id7) as QMUITopBarLayout?
                                                    if (topBar != null) {
                                                        val id8 = R.id.sv_features
                                                        val featuresScroll = ViewBindings.findChildViewById(it, id8) as ScrollView?
                                                        if (featuresScroll != null) {
                                                            val id9 = R.id.tv_buy_button
                                                            val buyButton = ViewBindings.findChildViewById(it, id9) as TextView?
                                                            if (buyButton != null) {
                                                                val id10 = R.id.tv_buy_desc
                                                                val buyDesc = ViewBindings.findChildViewById(it, id10) as TextView?
                                                                if (buyDesc != null) {
                                                                    val id11 = R.id.tv_buy_info
                                                                    val buyInfo = ViewBindings.findChildViewById(it, id11) as TextView?
                                                                    if (buyInfo != null) {
                                                                        val id12 = R.id.tv_feature_desc
                                                                        val featureDesc = ViewBindings.findChildViewById(it, id12) as TextView?
                                                                        if (featureDesc != null) {
                                                                            val id13 = R.id.tv_feature_title
                                                                            val featureTitle = ViewBindings.findChildViewById(it, id13) as TextView?
                                                                            if (featureTitle != null) {
                                                                                val id14 = R.id.tv_vip_type
                                                                                val vipType = ViewBindings.findChildViewById(it, id14) as TextView?
                                                                                if (vipType != null) {
                                                                                    val id15 = R.id.tv_vipto
                                                                                    val vipTo = ViewBindings.findChildViewById(it, id15) as TextView?
                                                                                    if (vipTo != null) {
                                                                                        // The binding receives the root captured at the
                                                                                        // start, together with the views passed in this
                                                                                        // argument order.
                                                                                        MemberActivityBinding(receiver, featuresGrid, buy, plans, vipInfo, topBar, buyButton, buyDesc, buyInfo, featureDesc, featureTitle, vipType)
                                                                                    } else {
                                                                                        // tv_vipto is checked last. It is reported only when
                                                                                        // all fifteen earlier IDs exist.
                                                                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id15)))
                                                                                    }
                                                                                } else {
                                                                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id14)))
                                                                                }
                                                                            } else {
                                                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id13)))
                                                                            }
                                                                        } else {
                                                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id12)))
                                                                        }
                                                                    } else {
                                                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id11)))
                                                                    }
                                                                } else {
                                                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id10)))
                                                                }
                                                            } else {
                                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id9)))
                                                            }
                                                        } else {
                                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id8)))
                                                        }
                                                    } else {
                                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id7)))
                                                    }
                                                } else {
                                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id6)))
                                                }
                                            } else {
                                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id5)))
                                            }
                                        } else {
                                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id4)))
                                        }
                                    } else {
                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id3)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id2)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 24 serves the theme list screen. Three IDs are required, and the root must be a
            // LinearLayout. rv_list may be any RecyclerView.
            24 -> {
                return run {
                    (target as ThemeListActivity).layoutInflater.inflate(
                        R.layout.themelist_activity,
                        null,
                        false).let {
                        val id = R.id.ll_toolbar_holder
                        val toolbarHolder = ViewBindings.findChildViewById(it, id) as QMUILinearLayout?
                        if (toolbarHolder != null) {
                            val id1 = R.id.qmui_topbar
                            val topBar = ViewBindings.findChildViewById(it, id1) as QMUITopBarLayout?
                            if (topBar != null) {
                                val id2 = R.id.rv_list
                                val themeList = ViewBindings.findChildViewById(it, id2) as RecyclerView?
                                if (themeList != null) {
                                    // The binding receives the root, toolbar holder, top bar and
                                    // theme list in that order.
                                    ThemelistActivityBinding(it as LinearLayout, toolbarHolder, topBar, themeList)
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id2)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
            // Kind 25 returns the class's declared functions followed by override members
            // generated from everything inherited through its supertypes.
            25 -> {
                val scope = target as DeclaredMembersScope
                // The declared functions are fetched once. They are reused both as override
                // candidates and as the head of the returned list.
                val declared = scope.declaredFunctions() as List<Any?>
                // The initial capacity of 3 is only a sizing hint, and the list grows as more
                // overrides are collected.
                val result = ArrayList<Any?>(3)
                val owner = scope.containingClass
                // The supertypes of the containing class's type constructor are each expanded into
                // descriptors through TintUtils.descriptorsOf, with null and 3 as the extra
                // arguments.
                val supertypes = owner.typeConstructor().supertypes
                val inherited = (supertypes as Iterable<w>).flatMap {
                    TintUtils.descriptorsOf(it.A(), null, 3) as Iterable<Any?>
                }
                // Only CallableMember entries survive this filter. Anything else found in the
                // supertypes is ignored when generating overrides.
                val members = inherited.filterIsInstance<CallableMember>()
                // overrides are generated per name, separately for functions and other members
                for ((name, group) in members.groupBy { it.name }) {
                    // Within one name, the group splits into at most two subgroups, keyed true for
                    // functions and false for everything else. For example, an inherited function
                    // foo and an inherited property foo lead to two calls, one with isFunction
                    // true and one with false.
                    for ((isFunction, descriptors) in group.groupBy { it is FunctionMember }) {
                        val helper = OverrideHelper.standard
                        // Only functions are matched against the class's own declarations by name.
                        // Other members get an empty candidate list, so a declared function is
                        // never treated as overriding an inherited property.
                        val candidates = if (isFunction) {
                            declared.filter { ((it as FunctionMember) as NamedModel).name == name }
                        } else {
                            emptyList()
                        }
                        // A new strategy wrapping result and the scope is created for each group.
                        // result is read only after every group has been processed.
                        helper.generateOverrides(name, descriptors, candidates, owner, CollectingOverrideStrategy(result, scope))
                    }
                }
                // The declared functions come first, then the generated part after passing through
                // CollectionUtils.compact. For example, declared [a, b] and a generated list that
                // compact leaves as [c] give [a, b, c].
                return declared + CollectionUtils.compact(result) as Iterable<Any?>
            }
            // Kind 26 builds a new t0_2 from the target's f() on every call, so repeated
            // invocations never return the same object.
            26 -> {
                val substitutor = target as t0_2
                return t0_2(substitutor.f())
            }
            // Kind 27 computes the descriptors of the lambda's member scope with the same extra
            // arguments as kind 25, null and 3, and returns what collectDescriptors makes of them.
            27 -> {
                val lambda = target as ReadStyleEditLambda
                return lambda.collectDescriptors(TintUtils.descriptorsOf(lambda.memberScope, null, 3))
            }
            // Kind 28 renders the report settings as an array of strings. The global level comes
            // first, then an optional migration entry, then one entry per annotation.
            28 -> {
                val reportSettings = target as ReportSettings
                val builder = DialogUtils.newListBuilder()
                // The global level's description is added first, ahead of every other entry.
                builder.add(reportSettings.globalLevel.description)
                val migrationLevel = reportSettings.migrationLevel
                if (migrationLevel != null) {
                    // This entry is added only when a migration level is set. It reads
                    // under-migration: followed directly by that level's description, with no
                    // space.
                    builder.add("under-migration:" + migrationLevel.description)
                }
                // Annotation entries follow in the map's iteration order. Each is written as @,
                // then the key's string form, a colon and the level description. With a migration
                // level and two annotation entries, the array ends up with four elements.
                for (entry in reportSettings.levelsByAnnotation.entries) {
                    builder.add("@" + entry.key + ":" + (entry.value as ReportLevel).description)
                }
                // The built list is cast to a collection of strings and copied into a new array,
                // so changes to the array do not reach the builder's list.
                return (builder.build() as Collection<String>).toTypedArray()
            }
            else -> {
                // Kind 29 and any other value not matched above land here and are treated as the
                // cover image screen. Four IDs are required. linearLayout must be a LinearLayout,
                // web_view a WebView, and the root a CoordinatorLayout.
                return run {
                    (target as CoverImageActivity).layoutInflater.inflate(
                        R.layout.coverimage_activity,
                        null,
                        false).let {
                        // The ID named linearLayout is an ordinary required child, and its absence
                        // is the first failure reported for this kind.
                        val id = R.id.linearLayout
                        val linearLayout = ViewBindings.findChildViewById(it, id) as LinearLayout?
                        if (linearLayout != null) {
                            val id1 = R.id.ll_toolbar_holder
                            val toolbarHolder = ViewBindings.findChildViewById(it, id1) as QMUILinearLayout?
                            if (toolbarHolder != null) {
                                val id2 = R.id.qmui_topbar
                                val topBar = ViewBindings.findChildViewById(it, id2) as QMUITopBarLayout?
                                if (topBar != null) {
                                    val id3 = R.id.web_view
                                    val webView = ViewBindings.findChildViewById(it, id3) as WebView?
                                    if (webView != null) {
                                        // The binding receives the CoordinatorLayout root, the
                                        // toolbar holder, the top bar and the web view.
                                        CoverimageActivityBinding(it as CoordinatorLayout, toolbarHolder, topBar, webView)
                                    } else {
                                        // This is reached when web_view is absent. It is the last
                                        // ID checked for this kind.
                                        throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id3)))
                                    }
                                } else {
                                    throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id2)))
                                }
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id1)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(it.resources.getResourceName(id)))
                        }
                    }
                }
            }
        }
    }
}
