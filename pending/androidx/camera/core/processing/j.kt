/*
 * Implements several callback interfaces in one class so a single object can stand in for a
 * listener. Each override casts the captured fields [a], [b] and [c] to the types it needs, then
 * forwards to a static helper or runs short inline logic. An instance only works for the callback
 * its captured values match; the other overrides would throw ClassCastException.
 */
package androidx.camera.core.processing

import android.os.Bundle
import androidx.camera.core.SurfaceOutput
import androidx.camera.core.SurfaceRequest
import com.google.android.material.internal.m0_2
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.mivavan.app.help.config.ThemeConfig
import com.mivavan.app.ui.theme.ThemeEditDialog
import com.mivavan.app.ui.theme.ThemeListActivity
import info.MeasureInfo
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import layout.Span
import layout.SpanHost
import measure.WidthCache
import measure.WidthMeasurer
import org.apache.poi.hssf.record.HeaderFooterRecord
import org.apache.poi.hssf.record.Record
import org.apache.poi.hssf.record.aggregates.CustomViewSettingsRecordAggregate
import org.apache.poi.hssf.record.aggregates.PageSettingsBlock
import org.apache.poi.hssf.record.aggregates.RecordAggregate
import org.apache.poi.ss.formula.OperationEvaluationContext
import org.apache.poi.ss.formula.WorkbookEvaluator
import org.apache.poi.ss.formula.ptg.Ptg
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.select.Collector
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator
import org.jsoup.select.NodeVisitor
import result.SegmentResult
import segment.SegmentInfo
import segment.SegmentListener
import segment.WidthListener
import shadow.ShadowDrawer
import width.WidthHolder

/** 将多个回调接口统一转发到对应的处理方法，[a]、[b]、[c] 为捕获的参数。 */
class j : SurfaceRequest.TransformationInfoListener, SegmentListener, WidthListener,
	QMUIDialogAction.ActionListener, RecordAggregate.RecordVisitor, ShadowDrawer, NodeVisitor {
	@JvmField
	val a: Any?

	@JvmField
	val b: Any?

	@JvmField
	val c: Any?

	constructor(a: Any?, b: Any?, c: Any?) {
		this.a = a
		this.b = b
		this.c = c
	}

	override fun get(): Any? {
		val op = a as String
		val operationEvaluationContext = b as OperationEvaluationContext
		val operands = c as Array<Ptg>
		return WorkbookEvaluator.b(op, operationEvaluationContext, operands)
	}

	override fun head(node: Node, depth: Int) {
		// jsoup calls head on entering each node during traversal, so the helper sees every node
		// together with its depth.
		Collector.a(
			a as Evaluator, b as Element, c as Elements,
			node, depth
		)
	}

	override fun onClick(dialog: QMUIDialog, index: Int) {
		// The builder is read from the ObjectRef on each click, so it may be assigned after this
		// listener is created.
		val builder =
			(a as Ref.ObjectRef<*>).element as QMUIDialog.CheckableDialogBuilder
		val activity = b as ThemeListActivity
		val config = c as ThemeConfig.Config
		// Index 0 applies the config and refreshes the activity's themes; 1 stores it as
		// selectedConfig and hands a ThemeEditDialog for it to m0_2.m; 2 shows a ThemeEditDialog
		// with an empty Bundle; any other index is passed to delConfig.
		if (builder.checkedIndex == 0) {
			ThemeConfig.setTheme(activity, config)
			activity.refreshThemes()
		} else if (builder.checkedIndex == 1) {
			activity.selectedConfig = config
			m0_2.m(activity, ThemeEditDialog(config))
		} else if (builder.checkedIndex == 2) {
			val themeDialog = ThemeEditDialog::class.java.newInstance()
			themeDialog.arguments = Bundle()
			themeDialog.show(
				activity.supportFragmentManager,
				ThemeEditDialog::class.simpleName
			)
		} else {
			ThemeConfig.delConfig(builder.checkedIndex)
		}
		// Runs after every branch, deletion included.
		dialog.dismiss()
	}

	override fun visitRecord(record: Record) {
		PageSettingsBlock.a(
			a as PageSettingsBlock,
			b as HashMap<String, HeaderFooterRecord>,
			c as CustomViewSettingsRecordAggregate, record
		)
	}

	override fun addSegments(position: Int, segment: SegmentInfo?, result: SegmentResult?) {
		val spanHost = a as SpanHost
		val indexes: MutableList<Int?> = b as MutableList<Int?>
		val segments = c as MutableList<Span?>
		val layout = spanHost.layout
		val out: MutableList<Span?> = spanHost.spans
		layout.place(position, segment, indexes, out)
		// Starting at -1 yields one span more than there are indexes: with indexes [4, 9] and
		// lineEnd 12 the spans are (0,4), (4,9) and (9,12); with no indexes, a single span (0,
		// lineEnd) is added.
		var i = -1
		while (i < indexes.size) {
			val start = (if (i == -1) 0 else indexes.get(i))!!
			i++
			val end = (if (i < indexes.size) indexes.get(i) else segment!!.lineEnd)!!
			segments.add(Span(position, start, end))
		}
		if (!spanHost.canContinue()) {
			result!!.finished = true
		}
		// The index list is captured and shared across calls, so clearing it leaves it empty for
		// the next one.
		indexes.clear()
	}

	override fun measureMaxWidth(mode: Int, segment: SegmentInfo?, out: MeasureInfo) {
		val measurer = a as WidthMeasurer
		val cache = b as WidthCache
		val holder = c as WidthHolder
		// Widths are rounded up, so 12.3 becomes 13, and the holder keeps only the largest value
		// seen across calls.
		val per = measurer.measure(segment!!.lineIndex, segment.lineEnd, cache)
		val wis = ceil(per.toDouble()).toInt()
		if (wis > holder.maxWidth) {
			holder.maxWidth = wis
		}
	}

	override fun onTransformationInfoUpdate(info: SurfaceRequest.TransformationInfo) {
		SurfaceProcessorNode.b(
			a as SurfaceOutput, b as SettableSurface,
			c as SettableSurface, info
		)
	}
}
