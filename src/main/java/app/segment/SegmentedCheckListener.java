/*
 * On each check change, reverses the transition drawables of both the newly checked id and the
 * previous id held in group.x, skipping the previous one when group.x is 0. It then stores the new
 * id in group.x and forwards the event to group.v when that is set.
 */
package app.segment;

import android.graphics.drawable.TransitionDrawable;
import android.widget.RadioGroup;

import com.seldato.kformmaster.widget.SegmentedGroup;

public final class SegmentedCheckListener implements RadioGroup.OnCheckedChangeListener {

  public final SegmentedGroup group;

  public SegmentedCheckListener(SegmentedGroup group) {
    this.group = group;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radioGroup, int i) {
    TransitionDrawable transition = group.w.get(i);
    if (transition != null) {
      transition.reverseTransition(200);
    }
    if (group.x != 0) {
      transition = group.w.get(group.x);
      if (transition != null) {
        transition.reverseTransition(200);
      }
    }
    group.x = i;
    if (group.v != null) {
      group.v.onCheckedChanged(radioGroup, i);
    }
  }
}
