/*
 * Runs one deferred action against a single target object, where the integer kind picks both the
 * type the target is cast to and what is done with it. Each instance is built with a fixed target
 * and kind, so repeated runs repeat the same branch. The target must match the type its kind
 * expects, otherwise run throws ClassCastException, and every kind outside 0 to 18 falls to the
 * last branch. Most branches hand off to one method on the target, while a few carry their own
 * logic: removing a bookmarked site, releasing a fragment's stored callback, settling a side sheet
 * and binding camera use cases.
 */
package com.mivavan.app.utils

import actions.ActivityRefAction
import activityhelper.ActivityHelper
import android.app.Activity
import android.text.Editable
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.customview.widget.ViewDragHelper
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.mivavan.app.data.appDb
import com.mivavan.app.data.entities.WebSite
import com.mivavan.app.ui.cover.CoverImageActivity
import com.mivavan.app.ui.widget.UserGuideView
import com.mivavan.app.ui.widget.code.CodeView
import com.mivavan.app.ui.widget.image.PhotoView
import deferred.DeferredTask
import delegate.FragmentTaskDelegate
import download.DownloadTracker
import downloadui.DownloadStartNotice
import editor.EditorRefHolder
import fragment.HostFragment
import fragment.ReadyListener
import io.github.rosemoe.sora.widget.CodeEditor
import java.lang.ref.WeakReference
import java.util.concurrent.Executors
import listeners.ListenerTask
import logging.LogHelper
import app.ui.overlay.TipPopup
import pageturn.PageTurnState
import scanner.CameraScanner
import scanner.FrameAnalyzer
import sheet.SheetSettleTask
import uiutil.ActivityState

/**
 * Runnable that performs one of several posted actions on [target], chosen by [kind].
 */
class DispatchRunnable constructor(
    val target: Any,
    val kind: Int
) : Runnable {
    override fun run() {
        // Kind 12, for example, removes only the calling thread's value of the ThreadLocal, so it
        // matters which thread this runnable is posted to.
        when (kind) {
            0 -> {
                (target as ToastTask).invoke()
            }

            1 -> {
                (target as QMUITipDialog).dismiss()
            }

            2 -> {
                (target as CarouselLayoutManager).D()
            }

            3 -> {
                (target as PageTurnState).run {
                    pendingDraw = false
                    pendingRefresh = false
                    view.invalidate()
                }
            }

            4 -> {
                // Removes the bookmarked site and lowers the bookmark group's site count
                (target as WebSite).apply {
                    // Both writes run synchronously on the current thread, and the group count is
                    // decremented whether or not the delete matched a row.
                    appDb.webSiteDao.deleteWebSiteByIdSync(id)
                    appDb.webSiteGroupDao.decrementWebSiteCountSync("browser-bookmarks-group")
                }
            }

            5 -> {
                (target as DownloadStartNotice).also {
                    TipPopup.show(it.host, "已开始下载", "点击查看下载列表", 5000L, ActivityRefAction(it, 28))
                }
            }

            6 -> {
                (target as CoverImageActivity).apply {
                    showToast("下载失败", 0)
                }
            }

            7 -> {
                (target as FragmentTaskDelegate).apply {
                    val host = fragment
                    // The branch does nothing unless the fragment is added, not being removed and
                    // its activity is usable, and in that case any stored callback stays pending.
                    if ((host as HostFragment).isAdded && !host.isRemoving && !ActivityState.isUnavailable(host.activity)) {
                        val callback = pendingCallback
                        // Clearing the field before running the callback means a callback runs at
                        // most once even if this runnable is posted again.
                        pendingCallback = null
                        if (callback != null) {
                            (callback.action as Runnable).run()
                        }
                        // The fragment is marked executed and told it is ready even when no
                        // callback was stored.
                        executed = true
                        (host as ReadyListener).onReady()
                    }
                }
            }

            8 -> {
                (target as Activity).apply {
                    ActivityHelper.refresh(this)
                }
            }

            9 -> {
                (target as DeferredTask).perform()
            }

            10 -> {
                (target as DownloadTracker).update()
            }

            11 -> {
                UserGuideView.update(target as UserGuideView)
            }

            12 -> {
                (target as ThreadLocal<*>).remove()
            }

            13 -> {
                (target as CodeView).run {
                    // Throws NullPointerException if the view has no text.
                    val content: Editable = text!!
                    // The flag is false only for this highlight call and is restored afterwards.
                    mFirstTime = false
                    highlight(content)
                    mFirstTime = true
                }
            }

            14 -> {
                (target as PhotoView).run {
                    // Does nothing when no zoom view is set.
                    mZoomView?.onClick(this)
                }
            }

            15 -> {
                (target as SheetSettleTask).apply {
                    // Cleared first so the task can be posted again during this run.
                    isPosted = false
                    (behavior as SideSheetBehavior<*>).run {
                        val dragHelper: ViewDragHelper? = i
                        // While the drag helper is still settling, settleTo is called again with
                        // the same target; once it stops, the state is applied only when h equals
                        // 2.
                        if (dragHelper != null && dragHelper.continueSettling(true)) {
                            settleTo(targetState)
                        } else {
                            if (h == 2) {
                                setStateInternal(targetState)
                            }
                        }
                    }
                }
            }

            16 -> {
                (target as CameraScanner).run {
                    try {
                        // Analysis keeps only the latest YUV_420_888 frame, so frames that arrive
                        // while the analyzer is busy are dropped.
                        val cameraSelector = useCases.buildSelector(CameraSelector.Builder())
                        val preview = useCases.buildPreview(Preview.Builder())
                        preview.setSurfaceProvider(previewView.surfaceProvider)
                        val imageAnalysis = useCases.buildAnalysis(
                            ImageAnalysis.Builder()
                                .setOutputImageFormat(ImageAnalysis.OUTPUT_IMAGE_FORMAT_YUV_420_888)
                                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        )
                        // A new single-thread executor is created each time this branch runs.
                        imageAnalysis.setAnalyzer(
                            Executors.newSingleThreadExecutor(),
                            FrameAnalyzer(this)
                        )
                        // Existing bindings are cleared only when a camera is already held, so a
                        // rebind replaces use cases rather than adding to them; get blocks until
                        // the provider is ready.
                        if (camera != null) (cameraProviderFuture.get() as ProcessCameraProvider).unbindAll()
                        camera = (cameraProviderFuture.get() as ProcessCameraProvider).bindToLifecycle(
                            lifecycleOwner, cameraSelector,
                            preview, imageAnalysis
                        )
                    } catch (e: Exception) {
                        // Any failure while building or binding ends here, and camera is not
                        // reassigned.
                        LogHelper.prepare()
                        Log.getStackTraceString(e)
                    }
                }
            }

            17 -> {
                (target as ListenerTask).dispatch()
            }

            18 -> {
                (target as CodeEditor).X()
            }

            else -> {
                (target as EditorRefHolder).apply {
                    val editor = (editorRef as WeakReference<*>).get() as CodeEditor?
                }
            }
        }
    }
}
