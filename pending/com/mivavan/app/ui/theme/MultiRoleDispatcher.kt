/*
 * Gives one constructor-supplied kind behaviour for many unrelated roles: turning serialized AEAD
 * key protos into key objects, building Apache POI slide-show records from byte slices, binding
 * form element models to their row views, creating input streams over byte arrays, padding a view
 * below the status bar, and dismissing dialogs. Each interface method switches on kind by itself,
 * so an instance must be created with the kind that matches the role it will serve. A kind that
 * matches no branch falls into that method's else branch without any error. The only state is the
 * immutable kind, and no method reads anything another writes, so calls may come in any order.
 */
package com.mivavan.app.ui.theme

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.drawable.PictureDrawable
import android.util.Base64
import android.view.View
import android.webkit.URLUtil
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import aead.AesEaxParameters
import aead.AesEaxVariants
import aead.AesGcmParameters
import aead.AesGcmSivParameters
import aead.AesGcmSivVariants
import aead.AesGcmVariants
import aead.ChaCha20Poly1305Key
import aead.ChaCha20Poly1305Variants
import aead.XChaCha20Poly1305Key
import aead.XChaCha20Poly1305Variants

import binding.BindableElement
import binding.ElementBinder
import binding.ViewFinder

import bytes.ByteSequence

import bytestreams.ByteArrayStreamBuilder

import clicks.ElementClickListener

import com.bumptech.glide.Glide
import com.caverock.androidsvg.j2_2
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.seldato.kformmaster.R
import com.seldato.kformmaster.widget.ClearableEditText

import eventbase.Event

import events.ActionEvent
import events.ChangeEvent
import events.EventCallback
import events.EventSource

import formbinding.FormViewFinder

import app.ui.item.IconItem
import app.ui.item.ImageItem
import app.ui.item.ItemClickListener
import app.ui.item.ListPickerItem
import app.ui.item.PlainItem
import app.ui.item.RecyclerListItem

import formview.ElementViews
import formview.PlainItemClickListener
import formview.RecyclerItemAdapter

import imageoptions.ImageOptions

import keybuild.AeadKeyBuilder

import keyformat.KeyParser
import keyformat.SerializedKey

import keyproto.AesEaxKeyProto
import keyproto.AesGcmKeyProto
import keyproto.AesGcmSivKeyProto
import keyproto.ChaCha20Poly1305KeyProto
import keyproto.XChaCha20Poly1305KeyProto

import keys.Key

import retry.RetryBackoffContinuation

import secrets.SecretValue

import shape.FixedSizeSpec
import shape.LimitedSizeSpec
import shape.SizeSpec
import shape.SizeTransform

import streams.InputStreamFactory

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.UncheckedIOException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

import org.apache.commons.io.output.g
import org.apache.poi.hslf.record.ColorSchemeAtom
import org.apache.poi.hslf.record.Document
import org.apache.poi.hslf.record.FontCollection
import org.apache.poi.hslf.record.Record
import org.apache.poi.hslf.record.RecordTypes
import org.apache.poi.hslf.record.Sound
import org.apache.poi.hslf.record.SoundCollection
import org.apache.poi.hslf.record.SoundData
import org.apache.poi.hslf.record.UnknownRecordPlaceholder

/**
 * 按 kind 把多个接口的实现派发到对应分支。
 */
class MultiRoleDispatcher(@JvmField val kind: Int) :
    QMUIDialogAction.ActionListener,
    ElementBinder,
    SizeTransform,
    EventCallback,
    OnApplyWindowInsetsListener,
    RetryBackoffContinuation,
    KeyParser,
    org.apache.commons.io.output.a_2,
    InputStreamFactory,
    RecordTypes.RecordConstructor {

    constructor(owner: Any?, kind: Int) : this(kind)

    override fun onEvent(event: Event, source: EventSource) {
        when (kind) {
            9 -> event as ActionEvent

            else -> event as ChangeEvent
        }
    }

    /**
     * Builds the record for the slice of data that starts at offset and runs for length bytes.
     * Kinds 23 through 28 choose the record class and every other kind yields a ColorSchemeAtom,
     * so kind 25 gives a Document while kind 0 or 99 gives a ColorSchemeAtom.
     */
    override fun apply(data: ByteArray, offset: Int, length: Int): Record = when (kind) {
        23 -> UnknownRecordPlaceholder(data, offset, length)

        24 -> FontCollection(data, offset, length)

        25 -> Document(data, offset, length)

        26 -> SoundCollection(data, offset, length)

        27 -> Sound(data, offset, length)

        28 -> SoundData(data, offset, length)

        else -> ColorSchemeAtom(data, offset, length)
    }

    /**
     * Only fixed sizes change: a FixedSizeSpec with value 100 comes back as a LimitedSizeSpec with
     * value 100. Any other spec, including one that is already limited, is returned as the same
     * object.
     */
    override fun wrap(size: SizeSpec): SizeSpec =
        if (size is FixedSizeSpec) LimitedSizeSpec(size.value) else size

    /**
     * Rebuilds a key from its serialized form. Kinds 13 to 16 select AES-EAX, AES-GCM, AES-GCM-SIV
     * and ChaCha20-Poly1305, and any other kind is treated as XChaCha20-Poly1305. In every branch
     * a type URL mismatch raises IllegalArgumentException before any parsing, while problems found
     * after parsing surface as GeneralSecurityException or its subclass
     * InvalidAlgorithmParameterException.
     */
    @Throws(GeneralSecurityException::class)
    override fun parseKey(serialization: SerializedKey): Key = when (kind) {
        13 -> {
            // The type URL is compared as an exact string, so a URL with another prefix or
            // different letter case is rejected here and never parsed.
            if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesEaxKey") {
                throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
            }
            try {
                // The catch below handles only InvalidProtocolBufferException from this parse; the
                // version and size checks that follow throw exceptions that pass through it
                // unchanged.
                val keyProto = AesEaxKeyProto.parseFrom(serialization.value, ExtensionRegistryLite.a())
                // Any non-zero version is rejected, so a proto with version 1 fails even when its
                // key bytes are otherwise valid.
                if (keyProto.getVersion() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }
                val size = keyProto.getKeyValue().size()
                // Key length is counted in bytes, and only 16, 24 or 32 pass; a 20-byte value
                // fails with "Invalid key size 20".
                if (size != 16 && size != 24 && size != 32) {
                    throw InvalidAlgorithmParameterException(
                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported".format(size)
                    )
                }
                val ivSize = keyProto.getParams().getIvSize()
                // For EAX the IV size is read from the proto parameters and may be 12 or 16, while
                // the tag size is always fixed at 16 below.
                if (ivSize != 12 && ivSize != 16) {
                    throw GeneralSecurityException(
                        "Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes".format(ivSize)
                    )
                }
                val variant = AesEaxVariants.toVariant(serialization.prefixType)
                // For example, a 32-byte key with ivSize 16 gives AesEaxParameters(32, 16, 16,
                // variant), where variant comes from the serialization's prefix type.
                val parameters = AesEaxParameters(size, ivSize, 16, variant)
                val builder = AeadKeyBuilder(18)
                builder.keyMaterial = null
                builder.idRequirement = null
                builder.parameters = parameters
                // The raw key bytes become the builder's key material and the serialization's
                // idRequirement is carried over, so buildAesEax combines them with the parameters
                // set above.
                val keyBytes = keyProto.getKeyValue().toByteArray()
                builder.keyMaterial = SecretValue(ByteSequence.copyOf(keyBytes), 25)
                builder.idRequirement = serialization.idRequirement
                builder.buildAesEax()
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("Parsing AesEaxcKey failed")
            }
        }

        14 -> {
            if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesGcmKey") {
                throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
            }
            try {
                // The checks match the EAX branch, except that no IV size is read from the proto.
                val keyProto = AesGcmKeyProto.parseFrom(serialization.value, ExtensionRegistryLite.a())
                if (keyProto.getVersion() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }
                val size = keyProto.getKeyValue().size()
                if (size != 16 && size != 24 && size != 32) {
                    throw InvalidAlgorithmParameterException(
                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported".format(size)
                    )
                }
                val variant = AesGcmVariants.toVariant(serialization.prefixType)
                // GCM fixes the IV size at 12 and the tag size at 16, so a 16-byte key gives
                // AesGcmParameters(16, 12, 16, variant).
                val parameters = AesGcmParameters(size, 12, 16, variant)
                val builder = AeadKeyBuilder(19)
                builder.keyMaterial = null
                builder.idRequirement = null
                builder.parameters = parameters
                val keyBytes = keyProto.getKeyValue().toByteArray()
                builder.keyMaterial = SecretValue(ByteSequence.copyOf(keyBytes), 25)
                builder.idRequirement = serialization.idRequirement
                builder.buildAesGcm()
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("Parsing AesGcmKey failed")
            }
        }

        15 -> {
            if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
                throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
            }
            try {
                val keyProto = AesGcmSivKeyProto.parseFrom(serialization.value, ExtensionRegistryLite.a())
                if (keyProto.getVersion() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }
                val size = keyProto.getKeyValue().size()
                // GCM-SIV accepts fewer key sizes than the other AES branches: a 24-byte key,
                // which is valid for EAX and GCM, is rejected here.
                if (size != 16 && size != 32) {
                    throw InvalidAlgorithmParameterException(
                        "Invalid key size %d; only 16-byte and 32-byte AES keys are supported".format(size)
                    )
                }
                val variant = AesGcmSivVariants.toVariant(serialization.prefixType)
                // Only the key size and variant define these parameters; no IV or tag size is
                // passed.
                val parameters = AesGcmSivParameters(size, variant)
                val builder = AeadKeyBuilder(20)
                builder.keyMaterial = null
                builder.idRequirement = null
                builder.parameters = parameters
                val keyBytes = keyProto.getKeyValue().toByteArray()
                builder.keyMaterial = SecretValue(ByteSequence.copyOf(keyBytes), 25)
                builder.idRequirement = serialization.idRequirement
                builder.buildAesGcmSiv()
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("Parsing AesGcmSivKey failed")
            }
        }

        16 -> {
            if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key") {
                throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
            }
            try {
                val keyProto = ChaCha20Poly1305KeyProto.parseFrom(serialization.value, ExtensionRegistryLite.a())
                if (keyProto.getVersion() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }
                // This branch performs no key length check of its own. The variant, key bytes and
                // idRequirement go straight to ChaCha20Poly1305Key.create.
                val variant = ChaCha20Poly1305Variants.toVariant(serialization.prefixType)
                val keyBytes = keyProto.getKeyValue().toByteArray()
                ChaCha20Poly1305Key.create(
                    variant,
                    SecretValue(ByteSequence.copyOf(keyBytes), 25),
                    serialization.idRequirement
                )
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
            }
        }

        else -> {
            if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key") {
                throw IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters")
            }
            try {
                val keyProto = XChaCha20Poly1305KeyProto.parseFrom(serialization.value, ExtensionRegistryLite.a())
                if (keyProto.getVersion() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                }
                // Like the ChaCha20-Poly1305 branch, this builds the key directly from variant,
                // key bytes and idRequirement, with no builder and no length check here.
                val variant = XChaCha20Poly1305Variants.toVariant(serialization.prefixType)
                val keyBytes = keyProto.getKeyValue().toByteArray()
                XChaCha20Poly1305Key.create(
                    variant,
                    SecretValue(ByteSequence.copyOf(keyBytes), 25),
                    serialization.idRequirement
                )
            } catch (e: InvalidProtocolBufferException) {
                throw GeneralSecurityException("Parsing XChaCha20Poly1305Key failed")
            }
        }
    }

    /**
     * Connects a form element's model to the views of its row, with kind choosing the element
     * type: 2 is an icon item, 4 a horizontal recycler list, 5 read-only plain text, 6 a list
     * picker, and any other kind except 3 an image item. Views fetched with as? may be missing
     * from the layout and are then skipped. Views fetched with a plain cast must exist and have
     * the named type, or the cast throws.
     */
    override fun bindElement(element: BindableElement, finder: ViewFinder, list: List<*>) {
        when (kind) {
            2 -> {
                val item = element as IconItem
                val formFinder = finder as FormViewFinder
                val titleView = formFinder.findView(R.id.formElementTitle) as? AppCompatTextView
                val descView = formFinder.findView(R.id.formElementDesc) as? AppCompatTextView
                val mainLayout = formFinder.findView(R.id.formElementMainLayout) as? LinearLayout
                val errorView = formFinder.findView(R.id.formElementError) as? AppCompatTextView
                val rootView = formFinder.rootView as View
                val iconView = formFinder.findView(R.id.formElementValue) as? ImageView
                ElementViews.bindBaseViews(item, null, titleView, errorView, rootView, mainLayout, iconView)
                item.applyMainLayout(mainLayout)
                if (descView != null) {
                    val description = item.description
                    // An empty description hides the view just like a null one. Visibility 0 and 8
                    // are View.VISIBLE and View.GONE, so a hidden description also gives up the
                    // space it took.
                    if (description != null && description.length != 0) {
                        descView.visibility = 0
                        descView.text = item.description
                        val textColor = item.textColor
                        // When the item has no text colour, the description falls back to a fixed
                        // colour constant.
                        descView.setTextColor(if (textColor != null) textColor else -7829368)
                    } else {
                        descView.visibility = 8
                    }
                }
                if (iconView != null) {
                    val icon = item.icon
                    // A null icon leaves whatever drawable the view already shows, because nothing
                    // is cleared here.
                    if (icon != null) {
                        iconView.setImageDrawable(icon)
                    }
                }
                rootView.setOnClickListener(ElementClickListener(item, 25))
            }

            3 -> throw ClassCastException()

            4 -> {
                val item = element as RecyclerListItem
                val formFinder = finder as FormViewFinder
                val mainLayout = formFinder.findView(R.id.formElementMainLayout) as? LinearLayout
                val rootView = formFinder.rootView as View
                val recyclerView = formFinder.findView(R.id.formElementRecyclerView) as RecyclerView
                val functionButton = formFinder.findView(R.id.formElementFuncButton) as ImageView
                // The recycler view and function button are stored on the item before base
                // binding, so later reads of item.functionButton, such as the listener at the end
                // of this branch, see these views.
                item.recyclerView = recyclerView
                item.functionButton = functionButton
                ElementViews.bindBaseViews(item, null, null, null, rootView, mainLayout, null)
                // Orientation 0 with reverseLayout false lays the options out left to right in one
                // horizontal row.
                val layoutManager = LinearLayoutManager(recyclerView.context, 0, false)
                recyclerView.layoutManager = layoutManager
                recyclerView.adapter = RecyclerItemAdapter(item)
                // currentValue is cast to Int?, so a null value skips scrolling while a non-Int
                // value throws ClassCastException.
                val beginPosition = item.currentValue() as Int?
                if (beginPosition != null) {
                    // The scroll is posted only for an index inside the options: with 5 options,
                    // positions 0 through 4 are posted, while 5 or -1 are ignored. Posting runs
                    // the work later on the view's thread instead of during this bind.
                    if (beginPosition >= 0 && beginPosition < (item.options as Collection<*>).size) {
                        recyclerView.post(androidx.core.content.res.a_2(layoutManager, beginPosition, 4))
                    }
                }
                // The function button is always made visible, even when no icon is supplied and it
                // keeps its previous image.
                functionButton.visibility = 0
                val functionIcon = item.functionIcon
                if (functionIcon != null) {
                    functionButton.setImageDrawable(functionIcon)
                }
                // item.functionButton was assigned above, so the listener lands on the same
                // button.
                item.functionButton?.setOnClickListener(ElementClickListener(item, 24))
            }

            5 -> {
                val item = element as PlainItem
                val formFinder = finder as FormViewFinder
                val titleView = formFinder.findView(R.id.formElementTitle) as? AppCompatTextView
                val mainLayout = formFinder.findView(R.id.formElementMainLayout) as? LinearLayout
                val errorView = formFinder.findView(R.id.formElementError) as? AppCompatTextView
                val rootView = formFinder.rootView as View
                val clearableEditText = formFinder.findView(R.id.formElementValue) as ClearableEditText
                // Gravity 16 is Gravity.CENTER_VERTICAL, applied to the main layout.
                mainLayout?.gravity = 16
                ElementViews.bindBaseViews(
                    item,
                    null,
                    titleView,
                    errorView,
                    rootView,
                    mainLayout,
                    clearableEditText
                )
                // The field shows the value as text but cannot be edited: focus is disabled and
                // raw input type 0 (InputType.TYPE_NULL) brings up no keyboard. isEnabled stays
                // true so the click listeners below still fire.
                clearableEditText.setText(item.valueText())
                clearableEditText.setHint("")
                clearableEditText.isEnabled = true
                clearableEditText.setTextColor(
                    ContextCompat.getColor(
                        rootView.context,
                        R.color.colorFormMasterElementTextView
                    )
                )
                clearableEditText.isFocusable = false
                clearableEditText.setRawInputType(0)
                clearableEditText.setClearIconLocation(null)
                // Clicks on the text field and on the whole row both go to a
                // PlainItemClickListener for the item, told apart by the second argument, 0 or 1.
                clearableEditText.setOnClickListener(PlainItemClickListener(item, 0))
                rootView.setOnClickListener(PlainItemClickListener(item, 1))
            }

            6 -> {
                val item = element as ListPickerItem
                val formFinder = finder as FormViewFinder
                val titleView = formFinder.findView(R.id.formElementTitle) as? AppCompatTextView
                val mainLayout = formFinder.findView(R.id.formElementMainLayout) as? LinearLayout
                val errorView = formFinder.findView(R.id.formElementError) as? AppCompatTextView
                val rootView = formFinder.rootView as View
                val clearableEditText = formFinder.findView(R.id.formElementValue) as ClearableEditText
                ElementViews.bindBaseViews(
                    item,
                    null,
                    titleView,
                    errorView,
                    rootView,
                    mainLayout,
                    clearableEditText
                )
                // As in the plain branch, the field gets the value text, an empty hint, input type
                // 0 and no focus, but here the clear control is always shown.
                clearableEditText.setText(item.valueText())
                clearableEditText.setHint("")
                clearableEditText.setAlwaysShowClear(true)
                clearableEditText.setRawInputType(0)
                clearableEditText.isFocusable = false
                item.setupPicker()
                ElementViews.bindListPicker(item)
            }

            else -> {
                val item = element as ImageItem
                val formFinder = finder as FormViewFinder
                val titleView = formFinder.findView(R.id.formElementTitle) as? AppCompatTextView
                val mainLayout = formFinder.findView(R.id.formElementMainLayout) as? LinearLayout
                val rootView = formFinder.rootView as View
                val imageView = formFinder.findView(R.id.formElementValue) as ImageView
                // Image items pass no error view to the shared binding.
                ElementViews.bindBaseViews(
                    item,
                    null,
                    titleView,
                    null,
                    rootView,
                    mainLayout,
                    imageView
                )
                // Bringing the overlay to the front draws it above its siblings, including the
                // image.
                item.overlayView?.bringToFront()
                val valueView = item.valueView
                if (valueView != null) {
                    // Reassigning the view's own layout params makes it request a new layout pass
                    // without changing any size.
                    valueView.layoutParams = valueView.layoutParams
                }
                // The bundled default is set only when the item has none, so a default chosen by
                // the caller is kept.
                if (item.defaultImage == null) {
                    item.defaultImage = R.drawable.default_image
                }
                // With a value present, the value text picks the source: file and network URLs are
                // loaded by Glide, data URLs are decoded in place, and any other text falls back
                // to the default image. A null value also shows the default image. A hardware
                // layer (type 2) is requested first and is replaced by a software layer only for
                // SVG.
                if (item.currentValue() != null) {
                    imageView.setLayerType(2, null)
                    if (!URLUtil.isFileUrl(item.valueText()) && !URLUtil.isNetworkUrl(item.valueText())) {
                        if (URLUtil.isDataUrl(item.valueText())) {
                            // The payload is everything after the first comma, decoded with Base64
                            // flag 0, the default alphabet. A data URL with no comma gives indexOf
                            // -1, so the payload becomes the whole string and this branch ends in
                            // an exception.
                            val encoded = item.valueText().substring(item.valueText().indexOf(",") + 1)
                            val decoded = Base64.decode(encoded, 0)
                            val header = item.valueText().substring(0, item.valueText().indexOf(","))
                            // The header must match exactly, so "data:image/png;base64", or an SVG
                            // header carrying extra parameters, takes the bitmap path instead.
                            if (header == "data:image/svg+xml;base64") {
                                // The picture is drawn with a software layer (type 1) in place of
                                // the hardware layer set above.
                                imageView.setLayerType(1, null)
                                val svgText = String(decoded, Charset.forName("UTF-8"))
                                imageView.setImageDrawable(PictureDrawable(j2_2.d(svgText).f(null)))
                            } else {
                                // decodeByteArray returns null for bytes it cannot decode, and the
                                // !! then throws NullPointerException.
                                val bitmap = BitmapFactory.decodeByteArray(decoded, 0, decoded.size)
                                com.bumptech.glide.c.n0(imageView, bitmap!!, item.applyTransform)
                            }
                        } else {
                            // The request for a resource disables Glide's own transforms with
                            // dontTransform, and ImageOptions.transformed is added only when
                            // applyTransform is set.
                            val resource = item.defaultImage
                            if (resource != null) {
                                val applyTransform = item.applyTransform
                                val request = Glide.with(imageView).`as`(Drawable::class.java).load(resource)
                                    .dontTransform()
                                if (applyTransform) {
                                    request.apply(ImageOptions.transformed()).into(imageView)
                                } else {
                                    request.into(imageView)
                                }
                            }
                        }
                    } else {
                        val url = item.valueText()
                        val applyTransform = item.applyTransform
                        // URL loads are not typed as Drawable and do not call dontTransform,
                        // unlike the default image requests.
                        val request = Glide.with(imageView).load(url)
                        if (applyTransform) {
                            request.apply(ImageOptions.transformed()).into(imageView)
                        } else {
                            request.into(imageView)
                        }
                    }
                } else {
                    val resource = item.defaultImage
                    if (resource != null) {
                        val applyTransform = item.applyTransform
                        val request = Glide.with(imageView).`as`(Drawable::class.java).load(resource)
                            .dontTransform()
                        if (applyTransform) {
                            request.apply(ImageOptions.transformed()).into(imageView)
                        } else {
                            request.into(imageView)
                        }
                    }
                }
                item.clickAction = androidx.compose.animation.core.b_2(24, rootView, item)
                val valueImageView = item.valueView as ImageView
                // Taps on the value view and on the main layout each reach an ItemClickListener
                // for the item, told apart by 0 and 1.
                item.valueView?.setOnClickListener(ItemClickListener(item, 0))
                mainLayout?.setOnClickListener(ItemClickListener(item, 1))
            }
        }
    }

    /**
     * Returns a stream over the first length bytes of bytes. Kind 20 uses ByteArrayInputStream
     * directly, and other kinds go through ByteArrayStreamBuilder with offset 0. For kind 20 a
     * length larger than the array is clamped, so 10 bytes with length 16 give a 10-byte stream.
     */
    override fun createInputStream(length: Int, bytes: ByteArray): InputStream = when (kind) {
        20 -> ByteArrayInputStream(bytes, 0, length)

        else -> try {
            val builder = ByteArrayStreamBuilder().setByteArray(bytes)
            builder.setOffset(0)
            builder.setLength(length)
            builder.get()
        } catch (e: IOException) {
            throw UncheckedIOException(e)
        }
    }

    /**
     * The target is not read; every call returns g.a.
     */
    override fun f(target: org.apache.commons.io.output.j): Any = g.a

    /**
     * Moves the view's content below the status bar: the top padding becomes the status-bar inset
     * plus 10 pixels, so an inset of 63 gives 73, while left, right and bottom padding are kept.
     * Because the top padding comes from the inset and not from the old padding, repeated
     * dispatches do not keep adding. The insets are returned unchanged and are not consumed here.
     */
    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        val insets = compat.getInsets(WindowInsetsCompat.Type.statusBars())
        view.setPadding(
            view.paddingLeft,
            insets.top + 10,
            view.paddingRight,
            view.paddingBottom
        )
        return compat
    }

    /**
     * Every kind dismisses the dialog, and the index of the pressed action is never read.
     */
    override fun onClick(dialog: QMUIDialog, index: Int) {
        when (kind) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.dismiss()
            }
        }
    }
}
