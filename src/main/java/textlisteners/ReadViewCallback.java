/*
 * Callback contract a reading view calls into for page providers, fling and scroll motion,
 * animation progress, flip permission, touch interception, attachment and header height.
 */
package textlisteners;

import android.view.MotionEvent;

import com.mivavan.app.ui.book.read.page.provider.PageContentProvider;

public interface ReadViewCallback {
    PageContentProvider createPageProvider();

    void onPageFling(float velocityX, float velocityY);

    void onAnimationUpdate(float perX, float perY, float minScale);

    boolean isAnimating();

    void onScroll(float distanceX, float distanceY);

    boolean canFlip();

    boolean onTouchIntercept(MotionEvent event);

    void onPageAttached();

    int getHeaderHeight2();
}
