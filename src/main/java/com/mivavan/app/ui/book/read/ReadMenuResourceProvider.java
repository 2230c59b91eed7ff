/*
 * Supplies one object for the reading menu, chosen by the action code fixed at construction, and
 * creates it anew on each call. Codes 0 to 3 load the top and bottom slide-in and slide-out
 * animations. Codes 5 to 7 each create a new PageView on the context, and any other code loads a
 * typeface bundled in assets. Code 4 returns Unit instead of a resource: it stops read-aloud and
 * resets shared tint and listen state.
 */
package com.mivavan.app.ui.book.read;

import android.content.Context;
import android.graphics.Typeface;

import com.mivavan.app.R;
import com.mivavan.app.model.ReadAloudController;
import com.mivavan.app.ui.book.read.page.PageView;
import com.mivavan.app.ui.book.tts.ListenUiState;

import android.view.animation.AnimationUtils;
import functions.NoArgAction;
import kotlin.Unit;
import tint.TintUtils;

/* Synthetic class */
public final class ReadMenuResourceProvider implements NoArgAction {

    public final int action;

    public final Context context;

    public ReadMenuResourceProvider(Context context, int action) {
        super();
        this.action = action;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Object result;
        Context context = this.context;
        switch(this.action) {
            case 0:
                result = AnimationUtils.loadAnimation(context, R.anim.anim_top_in);
                break;
            case 1:
                result = AnimationUtils.loadAnimation(context, R.anim.anim_top_out);
                break;
            case 2:
                result = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_in);
                break;
            case 3:
                result = AnimationUtils.loadAnimation(context, R.anim.anim_bottom_out);
                break;
            case 4:
                ReadAloudController.INSTANCE.stop(context);
                // All five TintUtils fields are static, so resetting them together clears this
                // state for every reader in the process, not only for this menu.
                TintUtils.firstTarget = null;
                TintUtils.firstIndex = 0;
                TintUtils.secondTarget = null;
                TintUtils.secondIndex = 0;
                TintUtils.active = false;
                // Hides the listen control panel by setting the shared ListenUiState value to
                // false after read-aloud has been stopped.
                ListenUiState.showControlPanel.setValue(Boolean.FALSE);
                result = Unit.INSTANCE;
                break;
            case 5:
                result = new PageView(context);
                break;
            case 6:
                result = new PageView(context);
                break;
            case 7:
                result = new PageView(context);
                break;
            default:
                // createFromAsset reads the font file from the APK assets on every call and throws
                // a RuntimeException if the font cannot be built from that path.
                result = Typeface.createFromAsset(context.getAssets(), "font/Barlow-Regular.ttf");
        }

        return result;
    }
}
