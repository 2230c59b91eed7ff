/*
 * Receives the WeChat SDK's callback and turns it into app results. onCreate builds the IWXAPI
 * from AppConfig.appId and passes the launch intent to handleIntent, which calls back into onReq
 * or onResp. onResp turns a payment response into a PayResult posted on LiveEventBus. It turns a
 * login response either into a failed LoginResult via LoginHelper or into a WechatLoginTask
 * started with the returned code. The activity has no UI of its own and closes itself after every
 * callback.
 */
package com.mivavan.app.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mivavan.app.help.LoginHelper
import com.mivavan.app.help.LoginResult
import com.mivavan.app.help.WechatLoginTask
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.mivavan.app.help.config.AppConfig
import kotlinx.coroutines.launch
import payment.PayResult

/**
 * 微信回调 Activity（包名必须是：com.mivavan.app.wxapi.WXEntryActivity）
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Assigned in onCreate before any handleIntent call, so onNewIntent can rely on it being
     * initialised.
     */
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        api = WXAPIFactory.createWXAPI(this, AppConfig.appId, false)
        try {
            // A false result or a thrown exception means no callback will arrive, so the activity
            // is closed here instead of staying open empty.
            val handled = api.handleIntent(intent, this)
            if (!handled) finish()
        } catch (e: Exception) {
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the newest callback, not the one
        // from launch.
        setIntent(intent)
        intent?.let { api.handleIntent(it, this) }
    }

    override fun onReq(req: BaseReq?) {
        // 不处理请求，直接关闭
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // A null response or any other type posts nothing and goes straight to finish below.
        when (resp?.type) {
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                val payResp = resp as? PayResp
                if (payResp != null) {
                    // For example, errCode -2 becomes PayResult(-2, "用户取消支付", false), while an
                    // unlisted code keeps its own value with errStr, or "支付失败" when errStr is
                    // null.
                    val result = when (payResp.errCode) {
                        0 -> PayResult(0, "支付成功", true)
                        -2 -> PayResult(-2, "用户取消支付", false)
                        -4 -> PayResult(-4, "支付失败", false)
                        else -> PayResult(payResp.errCode, payResp.errStr ?: "支付失败", false)
                    }
                    // Listeners must observe the same "wechatPayResult" key and PayResult type to
                    // receive this.
                    LiveEventBus.get<PayResult>("wechatPayResult").post(result)
                }
            }
            ConstantsAPI.COMMAND_SENDAUTH -> {
                val authResp = resp as? SendAuth.Resp
                if (authResp != null) {
                    when (authResp.errCode) {
                        BaseResp.ErrCode.ERR_OK -> {
                            // ✅ 用户确认授权：拿到 code 后交给登录任务处理
                            val code = authResp.code
                            if (!code.isNullOrBlank()) {
                                // Without a configured secret the login task is never started, and
                                // a failure is reported at once.
                                if (AppConfig.appSecret.isBlank()) {
                                    val msg = "未配置微信 AppSecret，无法完成登录"
                                    Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
                                    LoginHelper.postLoginResult(LoginResult(false, msg, authResp.errCode, null))
                                } else {
                                    Toast.makeText(this, "正在通过微信登录…", Toast.LENGTH_SHORT).show()
                                    // Runs in LoginHelper.scope rather than a scope tied to this
                                    // activity, which finishes as soon as onResp returns.
                                    LoginHelper.scope.launch {
                                        WechatLoginTask(this@WXEntryActivity, code).execute()
                                    }
                                }
                            } else {
                                val msg = "微信返回的授权码为空"
                                LoginHelper.postLoginResult(LoginResult(false, msg, authResp.errCode, null))
                            }
                        }

                        BaseResp.ErrCode.ERR_USER_CANCEL -> {
                            LoginHelper.postLoginResult(LoginResult(false, "已取消微信登录", authResp.errCode, null))
                        }

                        BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                            LoginHelper.postLoginResult(LoginResult(false, "微信授权被拒绝", authResp.errCode, null))
                        }

                        else -> {
                            // Any other code is shown in the message, so errCode -5 gives
                            // "微信登录失败(-5)".
                            val msg = "微信登录失败(${authResp.errCode})"
                            LoginHelper.postLoginResult(LoginResult(false, msg, authResp.errCode, null))
                        }
                    }
                }
            }
        }
        // Reached for every response, handled or not.
        finish()
    }
}
