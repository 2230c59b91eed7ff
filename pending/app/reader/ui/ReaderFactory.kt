/*
 * Implements several interfaces with fixed results: reads report the full count, drawing does
 * nothing, chapter lookups give null, and both flags give false. The companion object builds
 * CoroutineTask instances, and createDefaultCoroutine fills in CoroutineTask.defaultScope, n0_2.b
 * and CoroutineStart.DEFAULT. transform pulls a key out of its input, and create returns a new
 * g0_2.
 */
package app.reader.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import app.util.iter.ArrayIterator
import com.bumptech.glide.load.engine.g0_2
import com.mivavan.app.help.coroutine.CoroutineTask
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.n0_2

open class ReaderFactory(val capacity: Int) :
    ue.d_2,
    uf.l,
    f1.c,
    com.bumptech.glide.load.resource.bitmap.p,
    e7.a_2 {
    /**
     * Leaves buffer untouched but returns count, so callers treat every requested byte as handled.
     */
    override fun y(buffer: ByteArray, offset: Int, count: Int): Int { return count }
    override fun e(bitmap: Bitmap, paint: m0.b_2) {}
    override fun getPageIndex() = 0
    override fun getCurrentChapter(): com.mivavan.app.ui.book.read.page.entities.TextChapter? { return null }
    override fun getPrevChapter(): com.mivavan.app.ui.book.read.page.entities.TextChapter? { return null }
    override fun getNextChapter(): com.mivavan.app.ui.book.read.page.entities.TextChapter? { return null }

    companion object {
        fun createCoroutine(
            scope: CoroutineScope,
            context: CoroutineContext,
            start: CoroutineStart,
            executeContext: CoroutineContext,
            block: Function2<Any?, Any?, Any?>
        ): CoroutineTask {
            return CoroutineTask(scope, context, start, executeContext, block)
        }

        /**
         * Only executeContext and block vary; the scope, context and start are fixed here.
         */
        fun createDefaultCoroutine(executeContext: CoroutineContext = kotlinx.coroutines.internal.n.a, block: Function2<Any?, Any?, Any?>): CoroutineTask {
             return createCoroutine(
                scope = CoroutineTask.defaultScope,
                context = n0_2.b,
                executeContext = executeContext,
                start = CoroutineStart.DEFAULT,
                block = block)
        }

    }

    override fun a(): Boolean {
        return false
    }


    override fun b(): Boolean {
        return false
    }

    override fun d() {
    }

    override fun f(index: Int, enabled: Boolean) {
    }
    /**
     * Checks the runtime type of this object against ArrayIterator.
     */
    fun isLegacyReader(): Boolean = (this as Any) is ArrayIterator
    /**
     * Forwards only x, with 0f as the second argument, to taperAmount.d.
     */
    fun startPath(x: Float, y: Float, numSpikes: Float, taperAmount: y) {
        taperAmount.d(x,0f)
    }

    /**
     * Returns 1 for any inputs.
     */
    fun getScaleFactor(value: Float, maxPreviewWidth: Float):Float {
        return 1f
    }

    override fun transform(input: Any?): Any? {
        // Input that is null or not a zf.h throws ClassCastException here.
        val metadata = input as zf.h
        return metadata.a.getKey()
    }

    override fun create(): Any = g0_2()

    /**
     * Ignores both arguments and builds the object with capacity 20.
     */
    constructor(values: IntArray, animator: ValueAnimator) : this(20)
}
