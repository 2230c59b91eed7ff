package com.mivavan.app.ui.cover

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.cover.web.CoverLoadTask
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import fi.iki.elonen.NanoHTTPD
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CoverImageActivityTest {

    @Test
    fun aTappedImageIsDownloadedToTheCoverPathAndThePickedResultIsReturned() {
        val image = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val server = object : NanoHTTPD("127.0.0.1", 0) {
            override fun serve(session: IHTTPSession): Response =
                newFixedLengthResponse(Response.Status.OK, "image/jpeg", image.inputStream(), image.size.toLong())
        }
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)
        try {
            val cover = File(RuntimeEnvironment.getApplication().cacheDir, "picked_cover.jpg")
            val input = app.cover.web.CoverImageInput("三体", cover.path)
            val intent = CoverImageContract().createIntent(RuntimeEnvironment.getApplication(), input)
            val activity = Robolectric.buildActivity(CoverImageActivity::class.java, intent).setup().get()

            CoverLoadTask("http://127.0.0.1:${server.listeningPort}/c.jpg", activity, 0).run()

            assertArrayEquals(image, cover.readBytes())
            val started = shadowOf(activity).nextStartedActivityForResult
            assertEquals(ImagePickerActivity::class.java.name, started.intent.component!!.className)
            assertEquals(2404, started.requestCode)
            assertEquals(cover.absolutePath, started.intent.getStringExtra("extra.image_path"))

            val picked = Uri.fromFile(cover)
            shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(picked))
            assertTrue(activity.isFinishing)
            val result = CoverImageContract().parseResult(shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
            assertEquals(picked, result.uri)
        } finally {
            server.stop()
        }
    }
}
