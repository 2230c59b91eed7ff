package payment

/** Outcome of a WeChat payment as the pay screen receives it on "wechatPayResult". */
data class PayResult(val code: Int, val msg: String, val success: Boolean)
