/*
 * Besides animating, an implementation must jump straight to the cursor and report whether it is
 * still running.
 */
package editorwidget;

/**
 * Moves the editor's drawn cursor smoothly to its new place.
 */
public interface CursorAnimation {
    void cancel();

    boolean isAnimating();

    void animateToCursor();

    void snapToCursor();

    void startAnimation();
}
