/*
 * Click listener that runs its owner's clickAction when one is set and otherwise ignores the
 * click. The kind passed in at construction is stored but does not change what a click does.
 */
package app.ui.item;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final ImageItem owner;

    public ItemClickListener(ImageItem owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 and every other kind run the same code: a null clickAction is skipped silently.
        switch (this.kind) {
            case 0:
                kotlin.jvm.functions.Function0<?> runnable = this.owner.clickAction;
                if (runnable != null) {
                    runnable.invoke();
                    return;
                }
                return;
            default:
                kotlin.jvm.functions.Function0<?> otherRunnable = this.owner.clickAction;
                if (otherRunnable != null) {
                    otherRunnable.invoke();
                    return;
                }
                return;
        }
    }
}
