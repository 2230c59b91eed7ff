/*
 * Hosts a single fragment whose class name comes from the intent, creating it by reflection with
 * optional arguments and placing it in fl_fragment. The top bar is coloured and titled from that
 * class name before the fragment is placed, or hidden when the intent asks. Back presses pop the
 * fragment back stack first and close the activity once it is empty.
 */
package com.mivavan.app.ui.main

import app.ui.click.ClickDispatcher
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.mivavan.app.R
import com.mivavan.app.base.BaseActivity
import com.mivavan.app.databinding.CommonActivityBinding
import com.mivavan.app.help.config.TtsConfig

/**
 * 通用 Fragment 容器页：按 intent 中的类名创建并显示 Fragment。
 */
class CommonActivity : BaseActivity<CommonActivityBinding>(
) {

    /**
     * Inflated once on first access; the synchronized lazy keeps concurrent first reads from
     * inflating twice.
     */
    private val bindingLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CommonActivityBinding.inflate(layoutInflater) }

    override val binding: CommonActivityBinding
        get() = bindingLazy.value

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val leftBtn = binding.topBar.addLeftBackImageButton()
        val textColor = com.bumptech.glide.c.P(this, "textColor",
            ContextCompat.getColor(this, R.color.white)
        )
        leftBtn.setColorFilter(textColor)
        leftBtn.setOnClickListener(ClickDispatcher(this, 20))

        // Night and day modes look up different colour keys, each with its own fallback. The
        // result paints both the window background and the top bar.
        val topBarBg = if (TtsConfig.isNightMode)
            com.bumptech.glide.c.P(this, "bgColor", ContextCompat.getColor(this, R.color.white))
        else
            com.bumptech.glide.c.P(this, "bgColorSecondary", ContextCompat.getColor(this, R.color.md_light_primary_text))
        window.decorView.setBackgroundColor(topBarBg)
        binding.topBar.setBackgroundColor(topBarBg)

        val fragmentClassName = intent.getStringExtra("fragment_class")
        val fragmentArgs = intent.getBundleExtra("fragment_args")
        val hideTitleBar = intent.getBooleanExtra("hide_title_bar", false)
        // The class name doubles as the fragment tag, with a fixed tag used when no name is given.
        val fragmentTag = fragmentClassName ?: "CommonFragment"

        if (hideTitleBar) {
            binding.topBar.visibility = View.GONE
        } else {
            binding.topBar.visibility = View.VISIBLE
            fragmentClassName?.let { className ->
                val title = when {
                    className.contains("BooksWithNoteFragment", ignoreCase = true) -> "我的笔记"
                    className.contains("BooksWithMarkFragment", ignoreCase = true) -> "我的书签"
                    className.contains("SystemSettingFragment", ignoreCase = true) -> "设置"
                    className.contains("AboutFragment", ignoreCase = true) -> "关于"
                    className.contains("WebCommonFragment", ignoreCase = true) ->
                        intent.getBundleExtra("fragment_args")?.getString("extra_title") ?: "浏览器"
                    className.contains("ReadStatsFragment", ignoreCase = true) -> "阅读记录"
                    else -> ""
                }
                if (title.isNotEmpty()) binding.topBar.setTitle(title).setTextColor(textColor)
            }
        }

        // Looking the tag up first reuses a fragment the manager already holds, so recreation does
        // not build a second instance.
        var fragment = supportFragmentManager.findFragmentByTag(fragmentTag)

        // Reflection needs a public no-argument constructor. Any failure is printed and leaves the
        // container empty.
        if (fragment == null && fragmentClassName != null) {
            try {
                val clazz = Class.forName(fragmentClassName)
                fragment = clazz.newInstance() as Fragment
                fragment.arguments = fragmentArgs
            } catch (e: Exception) {
                e.printStackTrace()
                fragment = null
            }
        }

        fragment?.let {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_fragment, it, fragmentTag)
                .commit()
        }

        // The first fragment is committed without addToBackStack, so this closes the page only
        // when later pushed entries are popped back to zero.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                finish()
            }
        }

        // 返回键：有回退栈时出栈，否则关闭页面
        onBackPressedDispatcher.addCallback(this) {
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

}
