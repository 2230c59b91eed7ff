/*
 * Returns the same layout id for any model and position when VoiceItem goes in the interface pool.
 */
package com.mivavan.app.ui.book.tts

import kotlin.jvm.internal.Lambda

internal class VoiceItemLayoutProvider(private val layout: Int) : Lambda<Int>(2), Function2<Any, Int, Int> {
    override fun invoke(anim: Any, pos: Int): Int = layout
}
