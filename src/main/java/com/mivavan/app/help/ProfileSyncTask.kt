/*
 * Task holding a nullable WxAccessToken and WxUserProfile, with a suspend execute.
 */
package com.mivavan.app.help

class ProfileSyncTask(val token: WxAccessToken?, val profile: WxUserProfile?) {

    suspend fun execute() {
        // 当前实现总会抛出空指针异常
        throw NullPointerException()
    }

}
