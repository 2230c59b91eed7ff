/*
 * Maps each RefreshState ordinal to a fixed case number, None 1 through PullDownToRefresh 4, so a
 * switch on these numbers stays correct if the enum's order changes; a constant absent at run time
 * is skipped and its slot keeps 0.
 */
package app.refresh;

import refresh.RefreshState;

/**
 * RefreshState 在 switch 语句中使用的序号映射表。
 */
public abstract class RefreshStateMapping {
    public static final int[] $SwitchMap$refresh$RefreshState = new int[RefreshState.values().length];

    static {
        try {
            $SwitchMap$refresh$RefreshState[RefreshState.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$refresh$RefreshState[RefreshState.ReleaseToRefresh.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$refresh$RefreshState[RefreshState.Refreshing.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$refresh$RefreshState[RefreshState.PullDownToRefresh.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
