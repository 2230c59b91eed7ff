package com.mivavan.app.utils

/**
 * 名称匹配工具类
 */
object NameMatcher {
    const val NONE = 0



    /**
     * 检查名称是否符合名称规则
     *
     * @param name 待检查的名称
     * @return 是否为有效名称
     */
    fun isValidName(name: String): Boolean {
        // The whole name must match the pattern, not just part of it.
        return name.matches(s6.c.g)
    }
}
