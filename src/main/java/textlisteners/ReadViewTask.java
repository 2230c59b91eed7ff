/*
 * Runnable that carries a ReadView and an action code, so work on the view can be posted and run
 * later.
 */
package textlisteners;

import com.mivavan.app.ui.book.read.page.ReadView;

public final class ReadViewTask implements Runnable {
    public final int action;
    public final ReadView view;

    public ReadViewTask(ReadView view, int action) {
        this.action = action;
        this.view = view;
    }

    @Override
    public final void run() {
        int action = this.action;
        ReadView readView = this.view;
        switch (action) {
            // Action 0 tells the callback that content changed only while its menu is visible;
            // otherwise it does nothing.
            case 0:
                if (readView.getCallBack().isMenuVisible()) {
                    readView.getCallBack().onContentChanged();
                    return;
                }
                return;
            case 1:
            // Action 1 and any unknown code hand off to ReadView.runPosted.
            default:
                ReadView.runPosted(readView);
                return;
        }
    }
}
