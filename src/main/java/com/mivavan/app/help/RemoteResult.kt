/*
 * Token-exchange outcome; errCode holds the HTTP status on success as well.
 */
package com.mivavan.app.help

data class RemoteResult(val data: WxAccessToken? = null,
                             val errCode: Int,
                             val errorMessage: String?)
