/*
 * Bundles several unrelated behaviours in one class, chosen by the integer type fixed at
 * construction: every override switches on type, and values not listed fall to an else branch. As
 * a math function, isValidAt accepts or rejects an argument count, weightedSum computes the result
 * from ds, and toString gives the signature for types 0 to 16. The same type also selects a list
 * of template variable names, a rule for whether a string needs protecting, and a JSON escaping
 * mode, while create returns an unbound ServerSocket for NanoHTTPD whatever the type.
 */
package app.metrics

import fi.iki.elonen.NanoHTTPD
import ga.MathFunction
import app.book.CharRules
import app.book.QuoteCheck
import kotlin.reflect.jvm.internal.impl.name.SpecialNames
import java.io.IOException
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.E
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

/*** 公式计算函数 */
public class ExpressionFunction : ArrayMetric, NanoHTTPD.ServerSocketFactory, MathFunction, QuoteCheck {
    /*** 数字函数的类型 */
    public val type: Int

    public constructor(type: Int) {
        this.type = type
    }

    /**
     * Fixes type at 17, which no branch names, so every switch takes its else path: date and time
     * variable names, the general protection rule, plain JSON escaping, the one-argument tanh, and
     * the inherited toString. Neither parameter is kept.
     */
    public constructor(names: SpecialNames, samWithReceiverResolvers: List<*>) {
        this.type = 17
        val defaultName = SpecialNames.DEFAULT_NAME_FOR_COMPANION_OBJECT
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Types 21 to 24 give clipboard, comment-symbol, editor-cursor and random/UUID names. Any
     * other type, including every math type, gets the date and time names.
     */
    override fun getVariableNames(): Array<String> {
        return when (type) {
            24 -> arrayOf(
                "RANDOM", //获取数字形式的随机种子
                "RANDOM_HEX", //获取 16 进制的随机种子
                "UUID", //获取通用唯一标识符
            )

            23 -> arrayOf(
                "TM_CURRENT_LINE", //获取当前行内容
                "TM_LINE_INDEX", //获取当前行对应索引
                "TM_LINE_NUMBER", //获取当前行真实行计数
                "CURSOR_INDEX", //获取当前点击的位置对应索引
                "CURSOR_NUMBER", //获取当前点击位置真实计数
                "TM_CURRENT_WORD", //获取当前所在单词
                "SELECTION", //获取当前选中内容
                "TM_SELECTED_TEXT" //获取当前选中文本
            )

        22 -> arrayOf(
            "LINE_COMMENT", //获取当前语言行注释
            "BLOCK_COMMENT_START", //获取当前语言块注释的开始符号
            "BLOCK_COMMENT_END", //获取当前语言块注释的结束符号
        )

            21 -> arrayOf(
                "CLIPBOARD", //获取剪切板内容
            )

            //时间/日历类
            else -> arrayOf(
                "CURRENT_YEAR",         //获取当前年份
                "CURRENT_YEAR_SHORT",   //获取当前年份短格式
                "CURRENT_MONTH",        //获取当前月份
                "CURRENT_DATE",         //获取当前日期(在当前月中的索引)
                "CURRENT_HOUR",         //获取当前小时
                "CURRENT_MINUTE",       //获取当前分钟
                "CURRENT_SECOND",       //获取当前秒
                "CURRENT_DAY_NAME",     //获取当前周几的名称(全称)
                "CURRENT_DAY_NAME_SHORT", //获取当前周几的名称(简写)
                "CURRENT_MONTH_NAME",   //获取当前月份的名称(全称)
                "CURRENT_MONTH_NAME_SHORT",    //获取当前月份的名称(简写)
                "CURRENT_SECONDS_UNIX" //获取从 Unix 时间戳开始（1970 年 1 月 1 日）的当前秒数
            )
        }
    }

    /**
     * Returns true when a string needs protecting and false when it can stay bare; null always
     * gives false.
     */
    override fun isNumber(s: String?): Boolean {
        return when (type) {
            // Type 28 returns true at once for empty or whitespace-padded text, a first char
            // CharRules treats as special or extended, any later '}', ']', ',', ':' or extended
            // char, or a reserved word. Otherwise it returns true only for number-shaped text
            // (optional leading '-', digits, optional '.' and digits, optional 'e' or 'E' with
            // optional sign and digits). For example, "-12.5e+3" gives true, while "abc" fails at
            // the first char and "1x" at the final digit check, if CharRules flags none of their
            // chars.
            28 -> {
                //<editor-fold desc="判断字符串是否需要保护（含数字检查）">
                if (s == null) return false
                val length = s.length
                run check@{
                    if (length == 0 || s.trim { it <= ' ' } != s) return@check
                    val first = s[0]
                    if (CharRules.isSpecialChar(first) || CharRules.isExtendedChar(first)) return@check
                    for (i in 1..<length) {
                        val c = s[i]
                        if (c == '}' || c == ']' || c == ',' || c == ':' || CharRules.isExtendedChar(c)) {
                            return@check
                        }
                    }
                    if (CharRules.isReservedWord(s)) return@check

                    //按数字格式检查：整数部分
                    var c = s[0]
                    if ((c < '0' || c > '9') && c != '-') return false
                    var i = 1
                    while (i < length) {
                        c = s[i]
                        if (c < '0' || c > '9') break
                        i++
                    }
                    // Plain digits, such as "42", end here and count as a number.
                    if (i == length) return@check

                    //小数部分
                    if (c == '.') i++
                    while (i < length) {
                        c = s[i]
                        if (c < '0' || c > '9') break
                        i++
                    }
                    if (i == length) return@check

                    //指数部分
                    if (c == 'E' || c == 'e') {
                        val next = i + 1
                        // An exponent mark with nothing after it, as in "1e", is rejected.
                        if (next == length) return false
                        val sign = s[next]
                        if (sign != '+' && sign != '-') {
                            i = next
                        } else {
                            i += 2
                        }
                    }
                    // This also rejects a sign with no digits after it, such as "1e+".
                    if (i == length) return false
                    while (i < length) {
                        val digit = s[i]
                        if (digit < '0' || digit > '9') break
                        i++
                    }
                    if (i != length) return false
                }
                true
                //</editor-fold>
            }

            else -> {
                //<editor-fold desc="判断字符串是否需要保护">
                if (s == null) return false
                val length = s.length
                run check@{
                    if (length == 0 || s.trim { it <= ' ' } != s) return@check
                    val first = s[0]
                    if ((first >= '0' && first <= '9') || first == '-') return@check
                    for (i in 0..<length) {
                        val c = s[i]
                        if (c == '\r' || c == '\n' || c == '\t' ||
                            c == ' ' || CharRules.isSpecialChar(c) || c == '\b' ||
                            c == '\u000C' || c == '\n' || CharRules.isExtendedChar(c)) {
                            return@check
                        }
                    }
                    if (!CharRules.isReservedWord(s)) return false
                }
                true
                //</editor-fold>
            }
        }
    }

    /**
     * Writes num to appendable with JSON string escaping but no surrounding quotes. Runs of
     * unescaped chars are copied as slices, with last marking where the pending slice starts, and
     * the tail after the final escape is copied after the loop.
     */
    public fun writeJsonString(appendable: Appendable, num: String) {
        when (type) {
            // Type 26 also escapes '/' as "\/"; every other type leaves '/' as it is.
            26 -> {
                //<editor-fold desc="把字符串按照JSON规则编码，并转义 '/'">
                try {
                    var last = 0
                    val l = num.length
                    var c: Char
                    for (i in 0..<l) {
                        c = num[i]
                        var t: String? = null
                        when {
                            c == '\u000C' -> t = "\\f"
                            c == '\r' -> t = "\\r"
                            c == '\"' -> t = "\\\""
                            c == '/' -> t = "\\/"
                            c == '\\' -> t = "\\\\"
                            c == '\b' -> t = "\\b"
                            c == '\t' -> t = "\\t"
                            c == '\n' -> t = "\\n"
                            c in '\u0000'..'\u001f' || c in '\u007f'..'\u009f' || c in '\u2000'..'\u20ff' ->
                                t = "\\u" + "0123456789ABCDEF"[c.code shr 12 and 0xf] +
                                    "0123456789ABCDEF"[c.code shr 8 and 0xf] +
                                    "0123456789ABCDEF"[c.code shr 4 and 0xf] +
                                    "0123456789ABCDEF"[c.code and 0xf]
                        }
                        if (t != null) appendable.append(num, last, i).append(t)
                            .also { last = i + 1 }
                    }
                    appendable.append(num, last, l)
                } catch (e: IOException) {
                    throw RuntimeException("Impossible Error")
                }
                //</editor-fold>
            }

            else -> {
                //<editor-fold desc="把字符串按照JSON规则编码">
                try {
                    var last = 0
                    val l = num.length
                    var c: Char
                    for (i in 0..<l) {
                        c = num[i]
                        var t: String? = null
                        when {
                            c == '\u000C' -> t = "\\f"
                            c == '\r' -> t = "\\r"
                            c == '\"' -> t = "\\\""
                            c == '\\' -> t = "\\\\"
                            c == '\b' -> t = "\\b"
                            c == '\t' -> t = "\\t"
                            c == '\n' -> t = "\\n"
                            c in '\u0000'..'\u001f' || c in '\u007f'..'\u009f' || c in '\u2000'..'\u20ff' ->
                                t = "\\u" + "0123456789ABCDEF"[c.code shr 12 and 0xf] +
                                    "0123456789ABCDEF"[c.code shr 8 and 0xf] +
                                    "0123456789ABCDEF"[c.code shr 4 and 0xf] +
                                    "0123456789ABCDEF"[c.code and 0xf]
                        }
                        if (t != null) appendable.append(num, last, i).append(t)
                            .also { last = i + 1 }
                    }
                    appendable.append(num, last, l)
                } catch (e: IOException) {
                    throw RuntimeException("Impossible Exception")
                }
                //</editor-fold>
            }
        }
    }

    @Throws(IOException::class)
    override fun create(): ServerSocket = ServerSocket()

    /**
     * Checks the argument count for the math types: exactly one for most, one or two for log, two
     * for mod and pow, none for pi and rand, any count including zero for max and min, and at
     * least one for sum.
     */
    override fun isValidAt(index: Int): Boolean {
        return when (type) {
            0 -> index == 1
            1 -> index == 1
            //log(x) 或 log(x, y)
            2 -> index == 1 || index == 2
            3 -> index >= 0
            4 -> index >= 0
            //2 个参数，x-y 对取余数
            5 -> index == 2
            //获取圆周率
            6 -> index == 0
            //2 个参数，x-y 对的次幂
            7 -> index == 2
            8 -> index == 0
            9 -> index == 1
            10 -> index == 1
            11 -> index == 1
            12 -> index == 1
            13 -> index == 1
            //sum(x1, x2, ..., xn)
            14 -> index > 0
            15 -> index == 1
            else -> index == 1
        }
    }

    /**
     * i is the argument count. Only the variadic and log types read it; the fixed-arity types read
     * ds[0] and ds[1] whatever i is.
     */
    override fun weightedSum(ds: DoubleArray, i: Int): Double {
        return when (type) {
            // Base-2 logarithm: 8 gives ln(8)/ln(2) = 3.
            0 -> ln(ds[0]) / ln(2.0)
            1 -> ln(ds[0])
            // One argument uses base 10, so 100 gives 2; two give the log of x in base y, so (8,
            // 2) gives 3.
            2 -> when (i) {
                1 -> ln(ds[0]) / ln(10.0)
                else -> ln(ds[0]) / ln(ds[1])
            }
            3 -> {
                // Starts at -Double.MAX_VALUE so the first element replaces it; with no arguments
                // the result is Double.MAX_VALUE.
                var max = -Double.MAX_VALUE
                if (i == 0) max = Double.MAX_VALUE
                for (ii in 0..<i) {
                    if (ds[ii] > max) {
                        max = ds[ii]
                    }
                }
                max
            }
            4 -> {
                var min = Double.MAX_VALUE
                // With no arguments the result is Double.MIN_VALUE, the smallest positive double.
                if (i == 0) min = Double.MIN_VALUE
                for (ii in 0..<i) {
                    if (ds[ii] < min) {
                        min = ds[ii]
                    }
                }
                min
            }
            5 -> ds[0] % ds[1]
            6 -> PI
            7 -> ds[0].pow(ds[1])
            8 -> Math.random()
            9 -> {
                // Math.round returns a Long, so magnitudes at or past the Long limit near 9.22e18
                // are returned as they are; doubles that large are already whole. For example, 2.5
                // gives 3.0 and -2.5 gives -2.0.
                if (ds[0] >= 9.223372036854776E18 || ds[0] <= -9.223372036854776E18) ds[0] else Math.round(ds[0]).toDouble()
            }
            10 -> when {
                ds[0] > 0 -> 1.0
                ds[0] < 0 -> -1.0
                else -> 0.0
            }
            11 -> sin(ds[0])
            // sinh in exponential form; x = 0 gives 0.0.
            12 -> (E.pow(ds[0]) - E.pow(-ds[0])) / 2
            13 -> sqrt(ds[0])
            14 -> {
                var sum = 0.0
                // Adds the first i values; sum(1, 2, 3) with i = 3 gives 6.0.
                for (ii in 0..<i) {
                    sum += ds[ii]
                }
                sum
            }
            15 -> tan(ds[0])
            else -> {
                //tanh -> (e^(x * 2) - 1) / (e^(x * 2) + 1)
                val pow = E.pow(ds[0] * 2.0)
                (pow - 1) / (pow + 1)
            }
        }
    }

    /**
     * Type 0 is labelled "lg(x)" and computes a base-2 logarithm in weightedSum; types outside 0
     * to 16 use the inherited toString.
     */
    override fun toString(): String {
        return when (type) {
            0 -> "lg(x)"
            1 -> "ln(x)"
            2 -> "log(x):log(x, y)"
            3 -> "max(x1, x2, ..., xn)"
            4 -> "min(x1, x2, ..., xn)"
            5 -> "mod(x, y)"
            6 -> "pi()"
            7 -> "pow(x, y)"
            8 -> "rand()"
            9 -> "round(x)"
            10 -> "sign(x)"
            11 -> "sin(x)"
            12 -> "sinh(x)"
            13 -> "sqrt(x)"
            14 -> "sum(x1, x2, ..., xn)"
            15 -> "tan(x)"
            16 -> "tanh(x)"
            else -> super.toString()
        }
    }
}
