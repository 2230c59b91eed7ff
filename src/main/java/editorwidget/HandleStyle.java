package editorwidget;

/**
 * A style of the editor's selection handles.
 */
public interface HandleStyle {
}
