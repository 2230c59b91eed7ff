/*
 * Maps a mode number to one two-argument operation and returns its result as Any?. Mode 8 compares
 * two byte arrays, 9 builds an IntLongPair, and 10 upward take a CodeEditor and a CharPosition and
 * return the cursor's new position for one movement. The movement modes share one path: they read
 * the editor's visual rows or line text and work out a line and column, often packed into a long
 * with the line in the high 32 bits. They then turn these back into a CharPosition through the
 * text's positionFactory. Arguments of the wrong type make the casts throw ClassCastException.
 */
package com.mivavan.app.ui.bookshelf

import io.github.rosemoe.sora.widget.CodeEditor
import u9.IntLongPair
import v9.CharPosition
import v9.LineUtils
import y9.PositionUtils
import z9.Direction
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

// Modes 8 and up of BookshelfAction (invoke(p1, p2) by mode): lambdas of the libraries merged into
// that class (unsigned byte-array compare, Pair(int, long), sora-editor's SelectionMovement: moves
// by line, page, screen edge, line start/end, text start/end and word). No app code builds them.
// They read members no sora-editor release has (CodeEditor.i, Content.positionFactory).
internal fun bookshelfEditorMovement(mode: Int, p1: Any?, p2: Any?): Any? {
        when (mode) {
            8 -> {
                //compareTo
                val bytes1 = p1 as ByteArray
                val bytes2 = p2 as ByteArray
                // Bytes compare as unsigned and lexicographically. Masking with 0xff makes 0x80
                // count as 128, so [0x7f] vs [0x80] gives -1 rather than a positive result.
                val len = min(bytes1.size, bytes2.size)
                // Only the shared prefix length is scanned, so both arrays are indexed within
                // bounds.
                for (i in 0..<len) {
                    val b1: Int = bytes1[i].toInt() and 0xff
                    val b2: Int = bytes2[i].toInt() and 0xff
                    if (b1 != b2) {
                        // Both values lie in 0..255, so the difference lies in -255..255 and can't
                        // overflow.
                        return b1 - b2
                    }
                }
                // When one array is a prefix of the other, the shorter sorts first: [1,2] vs
                // [1,2,3] gives -1.
                return bytes1.size - bytes2.size
            }
            9 -> {
                //Pair(int,long)
                val int =p1 as Int
                val long =p2 as Long

                //返回
                val pair = IntLongPair()
                // The pair is created empty, and both fields are then set from the two arguments
                // without conversion.
                pair.intValue=int
                pair.longValue=long
                return pair
            }
            10 -> {
                //上移一行
                val codeEditor = p1 as CodeEditor
                val pos = p2 as CharPosition
                val mode = Direction.UP
                // The packed long holds the line in its high 32 bits and the column in its low 32
                // bits. For example, (3 shl 32) or 5 is line 3, column 5.
                val newRowPosition = codeEditor.i.getUpPosition(pos.line, pos.column)
                // Unpacking: shr 32 yields the line, and masking with 0xFFFFFFFF yields the column
                // without the high word's sign leaking in.
                return codeEditor.text.positionFactory.create(
                    (newRowPosition shr 32).toInt(),
                    (newRowPosition and 0xFFFFFFFFL).toInt()
                )
            }
            // Page up: for example, a cursor in visual row 30 with 21 rows per page targets row 9,
            // and the result is passed through clamp with rowCount - 1 as its limit.
            11 -> {
                val codeEditor = p1 as CodeEditor
                val pos = p2 as CharPosition
                val mode = Direction.UP
                //获取上一屏视觉行的位置
                val layout = codeEditor.i
                // A partly visible row counts as a full row. With a height of 1000 and a rowHeight
                // of 48, 20.83 rounds up to 21 rows per page.
                val visibleRows = ceil(codeEditor.height.toFloat() / codeEditor.rowHeight).toInt()
                //光标所在视觉行
                val row = layout.getRowOf(pos.index)
                //目标视觉行
                val newRow=PositionUtils.clamp(row - visibleRows, layout.rowCount - 1)
                //光标在所在视觉行内的列偏移
                val newCol=pos.column-layout.getRowInfo(row).startColumn
                // Rows here are visual rows, so the target row's info supplies the logical line as
                // rowInfo.line, as well as the column span used to bound the new column.
                val rowInfo = layout.getRowInfo(newRow)
                val rowStart=rowInfo.startColumn
                // The offset is limited to the target row's width and then shifted back by its
                // startColumn. This keeps the result inside that visual row even when the row is
                // shorter.
                val column=PositionUtils.clamp(newCol, rowInfo.endColumn - rowStart) + rowStart
                return codeEditor.text.positionFactory.create(rowInfo.line, column)
            }
            12 -> {
                val codeEditor = p1 as CodeEditor
                val pos = p2 as CharPosition
                val mode = Direction.UP
                //获取下一屏视觉行的位置
                val layout = codeEditor.i
                // Page down uses the same page height as mode 11 but adds it: a cursor in row 10
                // with 21 rows per page targets row 31, again limited by clamp with rowCount - 1.
                val visibleRows = ceil(codeEditor.height.toFloat() / codeEditor.rowHeight).toInt()
                //光标所在视觉行
                val row1 = layout.getRowOf(pos.index)
                //目标视觉行
                val newRow=PositionUtils.clamp(visibleRows + row1, layout.rowCount - 1)
                //光标在所在视觉行内的列偏移
                val newCol=pos.column-layout.getRowInfo(row1).startColumn
                val rowInfo = layout.getRowInfo(newRow)
                val rowStart=rowInfo.startColumn
                // Same column rule as mode 11, applied to the row one page below.
                val column=PositionUtils.clamp(newCol, rowInfo.endColumn - rowStart) + rowStart
                return codeEditor.text.positionFactory.create(rowInfo.line, column)
            }
            13 -> {
                //屏幕顶部，新位置
                val codeEditor = p1 as CodeEditor
                val pos = p2 as CharPosition
                val mode = Direction.UP
                // firstVisibleRow and getRowOf both give visual row indexes, so the in-row offset
                // taken from the cursor's row carries over to the first visible row.
                val layout = codeEditor.i
                //光标在所在视觉行内的列偏移
                val row4= layout.getRowOf(pos.index)
                // The cursor keeps its in-row offset when jumping to the first visible row.
                val row5=pos.column-layout.getRowInfo(row4).startColumn

                //首个可见视觉行
                val rowInfo = layout.getRowInfo(codeEditor.firstVisibleRow)
                val newLine = rowInfo.line
                val newStart= rowInfo.startColumn
                val newEnd=rowInfo.endColumn
                //新列合法
                val newLocation=PositionUtils.clamp(row5, newEnd - newStart) + newStart

                // For example, an in-row offset of 7 on a first visible row spanning columns 40 to
                // 80 gives column 47 on that row's line.
                return codeEditor.text.positionFactory.create(newLine,newLocation)
            }
            14 -> {
                //屏幕底部，新位置
                val codeEditor = p1 as CodeEditor
                val pos = p2 as CharPosition
                val mode = Direction.UP
                // Mirror of mode 13 for the bottom edge: the same in-row offset is applied to the
                // row from lastVisibleRow.
                val layout = codeEditor.i
                //光标在所在视觉行内的列偏移
                val row4= layout.getRowOf(pos.index)
                val row5=pos.column-layout.getRowInfo(row4).startColumn

                //最后一个可见视觉行
                val rowInfo = layout.getRowInfo(codeEditor.lastVisibleRow)
                val newLine = rowInfo.line
                val newStart= rowInfo.startColumn
                val newEnd=rowInfo.endColumn
                //新列合法
                val newLocation=PositionUtils.clamp(row5, newEnd - newStart) + newStart
                return codeEditor.text.positionFactory.create(newLine,newLocation)
            }
            15 -> {
                val codeEditor = p1 as CodeEditor
                val pos = p2 as CharPosition
                val mode = Direction.UP
                val position: CharPosition

                //行首：启用 enhancedHomeAndEnd 时先跳到 LineUtils 给出的起始位置，已在该处则跳到第 0 列
                if (codeEditor.props.enhancedHomeAndEnd) {
                    val fromRow = LineUtils.findTextBounds(codeEditor.text.getLine(pos.line))
                    // The high 32 bits of findTextBounds hold the start column, and the low 32
                    // bits hold the end column. Pressing Home repeatedly alternates between that
                    // start and column 0.
                    val firstInRow = (fromRow shr 32).toInt()
                    // For a line where findTextBounds starts at column 4, Home at column 7 goes to
                    // 4, at 4 goes to 0, and at 0 goes back to 4.
                    if (pos.column != firstInRow) {
                        position = codeEditor.text.positionFactory.create(pos.line, firstInRow)
                    } else {
                        position = codeEditor.text.positionFactory.create(pos.line, 0)
                    }
                } else {
                    // Without enhancedHomeAndEnd, Home always goes to column 0 of the current
                    // line.
                    position = codeEditor.text.positionFactory.create(pos.line, 0)
                }
                return position
            }
            16 -> {
                val codeEditor = p1 as CodeEditor
                val pos = p2 as CharPosition
                val mode = Direction.UP
                val position: CharPosition
                val lineInfo = codeEditor.text.getLine(pos.line)
                // len is the line's full length: the target when enhanced mode is off or the
                // cursor already sits at the bounds end.
                val len = lineInfo.length
                //行尾：启用 enhancedHomeAndEnd 时先跳到 LineUtils 给出的结束位置，已在该处则跳到行末
                if (codeEditor.props.enhancedHomeAndEnd) {
                    val fromRow = LineUtils.findTextBounds(codeEditor.text.getLine(pos.line))
                    // The low 32 bits give the end column. For a bounds end of 10 on a
                    // 14-character line, End at column 3 goes to 10, at 10 goes to 14, and at 14
                    // goes back to 10.
                    val lastInRow = (fromRow and 0xFFFFFFFFL).toInt()

                    // Pressing End repeatedly alternates between the bounds end column and the
                    // full line length.
                    if (pos.column != lastInRow) {
                        position = codeEditor.text.positionFactory.create(pos.line, lastInRow)
                    } else {
                        position = codeEditor.text.positionFactory.create(pos.line, len)
                    }
                } else {
                    position = codeEditor.text.positionFactory.create(pos.line, len)
                }
                return position
            }
            17 -> {
                val codeEditor = p1 as CodeEditor
                val pos = p2 as CharPosition
                val mode = Direction.UP
                //文本开头
                val p = CharPosition()
                p.index = 0
                p.line = 0
                p.column = 0
                return p
            }
            18 -> {
                val codeEditor = p1 as CodeEditor
                val pos = p2 as CharPosition
                val mode = Direction.UP
                //文本末尾
                return codeEditor.text.positionFactory.createFromIndex(codeEditor.text.length)
            }
            // Text end: createFromIndex receives the total character count, so the position lands
            // after the last character.
            19 -> {
                val codeEditor = p1 as CodeEditor
                val pos = p2 as CharPosition
                val mode = Direction.UP
                //下移一行
                val fromRow = codeEditor.i.getDownPosition(pos.line, pos.column)
                // getDownPosition returns a packed long as getUpPosition does in mode 10; start
                // receives the line and end the column.
                val start = (fromRow shr 32).toInt()
                val end = (fromRow and 0xFFFFFFFFL).toInt()


                return codeEditor.text.positionFactory.create(start, end)
            }
            20 -> {
                val codeEditor = p1 as CodeEditor
                val pos = p2 as CharPosition
                val cvDirect = Direction.UP
                //左移：先到本行上一个断点，已在行首则到上一行行尾
                var tmp = codeEditor.cursor
                // Packing and unpacking leave the values as they were, so resultLine and resultCol
                // start equal to pos.line and pos.column.
                val fromRow = PositionUtils.pack(pos.line, pos.column)
                var resultLine = (fromRow shr 32).toInt()
                var resultCol = (fromRow and 0xFFFFFFFFL).toInt()
                // findPreviousBreak receives the column and the current line's text and returns
                // the column of the previous break. A result of 0 while already at column 0 means
                // nothing is left to the left on this line.
                val preBoundaryCol =ReadBookBridge.getInstance().findPreviousBreak(
                    resultCol, tmp.content.getLine(resultLine)
                )
                // At column 0 the cursor moves to the previous line's end. On line 0 it stays at
                // 0,0.
                if (resultCol==preBoundaryCol && resultCol==0) {
                    if (resultLine==0) {
                        return codeEditor.text.positionFactory.create( 0, 0)
                    }else {
                        val preLineInfo = tmp.content.getLine(resultLine-1)
                        resultLine-=1
                        resultCol=preLineInfo.length
                        val fromRow = PositionUtils.pack(resultLine, resultCol)
                        return codeEditor.text.positionFactory.create((fromRow shr 32).toInt(),(fromRow and 0xFFFFFFFFL).toInt())
                    }
                }else {
                    // Otherwise the cursor stays on its line at the break: for example, column 12
                    // with a previous break at 8 gives column 8.
                    resultCol=preBoundaryCol
                }

                val fromRow1 = PositionUtils.pack(resultLine, resultCol)
                return codeEditor.text.positionFactory.create((fromRow1 shr 32).toInt(),(fromRow1 and 0XFFFFFFFFL).toInt())
            }
            21 -> {
                val codeEditor = p1 as CodeEditor
                val pos = p2 as CharPosition
                val cvDirect = Direction.UP
                //右移：先到本行下一个断点，已在行尾则到下一行行首
                val tmp = codeEditor.cursor
                val fromRow = PositionUtils.pack(pos.line, pos.column)
                val resultLine = (fromRow shr 32).toInt()
                val resultCol = (fromRow and 0xFFFFFFFFL).toInt()

                // len is the full line length, used below to tell whether the cursor stands at the
                // line end.
                val len = tmp.content.getLine(resultLine).length
                val bridge = ReadBookBridge.getInstance()
                val row = tmp.content.getLine(resultLine)
                // Only up to 64 characters on each side of the cursor are copied. The +1 is needed
                // because the end of append is exclusive. For a column of 100 on a 120-character
                // line, the window covers 36 to 120 and the selection starts at 64.
                val startSubCol=max(0, resultCol-64)
                val endSubCol=min(row.length, resultCol+64+1)

                // 截取光标附近的文本，交给 Selection 计算右移后的位置
                val editable = bridge.editable
                // The scratch editable and layout come from the same bridge instance. The window
                // is appended and moved in, then emptied and deselected before returning, leaving
                // nothing behind for the next call.
                editable.append(row, startSubCol, endSubCol)
                // The selection offset is relative to the window and is capped at its length.
                Selection.setSelection(editable, min(resultCol-startSubCol, editable.length))
                // Selection.moveRight moves the selection one step right using the bridge's
                // layout. The new position is read back as the selection start, an offset within
                // the window.
                Selection.moveRight(editable, bridge.layout)
                val moved = Selection.getSelectionStart(editable)
                // clear for reuse
                editable.clear()
                Selection.removeSelection(editable)

                // The window start is added back to turn the offset into a line column.
                val newCol = startSubCol+moved
                // If the cursor did not move and sits at the line end, it goes to the next line's
                // column 0. On the last line it stays at the line end.
                val bPos = if (newCol==len && resultCol==newCol) {
                    val nextLine = resultLine+1
                    // lines.size is the number of lines, so nextLine equal to it means the cursor
                    // is on the last line.
                    if (nextLine==tmp.content.lines.size) {
                        PositionUtils.pack(resultLine, len)
                    } else {
                        PositionUtils.pack(nextLine, 0)
                    }
                } else {
                    // Continuing the column-100-on-120 example: the window starts at 36 and the
                    // selection at 64; if moveRight gives 65, the new column is 36 + 65 = 101 on
                    // the same line.
                    PositionUtils.pack(resultLine, newCol)
                }

                return codeEditor.text.positionFactory.create((bPos shr 32).toInt(),(bPos and 0xFFFFFFFFL).toInt())
            }
            22 -> {
                //上一个单词边界
                val codeEditor = p1 as CodeEditor
                val pos = p2 as CharPosition
                val mode = Direction.UP

                // With true, the start of the found range is used; mode 23 and above pass false
                // and use its end.
                val start = PositionUtils.findWord(
                    pos, codeEditor.text, true
                ).start
                return codeEditor.text.positionFactory.create(start.line, start.column)
            }
            else -> {
                //下一个单词边界
                val codeEditor = p1 as CodeEditor
                val pos = p2 as CharPosition
                val mode = Direction.UP

                // Every mode from 23 upward, including any unknown mode, lands here and moves to
                // the end of the word range found from the cursor.
                val end = PositionUtils.findWord(
                    pos,
                    codeEditor.text,
                    false).end
                return codeEditor.text.positionFactory.create(end.line, end.column)
            }
        }
        return Unit
}
