// Stand-in for quick-transfer's ChineseUtils (com.github.liuyueyi.quick.transfer), not served by
// Maven Central. Hands the conversion on to opencc4j (com.github.houbb:opencc4j), which ships the
// OpenCC dictionaries.
package com.github.liuyueyi.quick.transfer

import com.github.houbb.opencc4j.util.ZhConverterUtil
import com.github.liuyueyi.quick.transfer.constants.TransType

/** Simplified/traditional Chinese conversion of whole texts, phrase by phrase. */
object ChineseUtils {

    /** Traditional to simplified. */
    @JvmStatic
    fun t2s(text: String): String = ZhConverterUtil.toSimple(text)

    /** Simplified to traditional. */
    @JvmStatic
    fun s2t(text: String): String = ZhConverterUtil.toTraditional(text)

    /**
     * Loads the dictionary of [type] now rather than on the first conversion; with [async] true on
     * a background thread.
     */
    @JvmStatic
    fun preLoad(async: Boolean, type: TransType) {
        // Converting one character makes opencc4j read the dictionaries of that direction.
        val load = Runnable { if (type == TransType.TRADITIONAL_TO_SIMPLE) t2s("漢") else s2t("汉") }
        if (async) Thread(load, "ChineseUtils-preload").start() else load.run()
    }
}
