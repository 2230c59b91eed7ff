/*
 * Static helpers for the default SharedPreferences and for small context actions: reading a
 * colour, sharing a file or text through the system chooser, building a form list, and sending a
 * pay request through the WeChat SDK. Every preference getter and setter goes through I, so they
 * all use the same preferences file. Each form helper creates one element with its tag, runs the
 * caller's lambda on it, and adds it to the given FormBuilder. z runs its lambda before calling
 * setItems, so the elements added inside that lambda are in place when setItems runs.
 */
package com.bumptech.glide

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.item.IconItem
import app.ui.item.ListPickerItem
import app.ui.item.SeekBarHolderItem
import app.ui.item.SeekBarItem
import app.ui.item.SwitchElement
import app.ui.item.RadiusImageItem
import app.ui.item.CounterItem
import formbuilder.FormBuilder
import com.mivavan.app.help.PayRequest
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File

/**
 * The app's preference and small context helpers, under the name the decompiled callers use
 * (no Glide release has this class). Values live in the default SharedPreferences.
 */
@Suppress("ClassName")
object c {
    /** The authority of the app's FileProvider. */
    const val FILE_PROVIDER = "com.mivavan.areader.fileProvider"

    /** The app's WeChat API, created and registered once by the application. */
    @JvmField
    var a: IWXAPI? = null

    /**
     * The preferences are looked up on every call rather than cached here; every getter and setter
     * below reads and writes this one default file.
     */
    @JvmStatic
    fun I(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The default applies only when the key is absent; a key holding another type makes
     * SharedPreferences throw ClassCastException rather than return the default.
     */
    @JvmStatic
    fun P(context: Context, key: String, default: Int): Int = I(context).getInt(key, default)

    @JvmStatic
    fun O(context: Context, key: String, default: Boolean): Boolean = I(context).getBoolean(key, default)

    /**
     * A missing key reads as 0L, so a caller cannot tell an absent key from a stored zero.
     */
    @JvmStatic
    fun Q(context: Context, key: String): Long = I(context).getLong(key, 0L)

    /**
     * The setters use apply, so a read right after the call already sees the new value, while the
     * disk write happens later and reports no failure.
     */
    @JvmStatic
    fun d0(context: Context, key: String, value: Boolean) = I(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun e0(context: Context, key: String, value: Int) = I(context).edit().putInt(key, value).apply()

    @JvmStatic
    fun f0(context: Context, key: String, value: Long) = I(context).edit().putLong(key, value).apply()

    /**
     * Passing null as value removes the key, because Editor.putString treats null as a removal.
     */
    @JvmStatic
    fun g0(context: Context, key: String, value: String?) = I(context).edit().putString(key, value).apply()

    /** A colour resource of the app. */
    @JvmStatic
    fun G(context: Context, colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /** Offers a file to other apps through the share chooser. */
    @JvmStatic
    fun p0(context: Context, file: File, mimeType: String?) {
        // getUriForFile throws IllegalArgumentException when the file is not under a path
        // configured for this authority.
        val uri = FileProvider.getUriForFile(context, FILE_PROVIDER, file)
        val intent = Intent(Intent.ACTION_SEND)
            .setType(mimeType ?: "*/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FLAG_ACTIVITY_NEW_TASK lets this run from a non-activity context, such as the
        // application.
        context.startActivity(Intent.createChooser(intent, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** A form in [recyclerView]: [init] adds its elements, which are then handed to the list. */
    @JvmStatic
    fun z(recyclerView: RecyclerView, init: (FormBuilder) -> Any?): FormBuilder {
        // setItems runs exactly once, after init returns, so elements added through the returned
        // form later are not covered by this call.
        val form = FormBuilder(recyclerView)
        init(form)
        form.setItems()
        return form
    }

    /** Adds a button row (title, summary, arrow icon) with [tag], set up by [init]. */
    @JvmStatic
    fun e(form: FormBuilder, tag: Int, init: (IconItem) -> Any?): IconItem = form.addElement(IconItem(tag).also { init(it) })

    /** Adds a list picker with [tag], set up by [init]. */
    @JvmStatic
    fun x(form: FormBuilder, tag: Int, init: (ListPickerItem) -> Any?): ListPickerItem = form.addElement(ListPickerItem(tag).also { init(it) })

    /** Adds a slider with [tag], set up by [init]. */
    @JvmStatic
    fun q0(form: FormBuilder, tag: Int, init: (SeekBarItem) -> Any?): SeekBarItem = form.addElement(SeekBarItem(tag).also { init(it) })

    /** Adds a segmented choice with the title inline, with [tag], set up by [init]. */
    @JvmStatic
    fun l0(form: FormBuilder, tag: Int, init: (SeekBarHolderItem) -> Any?): SeekBarHolderItem = form.addElement(SeekBarHolderItem(tag).also { init(it) })

    /** Adds a switch with [tag], set up by [init]. */
    @JvmStatic
    fun s0(form: FormBuilder, tag: Int, init: (SwitchElement) -> Any?): SwitchElement = form.addElement(SwitchElement(tag).also { init(it) })

    /** Adds a colour row with [tag], set up by [init]. */
    @JvmStatic
    fun l(form: FormBuilder, tag: Int, init: (RadiusImageItem) -> Any?): RadiusImageItem = form.addElement(RadiusImageItem(tag).also { init(it) })

    /** Adds a section header (tag -1), set up by [init]. */
    @JvmStatic
    fun W(form: FormBuilder, init: (CounterItem) -> Any?): CounterItem = form.addElement(CounterItem(-1).also { init(it) })

    /** Hands an order's pay parameters to WeChat Pay; false when WeChat refuses the request (e.g. not installed). */
    @JvmStatic
    fun r0(context: Context, pay: PayRequest): Boolean {
        // When a is null, a new API is created and registered with the order's appId on every
        // call, and it is not stored back into a.
        val api = a ?: WXAPIFactory.createWXAPI(context, pay.appId, true).also { it.registerApp(pay.appId) }
        // The result is sendReq's own: true when the SDK accepted the request. Each PayReq field
        // takes the matching PayRequest string unchanged.
        return api.sendReq(PayReq().apply {
            appId = pay.appId
            partnerId = pay.partnerId
            prepayId = pay.prepayId
            packageValue = pay.packageValue
            nonceStr = pay.nonceStr
            timeStamp = pay.timeStamp
            sign = pay.sign
        })
    }

    /** Offers a text to other apps through the share chooser. */
    @JvmStatic
    fun m0(context: Context, text: String) {
        // The text travels in EXTRA_TEXT, and the chooser gets no title, unlike p0, which uses the
        // file name.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
