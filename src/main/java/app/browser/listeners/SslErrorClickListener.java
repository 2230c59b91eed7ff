/*
 * Dialog button handler for a WebView SSL error: mode 0 tells the handler to continue despite the
 * error, and any other mode cancels the load.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslErrorClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SslErrorHandler handler;

    public SslErrorClickListener(SslErrorHandler sslErrorHandler, int mode) {
        this.mode = mode;
        this.handler = sslErrorHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The mode is fixed per button when the dialog is built, so which is ignored.
        switch (this.mode) {
            case 0:
                this.handler.proceed();
                return;
            default:
                this.handler.cancel();
                return;
        }
    }
}
