/*
 * Listener contract for reading-page events such as selection, clicks, turns, resets and layout,
 * plus queries about menu, navigation, scroll mode and scrollability.
 */
package textlisteners;

import android.view.View;

public interface ReadViewListener {

    void onPageStateChanged();

    void onPageSelected(int pageIndex);

    void onViewClicked(View tag);

    boolean isMenuVisible();

    boolean isNavigationHidden();

    void onPageReset();

    void onPageClear();

    void onPageDetached();

    void onPageRecycled();

    int getScrollMode();

    void onPageTurned();

    boolean isPageScrollable();

    void onPageLongPress();

    void onContentChanged();

    void onLayoutDone();
}
