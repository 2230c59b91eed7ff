/*
 * Handles clicks on the cover screen: action 0 closes the activity, and any other action builds
 * image picker options from the activity's crop and compress flags and starts ImagePickerActivity
 * with request code 2404. When the provider is BOTH, it instead shows a source dialog whose
 * camera, gallery and cancel choices all go through one callback that starts the picker for a
 * chosen provider. The request code matches CoverLoadTask, so the activity receives both results
 * under the same code.
 */
package app.cover.web;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertDialog;

import com.github.dhaval2404.imagepicker.ImagePickerActivity;
import com.mivavan.app.ui.cover.CoverImageActivity;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;
import pickerdialog.DialogCancelListener;
import pickerdialog.DialogDismissListener;
import pickerdialog.PickOptionClickListener;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * onClick 统一实现类：action 为 0 时关闭页面，其余取值打开图片选择器。
 */
public final class ViewClickListener implements android.view.View.OnClickListener {
    public final int action;
    public final CoverImageActivity activity;

    public ViewClickListener(CoverImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                this.activity.finish();
                return;
            }
            default: {
                CoverImageActivity activity = this.activity;
                ImagePicker.Builder builder = new ImagePicker.Builder(activity);
                // The assignment both sets the builder's provider and keeps it in imageSource for
                // the check below.
                ImageProvider imageSource = builder.provider = ImageProvider.GALLERY;
                if (!activity.skipCrop) {
                    builder.crop = true;
                }
                if (!activity.skipCompress) {
                    // Limits match CoverLoadTask: 102400 for maxSize, with width and height set
                    // only when both are positive. Crop here adds no aspect ratios.
                    builder.maxSize = 100 * 1024L;
                    if (activity.maxWidth > 0 && activity.maxHeight > 0) {
                        builder.maxWidth = activity.maxWidth;
                        builder.maxHeight = activity.maxHeight;
                    }
                }
                // With the gallery provider set above, this test is true and the picker starts
                // immediately.
                if (ImageProvider.BOTH != imageSource) {
                    Intent intent = new Intent(activity, ImagePickerActivity.class);
                    intent.putExtras(builder.getBundle());
                    activity.startActivityForResult(intent, 2404);
                    return;
                }
                // 同时支持相机与相册时，弹出来源选择对话框
                // The chosen source starts the picker as above; no choice (null) starts nothing.
                Function1<ImageProvider, Unit> codec = provider -> {
                    if (provider != null) {
                        builder.provider = provider;
                        Intent pick = new Intent(activity, ImagePickerActivity.class);
                        pick.putExtras(builder.getBundle());
                        activity.startActivityForResult(pick, 2404);
                    }
                    return Unit.INSTANCE;
                };
                View chooseAppView = LayoutInflater.from(activity).inflate(
                        com.github.dhaval2404.imagepicker.R.layout.dialog_choose_app, null);
                // The negative button passes null to the callback, so cancelling starts no picker.
                // show() must come before the lookups below, since an AlertDialog creates its
                // title and button views only when shown.
                androidx.appcompat.app.AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle(com.github.dhaval2404.imagepicker.R.string.title_choose_image_provider)
                        .setView(chooseAppView)
                        .setOnCancelListener(new DialogCancelListener(codec, 0))
                        .setNegativeButton(com.github.dhaval2404.imagepicker.R.string.action_cancel,
                                (d, which) -> codec.invoke(null))
                        .setOnDismissListener(new DialogDismissListener())
                        .show();
                // alertTitle comes from the appcompat R; if the title view is missing, the
                // centering is skipped.
                TextView textView = (TextView) dialog.findViewById(R.id.alertTitle);
                if (textView != null) {
                    textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                    if (layoutParams != null) {
                        // The centered title spans the full dialog width.
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    }
                    textView.setLayoutParams(layoutParams);
                }
                // -2, -1 and -3 are DialogInterface's negative, positive and neutral buttons; any
                // of them may be null.
                Button btnNegative = dialog.getButton(-2);
                Button btnPositive = dialog.getButton(-1);
                Button btnNeutral = dialog.getButton(-3);
                LinearLayout buttonPanel = null;
                // The panel is the first LinearLayout parent found in the order negative,
                // positive, neutral; if none is a LinearLayout, the panel's gravity is left alone.
                ViewParent vp = btnNegative != null ? btnNegative.getParent() : null;
                if (vp instanceof LinearLayout) {
                    buttonPanel = (LinearLayout) vp;
                } else if (buttonPanel == null) {
                    ViewParent vp2 = btnPositive != null ? btnPositive.getParent() : null;
                    if (vp2 instanceof LinearLayout) {
                        buttonPanel = (LinearLayout) vp2;
                    } else if (buttonPanel == null) {
                        ViewParent vp3 = btnNeutral != null ? btnNeutral.getParent() : null;
                        if (vp3 instanceof LinearLayout) {
                            buttonPanel = (LinearLayout) vp3;
                        }
                    }
                }
                if (buttonPanel != null) {
                    buttonPanel.setGravity(Gravity.CENTER_HORIZONTAL);
                }
                // Each non-null button with LinearLayout params gets width 0 and weight 1, so they
                // split the row evenly: two buttons take half each, three take a third each.
                for (Button button : ArraysKt.filterNotNull(new Button[]{btnPositive, btnNeutral, btnNegative})) {
                    ViewGroup.LayoutParams params = button.getLayoutParams();
                    LinearLayout.LayoutParams linearParams = params instanceof LinearLayout.LayoutParams
                            ? (LinearLayout.LayoutParams) params : null;
                    if (linearParams != null) {
                        linearParams.width = 0;
                        linearParams.weight = 1.0f;
                        linearParams.gravity = Gravity.CENTER;
                        button.setLayoutParams(linearParams);
                    }
                }
                // The camera row passes index 0 and the gallery row index 1, each with the same
                // callback and dialog.
                chooseAppView.findViewById(com.github.dhaval2404.imagepicker.R.id.lytCameraPick).setOnClickListener(
                        new PickOptionClickListener(codec, dialog, 0));
                chooseAppView.findViewById(com.github.dhaval2404.imagepicker.R.id.lytGalleryPick).setOnClickListener(
                        new PickOptionClickListener(codec, dialog, 1));
                return;
            }
        }
    }
}
