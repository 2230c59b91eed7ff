/*
 * Runs a QR-code login: on creation, and whenever either button is pressed, it makes a new code
 * verifier, sends its challenge to request QR data, draws the QR image and starts polling the scan
 * status. The fields codeVerifier, uid, time and sign are shared along that path. handleQrResponse
 * fills uid, time and sign for startPolling, and the same verifier is later sent by
 * exchangeTokenAndEnter. A confirmed scan leads to a token exchange, then the tokens are saved and
 * the host activity switches to the file list. onResume skips straight to that list when a token
 * is already stored.
 */
package com.mivavan.app.ui.oneonefive

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import by.kirich1409.viewbindingdelegate.viewBinding
import com.mivavan.app.R
import com.mivavan.app.base.BaseFragment
import com.mivavan.app.databinding.OneonefiveLoginFragmentBinding

import java.util.EnumMap

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import org.json.JSONObject

class OneOneFiveLoginFragment : BaseFragment(R.layout.oneonefive_login_fragment) {
    private val binding: OneonefiveLoginFragmentBinding by viewBinding(OneonefiveLoginFragmentBinding::bind)

    /**
     * Replaced on every QR request. The exchange must send the verifier whose challenge went with
     * the QR currently shown.
     */
    private var codeVerifier: String? = null
    private var uid: String? = null
    private var time: String? = null
    private var sign: String? = null
    /**
     * Holds at most one status loop. It is cancelled when a new loop starts and when the view is
     * destroyed.
     */
    private var pollingJob: Job? = null

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.btnLogin.setOnClickListener { fetchAndShowQr() }
        binding.btnRefresh.setOnClickListener { fetchAndShowQr() }
        // 自动展示二维码
        fetchAndShowQr()
    }

    /**
     * Each call makes a new verifier, so pressing either button replaces any pending QR. Any
     * exception from the API calls is shown in tvStatus instead of crashing.
     */
    private fun fetchAndShowQr() {
        lifecycleScope.launch {
            try {
                if (!OneOneFiveApi.hasClientId()) {
                    binding.tvStatus.text = "未配置 client_id，请先在 OneOneFiveApi 中填写 APP ID"
                    return@launch
                }
                codeVerifier = OneOneFiveApi.generateCodeVerifier(64)
                // The verifier assigned on the line above is used here, so the non-null assertion
                // refers to that new value.
                val cc = OneOneFiveApi.generateCodeChallenge(codeVerifier!!)
                val data = OneOneFiveApi.requestLoginQrCode(requireContext(), cc)
                handleQrResponse(data)
            } catch (e: Exception) {
                binding.tvStatus.text = "获取二维码失败：${e.localizedMessage}"
            }
        }
    }

    /**
     * Encodes with a one-module margin into a width×height matrix, then copies it pixel by pixel
     * as black or white. Any encoding error returns null, and setImageBitmap then clears the
     * image.
     */
    private fun generateQrBitmap(text: String, width: Int, height: Int): Bitmap? = try {
        val hints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
            put(EncodeHintType.CHARACTER_SET, "UTF-8")
            put(EncodeHintType.MARGIN, 1)
        }
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height, hints)
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) {
            for (y in 0 until height) {
                bmp.setPixel(x, y, if (matrix.get(x, y)) 0xFF000000.toInt() else 0xFFFFFFFF.toInt())
            }
        }
        bmp
    } catch (_: Exception) {
        null
    }

    private fun handleQrResponse(obj: JSONObject?) {
        if (obj == null) {
            binding.tvStatus.text = "二维码获取失败"
            return
        }
        val code = obj.optInt("code", -1)
        val state = obj.optBoolean("state", false)
        val data = obj.optJSONObject("data")
        val qr = data?.optString("qrcode", null)
        uid = data?.optString("uid", null)
        // Read with opt().toString() so a numeric or string value both work; for example
        // 1700000000 becomes "1700000000".
        time = data?.opt("time")?.toString()
        sign = data?.optString("sign", null)
        // All four values must be non-empty. Otherwise polling is not started, because it needs
        // uid, time and sign.
        if (qr.isNullOrEmpty() || uid.isNullOrEmpty() || time.isNullOrEmpty() || sign.isNullOrEmpty()) {
            binding.tvStatus.text = "二维码数据不完整"
            return
        }
        val bmp = generateQrBitmap(qr, 720, 720)
        binding.ivQrcode.setImageBitmap(bmp)
        binding.tvStatus.text = "二维码有效，请扫码"
        startPolling()
    }

    private fun startPolling() {
        // Cancelling first stops an older loop from polling a QR that has been replaced.
        pollingJob?.cancel()
        // Copied into locals so a later refresh that overwrites the fields cannot change what this
        // loop sends.
        val u = uid ?: return
        val t = time ?: return
        val s = sign ?: return
        pollingJob = lifecycleScope.launch {
            while (isActive) {
                val data = OneOneFiveApi.pollQrStatus(requireContext(), u, t, s)
                // A null response or missing state becomes -1, so only an explicit state of 0 ends
                // the loop as expired.
                val stateCode = data?.optInt("state", -1) ?: -1
                if (stateCode == 0) {
                    binding.tvStatus.text = "二维码已过期，点击刷新"
                    break
                }
                val dataObj = data?.optJSONObject("data")
                // A missing status counts as 0. That changes no text and waits 3 seconds before
                // the next poll.
                val qrStatus = dataObj?.optInt("status", 0) ?: 0
                when (qrStatus) {
                    1 -> binding.tvStatus.text = "扫码成功，等待确认"
                    2 -> {
                        binding.tvStatus.text = "已确认，登录中…"
                        // 用 code_verifier 换 token
                        exchangeTokenAndEnter()
                        // Ends polling for good. The exchange runs in its own coroutine.
                        return@launch
                    }
                }
                delay(3000)
            }
        }
    }

    private fun exchangeTokenAndEnter() {
        val u = uid ?: return
        val cv = codeVerifier ?: return
        lifecycleScope.launch {
            val tokenResp = OneOneFiveApi.exchangeDeviceCodeForToken(requireContext(), u, cv)
            // Success needs code 0 and a state that is not false; a missing state defaults to
            // true.
            if (tokenResp != null && tokenResp.optInt("code", -1) == 0 && tokenResp.optBoolean("state", true)) {
                val d = tokenResp.optJSONObject("data")
                val access = d?.optString("access_token", null)
                val refresh = d?.optString("refresh_token", null)
                // A missing expires_in is passed on as 0, and saveTokens adds it to the current
                // time.
                val expire = d?.optLong("expires_in", 0L) ?: 0L
                if (!access.isNullOrEmpty()) {
                    OneOneFiveTokenManager.saveTokens(requireContext(), access, refresh, expire)
                    // 通知上层切换到文件列表界面
                    (activity as? OneOneFiveActivity)?.showFileListUI()
                    return@launch
                }
                binding.tvStatus.text = "登录失败：未返回token"
            } else {
                // Shows the server's message field, or a generic failure text when there is no
                // response.
                binding.tvStatus.text = tokenResp?.optString("message", "登录失败") ?: "登录失败"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the loop so it does not write to the binding after the view is gone.
        pollingJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // getAccessToken returns null when nothing is stored, so the login screen stays.
        if (OneOneFiveTokenManager.getAccessToken(requireContext()) != null) {
            (activity as? OneOneFiveActivity)?.showFileListUI()
        }
    }
}
