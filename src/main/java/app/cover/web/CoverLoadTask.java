/*
 * Turns a cover address into a local image file and hands it to the image picker. A task with any
 * mode other than 0 shows a loading toast on the calling thread and starts a new thread that runs
 * a mode-0 copy of itself. The mode-0 task saves or downloads the file, then posts pickDownloaded
 * to the UI thread. pickDownloaded starts the picker with request code 2404.
 */
package app.cover.web;

import android.graphics.BitmapFactory;

import android.content.Intent;
import android.widget.Toast;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

import com.mivavan.app.ui.cover.CoverImageActivity;
import com.mivavan.app.utils.ToastKtKt;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.text.StringsKt;

/**
 * Runnable 统一实现类：mode 为 0 时在当前线程取得封面文件，其余取值提示后另起线程执行 mode 0。
 */
public final class CoverLoadTask implements Runnable {
    public final int mode;
    public final String path;
    public final CoverImageActivity activity;

    public CoverLoadTask(String path, CoverImageActivity activity, int mode) {
        this.mode = mode;
        this.path = path;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                CoverImageActivity coverActivity = this.activity;
                // Any exception while saving or downloading ends in a short failure toast on the
                // UI thread; pickDownloaded runs later on the UI thread, so its own failures are
                // not caught here.
                try {
                    // data: 开头的地址直接解码保存，否则下载
                    File coverFile = StringsKt.startsWith(path, "data:", true)
                            ? coverActivity.saveDataUrlToFile(path)
                            : coverActivity.downloadImageToFile(path);
                    if (coverFile.exists()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(coverFile.getAbsolutePath(), options);
                        coverFile.length();
                    }
                    coverActivity.runOnUiThread(() -> pickDownloaded(coverFile, coverActivity));
                    return;
                } catch (Exception e) {
                    coverActivity.runOnUiThread(() -> ToastKtKt.showToast(coverActivity, "下载失败", Toast.LENGTH_SHORT));
                    return;
                }
            }
            default: {
                CoverImageActivity activity = this.activity;
                // A blank or whitespace-only path does nothing: no toast and no thread.
                if (!StringsKt.isBlank(path)) {
                    ToastKtKt.showToast(activity, "加载中...", Toast.LENGTH_SHORT);
                    new Thread(new CoverLoadTask(path, activity, 0)).start();
                }
                return;
            }
        }
    }

    /**
     * Hands a downloaded image to the picker for cropping and compressing; its result comes back
     * to the activity with request code 2404. With a cover path set, the file is first copied
     * there and the copy is used.
     */
    private static void pickDownloaded(File downloaded, CoverImageActivity activity) {
        // A file that was not written leaves the picker closed and shows no toast.
        if (!downloaded.exists()) return;
        // With a cover path set, the download is copied over any existing file there (overwrite
        // true, 8192-byte buffer), and the copy goes to the picker.
        File file = activity.coverPath.length() > 0 ? new File(activity.coverPath) : downloaded;
        if (activity.coverPath.length() > 0) {
            FilesKt.copyTo(downloaded, file, true, 8192);
        }
        ImagePicker.Builder options = new ImagePicker.Builder(activity);
        options.provider = ImageProvider.GALLERY;
        options.imagePath = file.getAbsolutePath();
        // Cropping is offered only when skipCrop is false, and the ratios are added in the order
        // listed.
        if (!activity.skipCrop) {
            options.crop = true;
            options.freeStyleCrop = false;
            options.addAspectRatio("原始", 0.0f, 0.0f, false);
            options.addAspectRatio("1:1", 1.0f, 1.0f, false);
            options.addAspectRatio("5:7", 5.0f, 7.0f, false);
            options.addAspectRatio("3:4", 3.0f, 4.0f, true);
            options.addAspectRatio("4:3", 4.0f, 3.0f, false);
        }
        if (!activity.skipCompress) {
            // 100 * 1024 = 102400. The size limits apply only when skipCompress is false, and
            // width and height are set only when both are positive, so 0 by 600 sets neither.
            options.maxSize = 100 * 1024L;
            if (activity.maxWidth > 0 && activity.maxHeight > 0) {
                options.maxWidth = activity.maxWidth;
                options.maxHeight = activity.maxHeight;
            }
        }
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        intent.putExtras(options.getBundle());
        activity.startActivityForResult(intent, 2404);
    }
}
