/*
 * Reads each console message's text, source and line number, then returns whatever the default
 * WebChromeClient handling returns; a null message skips the reads.
 */
package app.cover.web;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * WebChromeClient 实现类，读取控制台消息的内容、来源与行号后交给默认处理。
 */
public final class ImageWebChromeClient extends WebChromeClient {
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (consoleMessage != null) consoleMessage.message();
        if (consoleMessage != null) consoleMessage.sourceId();
        if (consoleMessage != null) consoleMessage.lineNumber();
        return super.onConsoleMessage(consoleMessage);
    }
}
