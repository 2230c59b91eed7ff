// Stand-in for BRV (com.drake.brv, liangjingkanji/BRV), a library Maven Central does not serve:
// the RecyclerView adapter the app's lists run through. Written from the app's calls only.
//
// Decompiled callers name some members by their obfuscated names; they mean:
// adapter: a_4 = rv, d = onBind, j = typePool, k = interfacePool, l(ids, b) = onClick(*ids, block = b),
// m(ids, b) = onLongClick(*ids, block = b), n = itemTouchHelper, q = headers, s = models,
// o(list) = models = list, t = toggleMode, v = checkedPosition, b(x) = checkedAll(x), c(p) = expand(p),
// e() = getCheckedModels(), f(p) = getModel(p), g() = checkableCount, p() = toggle(),
// static a(adapter, model) = adapter.addHeader(model).
// holder: e() = getModel(), _data = getModel(), d = viewBinding.
package com.drake.brv

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drake.brv.item.ItemDepth
import com.drake.brv.item.ItemExpand
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

/**
 * Adapter whose item type is the layout registered for the model's class. Positions are adapter
 * positions: the headers come first, then the models.
 */
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** The RecyclerView this adapter is set on (set by setup, or when attached). */
    var rv: RecyclerView? = null
        internal set

    /** Layout per model class, matched on the exact class. */
    val typePool = mutableMapOf<KClass<*>, Any.(Int) -> Int>()

    /** Layout per interface, matched on any model implementing it. */
    val interfacePool = mutableMapOf<KClass<*>, Any.(Int) -> Int>()

    /** Rows of model class [M] use [layout]. */
    inline fun <reified M> addType(@LayoutRes layout: Int) {
        val pool = if (Modifier.isInterface(M::class.java.modifiers)) interfacePool else typePool
        pool[M::class] = { layout }
    }

    private var onBind: (BindingViewHolder.() -> Unit)? = null
    private val clickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private val longClickListeners = LinkedHashMap<Int, BindingViewHolder.(Int) -> Unit>()
    private var onChecked: ((position: Int, checked: Boolean, allChecked: Boolean) -> Unit)? = null
    private var onToggle: ((position: Int, toggleMode: Boolean, end: Boolean) -> Unit)? = null

    /** Called for every row bound, with the row's holder as receiver. */
    fun onBind(block: BindingViewHolder.() -> Unit) {
        onBind = block
    }

    /** A click on the view with one of the [id]s in a row (or the row itself) calls [block] with that id. */
    fun onClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) clickListeners[i] = block
    }

    fun onLongClick(@IdRes vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        for (i in id) longClickListeners[i] = block
    }

    /** Called when a row's checked state changes. */
    fun onChecked(block: (position: Int, checked: Boolean, allChecked: Boolean) -> Unit) {
        onChecked = block
    }

    /** Called by [toggle] once per row; end is true for the last row. */
    fun onToggle(block: (position: Int, toggleMode: Boolean, end: Boolean) -> Unit) {
        onToggle = block
    }

    /** Drag/swipe helper of the list, attached to the RecyclerView when both are known. */
    var itemTouchHelper: ItemTouchHelper? = null
        set(value) {
            if (field !== value) field?.attachToRecyclerView(null)
            field = value
            rv?.let { value?.attachToRecyclerView(it) }
        }

    // ---- models and headers ----

    private val headerList = ArrayList<Any?>()

    val headers: List<Any?> get() = headerList

    val headerCount: Int get() = headerList.size

    /** Adds a header row after the existing ones. */
    fun addHeader(model: Any?) {
        headerList.add(model)
        notifyItemInserted(headerList.size - 1)
    }

    /**
     * The rows after the headers. A given ArrayList is kept as is, so moves and expansions show in
     * the caller's list; any other list is copied. Setting clears the checked rows.
     */
    var models: List<Any?>? = null
        set(value) {
            // The list is kept as given. BRV's models setter also flattens it, putting the
            // sub-items of ItemExpand models that are already expanded right after them. Here, the
            // sub-items of a group already marked expanded are never added, and expand on that
            // group returns 0 at once.
            field = when (value) {
                null -> null
                is ArrayList<*> -> value
                else -> ArrayList(value)
            }
            checkedPositions.clear()
            notifyDataSetChanged()
        }

    val modelCount: Int get() = models?.size ?: 0

    override fun getItemCount(): Int = headerCount + modelCount

    /** The model at adapter [position] (headers included). */
    @Suppress("UNCHECKED_CAST")
    fun <M> getModel(position: Int): M =
        (if (position < headerCount) headerList[position] else models!![position - headerCount]) as M

    fun <M> getModelOrNull(position: Int): M? = if (position in 0 until itemCount) getModel<M>(position) else null

    internal fun mutableModels(): MutableList<Any?> {
        @Suppress("UNCHECKED_CAST")
        return models as MutableList<Any?>
    }

    // ---- item types and holders ----

    override fun getItemViewType(position: Int): Int {
        val model: Any = getModel<Any?>(position) ?: throw IllegalStateException("Null model at position $position")
        val layout = typePool[model::class]
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw IllegalStateException("No layout for ${model.javaClass.name}: call addType<${model.javaClass.simpleName}>(layout)")
        return layout(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        for ((id, block) in clickListeners) {
            // Here every click calls the block at once. BRV's onClick throttles clicks on a view,
            // dropping a second click that comes within its click throttle interval; only
            // onFastClick passes every click through.
            holder.findClickView(id)?.setOnClickListener { holder.block(id) }
        }
        for ((id, block) in longClickListeners) {
            holder.findClickView(id)?.setOnLongClickListener {
                holder.block(id)
                true
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = getModel(position)
        onBind?.invoke(holder)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        rv = recyclerView
        itemTouchHelper?.attachToRecyclerView(recyclerView)
    }

    // ---- checked rows and toggle mode ----

    /** Layouts (item types) whose rows can be checked; null means every row. */
    var checkableItemTypeList: List<Int>? = null

    private val checkedPositions = ArrayList<Int>()

    /** Adapter positions of the checked rows, in the order they were checked. */
    val checkedPosition: List<Int> get() = checkedPositions

    val checkedCount: Int get() = checkedPositions.size

    val checkableCount: Int get() = (0 until itemCount).count { isCheckable(it) }

    var toggleMode = false
        private set

    private fun isCheckable(position: Int): Boolean =
        checkableItemTypeList?.contains(getItemViewType(position)) ?: true

    /** Switches toggle mode and reports it to onToggle for every row. */
    fun toggle() {
        toggleMode = !toggleMode
        val count = itemCount
        for (position in 0 until count) onToggle?.invoke(position, toggleMode, position == count - 1)
    }

    /** Checks or unchecks a checkable row; onChecked is called only when its state changes. */
    fun setChecked(position: Int, checked: Boolean) {
        if (!isCheckable(position) || checkedPositions.contains(position) == checked) return
        if (checked) checkedPositions.add(position) else checkedPositions.remove(position)
        onChecked?.invoke(position, checked, isCheckedAll())
    }

    fun checkedAll(checked: Boolean = true) {
        for (position in 0 until itemCount) {
            if (isCheckable(position)) setChecked(position, checked)
        }
    }

    fun isCheckedAll(): Boolean = checkedCount == checkableCount

    fun <M> getCheckedModels(): List<M> = checkedPositions.map { getModel<M>(it) }

    // ---- expandable rows (ItemExpand) ----

    /** Shows the sub-items of the [ItemExpand] row at [position]; returns how many rows were added. */
    fun expand(position: Int): Int {
        val group = getModel<Any?>(position) as? ItemExpand ?: return 0
        if (group.itemExpand) return 0
        group.itemExpand = true
        notifyItemChanged(position)
        val rows = visibleSubItems(group)
        if (rows.isEmpty()) return 0
        mutableModels().addAll(position - headerCount + 1, rows)
        notifyItemRangeInserted(position + 1, rows.size)
        return rows.size
    }

    /** Hides the sub-items shown under the row at [position]; returns how many rows were removed. */
    fun collapse(position: Int): Int {
        val group = getModel<Any?>(position) as? ItemExpand ?: return 0
        if (!group.itemExpand) return 0
        val shown = visibleSubItems(group)
        group.itemExpand = false
        notifyItemChanged(position)
        val list = mutableModels()
        val start = position - headerCount + 1
        var removed = 0
        while (removed < shown.size && start < list.size && list[start] == shown[removed]) {
            list.removeAt(start)
            removed++
        }
        if (removed > 0) notifyItemRangeRemoved(position + 1, removed)
        return removed
    }

    fun expandOrCollapse(position: Int): Int {
        val group = getModel<Any?>(position) as? ItemExpand ?: return 0
        return if (group.itemExpand) collapse(position) else expand(position)
    }

    /** The sub-items of [group] in list order, with those of expanded sub-items under them. */
    private fun visibleSubItems(group: ItemExpand): List<Any?> {
        val rows = ArrayList<Any?>()
        group.itemSublist?.forEachIndexed { index, child ->
            if (child is ItemDepth && group is ItemDepth) child.itemDepth = group.itemDepth + 1
            if (child is ItemExpand) child.itemGroupPosition = index
            rows.add(child)
            if (child is ItemExpand && child.itemExpand) rows.addAll(visibleSubItems(child))
        }
        return rows
    }

    /** Holder of one row: its model and its view binding. */
    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val context: Context = itemView.context

        val adapter: BindingAdapter get() = this@BindingAdapter

        /** The row's binding, made once by [getBinding] and kept for later binds. */
        var viewBinding: ViewBinding? = null

        internal var model: Any? = null

        /** Position of the model in [models]. */
        val modelPosition: Int get() = layoutPosition - headerCount

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = model as M

        @Suppress("UNCHECKED_CAST")
        fun <M> getModelOrNull(): M? = model as M?

        inline fun <reified B : ViewBinding> getBinding(): B = getBinding(B::class.java)

        /** The binding of class [type] over this row, through its static bind(View). */
        fun <B : ViewBinding> getBinding(type: Class<B>): B {
            viewBinding?.let { if (type.isInstance(it)) return type.cast(it)!! }
            val binding = type.cast(type.getMethod("bind", View::class.java).invoke(null, itemView))!!
            viewBinding = binding
            return binding
        }

        fun expandOrCollapse(): Int = this@BindingAdapter.expandOrCollapse(layoutPosition)

        internal fun findClickView(id: Int): View? = if (itemView.id == id) itemView else itemView.findViewById(id)
    }
}
