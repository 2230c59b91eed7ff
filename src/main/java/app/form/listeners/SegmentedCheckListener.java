/*
 * Turns a check in a SegmentedGroup into the owning element's value, using the checked button's
 * child index to pick the entry from the owner's options list. Selector 0 treats the owner as a
 * SeekBarHolderItem, and any other selector uses it as a SegmentedBuilder. The two paths are
 * otherwise the same. The group's holdup flag makes each stored change consume the next callback.
 */
package app.form.listeners;

import android.widget.RadioGroup;

import com.seldato.kformmaster.widget.SegmentedGroup;

import app.ui.item.SeekBarHolderItem;
import app.ui.item.SegmentedBuilder;

public final class SegmentedCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final int selector;
    public final SegmentedGroup group;
    public final SegmentedBuilder owner;

    public SegmentedCheckListener(SegmentedGroup segmentedGroup, SegmentedBuilder segmentedBuilder, FormElementBinder formElementBinder, int selector) {
        this.selector = selector;
        this.group = segmentedGroup;
        this.owner = segmentedBuilder;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (selector) {
            case 0: {
                // The cast throws ClassCastException when selector 0 is paired with an owner that
                // is not a SeekBarHolderItem.
                SeekBarHolderItem item = (SeekBarHolderItem) owner;
                // holdup marks a change made by the code, which is skipped once
                if (!group.getHoldup()) {
                    // Holdup is raised before setValue, so whichever callback comes next only
                    // lowers the flag and stores nothing.
                    group.setHoldup(true);
                    // indexOfChild returns -1 when no child matches, and that case stores null;
                    // checking the third button gives index 2 and stores options.get(2).
                    int indexOfChild = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
                    item.hideError();
                    if (indexOfChild < 0) {
                        item.setValue(null);
                    } else {
                        // With no options list the value is null even for a valid index.
                        item.setValue(item.options != null ? item.options.get(indexOfChild) : null);
                    }
                } else {
                    group.setHoldup(false);
                }
                break;
            }
            default:
                if (!group.getHoldup()) {
                    group.setHoldup(true);
                    int indexOfChild2 = radioGroup.indexOfChild(radioGroup.findViewById(checkedId));
                    owner.hideError();
                    if (indexOfChild2 < 0) {
                        owner.setValue(null);
                    } else {
                        owner.setValue(this.owner.options != null ? this.owner.options.get(indexOfChild2) : null);
                    }
                } else {
                    group.setHoldup(false);
                }
        }
    }
}
