/*
 * Item row that drives an AppCompatSeekBar from its value. When no value is set, it uses progress
 * floored at zero.
 */
package app.ui.item;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class SeekBarItem extends BaseItemView {
    public Integer endValue;
    public int progress;
    public Integer startValue;
    public int tint;
    public Integer maxValue;

    public SeekBarItem(int itemViewType) {
        super(itemViewType);
    }

    public final int clampedProgress() {
        int value = this.progress;
        // Negative progress becomes 0, so -3 gives 0 while 7 stays 7.
        if (value <= 0) {
            return 0;
        }
        return value;
    }

    @Override
    public final void reset() {
        // Reset stores the floored progress as the value, so the next updateView shows it.
        setValue(clampedProgress());
    }

    @Override
    public final void updateView() {
        View view = this.widget;
        if (view != null && (view instanceof AppCompatSeekBar)) {
            AppCompatSeekBar seekBar = (AppCompatSeekBar) view;
            Integer num = (Integer) getValue();
            // An unset value falls back to the floored progress.
            seekBar.setProgress(num != null ? num.intValue() : clampedProgress());
        }
    }

    // A set maximum that is not positive falls back to 1; an unset one stays null.
    public final Integer getMax() {
        Integer num = this.maxValue;
        // For example, a maximum of 0 or -5 gives 1, and 10 gives 10.
        if (num != null && (num != null ? num.intValue() : 0) <= 0) {
            return 1;
        }
        return this.maxValue;
    }
}
