/*
 * Holds one shared HandleStyle instance; the class declares no behaviour itself.
 */
package app.editor.ui;

import editorwidget.HandleStyle;

public final class DefaultHandleStyle implements HandleStyle {

    public static final DefaultHandleStyle INSTANCE = new DefaultHandleStyle();
}
