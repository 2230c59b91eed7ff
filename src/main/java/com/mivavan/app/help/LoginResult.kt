/*
 * Holds the outcome of a login attempt: a success flag, a message, an error code and the response,
 * which may be null.
 */
package com.mivavan.app.help

import com.mivavan.app.utils.SummitApiUtil

data class LoginResult(
    val success: Boolean, val message: String, val errCode: Int, val login: SummitApiUtil.LoginResponse?
) {
    override fun toString(): String {
        return "WeChatLoginResult(success=$success, message=$message, errCode=$errCode, login=$login)"
    }
}
