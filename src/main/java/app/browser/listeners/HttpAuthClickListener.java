/*
 * Dialog button handler that answers a WebView HTTP authentication request, either proceeding with
 * the entered credentials or cancelling it.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;

import com.mivavan.app.R;

public final class HttpAuthClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HttpAuthHandler handler;

    public HttpAuthClickListener(HttpAuthHandler httpAuthHandler, int mode) {
        this.mode = mode;
        this.handler = httpAuthHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                // Mode 0 requires the dialog to be a Dialog whose layout holds the username and
                // password fields. Their text is read at click time and passed to the handler as
                // typed.
                Dialog dialog = (Dialog) dialogInterface;
                String username = ((EditText) dialog.findViewById(R.id.username)).getText().toString();
                String password = ((EditText) dialog.findViewById(R.id.password)).getText().toString();
                this.handler.proceed(username, password);
                return;
            default:
                this.handler.cancel();
                return;
        }
    }
}
