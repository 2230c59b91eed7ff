/*
 * Carries an operation's outcome: setData marks success and clears the error text, while
 * setErrorMsg marks failure and leaves data unchanged; both return this for chaining.
 */
package com.mivavan.app.api

class ReturnData {

    /**
     * 是否成功
     */
    var isSuccess = false
        private set

    /**
     * 错误消息
     */
    var errorMsg = "未知错误,请联系开发者!"
        private set

    var data: Any? = null
        private set

    fun setData(data: Any): ReturnData {
        isSuccess = true
        errorMsg = ""
        this.data = data
        return this
    }

    fun setErrorMsg(errorMsg: String): ReturnData {
        isSuccess = false
        this.errorMsg = errorMsg
        return this
    }
}
