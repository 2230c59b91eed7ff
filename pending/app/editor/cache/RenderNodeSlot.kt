/*
 * One cached line: its RenderNode, line index and re-record flag.
 */
package app.editor.cache

import android.graphics.RenderNode

class RenderNodeSlot {
    // 按 index 匹配对应行的缓存，命中时交换到列表首位
    lateinit var node:RenderNode
    var dirty:Boolean = false
    var index = 0
}
