package app.cover.web;

import android.graphics.BitmapFactory;

import androidx.constraintlayout.motion.widget.a_2;

import com.mivavan.app.ui.cover.CoverImageActivity;
import com.mivavan.app.utils.DispatchRunnable;
import com.mivavan.app.utils.ToastKt;

import java.io.File;

import kotlin.text.r_2;
import kotlin.text.y;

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
                int defaultFlag = CoverImageActivity.defaultFlag;
                try {
                    // data: 开头的地址直接解码保存，否则下载
                    File coverFile = y.k0(path, "data:", true)
                            ? coverActivity.saveDataUrlToFile(path)
                            : coverActivity.downloadImageToFile(path);
                    if (coverFile.exists()) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // In bounds-only mode the decoder fills in only the dimensions in options
                        // and allocates no pixels.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(coverFile.getAbsolutePath(), options);
                        coverFile.length();
                    }
                    // Success and failure are both posted to the UI thread, because mode 0 runs on
                    // the worker thread started below.
                    coverActivity.runOnUiThread(new a_2(25, coverFile, coverActivity));
                    return;
                } catch (Exception e) {
                    coverActivity.runOnUiThread(new DispatchRunnable(coverActivity, 6));
                    return;
                }
            }
            default: {
                CoverImageActivity activity = this.activity;
                int defaultFlag = CoverImageActivity.defaultFlag;
                if (!r_2.y0(path)) {
                    ToastKt.showToast(activity, "加载中...", 0);
                    // The new task uses mode 0, so it does the file work itself and starts no
                    // further thread.
                    new Thread(new CoverLoadTask(path, activity, 0)).start();
                }
                return;
            }
        }
    }
}
