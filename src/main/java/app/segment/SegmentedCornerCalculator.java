/*
 * Chooses corner radii for a SegmentedGroup child so that only the outer ends of the strip are
 * rounded. A lone child gets all four corners rounded, and the first and last children get their
 * outer corners rounded according to the group's orientation. Inner children get a near-zero
 * radius everywhere. The six arrays are built once and returned by reference, so callers must not
 * modify them.
 */
package app.segment;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.seldato.kformmaster.R;
import com.seldato.kformmaster.widget.SegmentedGroup;

public final class SegmentedCornerCalculator {
  public final int checkedDrawable;
  public final int uncheckedDrawable;

  public final float[] leftRadii;
  public final float[] rightRadii;
  public final float[] middleRadii;
  public final float[] sigleRadii;
  public final float[] topRadii;
  public final float[] bottomRadii;
  public final SegmentedGroup group;

  public int lastChildCount;
  public int lastIndex;
  public float[] currentRadii;

  public SegmentedCornerCalculator(SegmentedGroup group, float cornerRadius) {
    this.group = group;
    checkedDrawable = R.drawable.radio_checked;
    uncheckedDrawable = R.drawable.radio_unchecked;
    float radius = cornerRadius;
    // Inner corners use 0.1dp rather than zero; for example, on a density-2 screen this is 0.2px.
    float smallRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f,
        group.getResources().getDisplayMetrics());
    // A child count can never be -1, so the first getCornerRadii call always selects radii.
    lastChildCount = -1;
    lastIndex = -1;
    leftRadii = new float[]{ //
        radius, radius,    // top-left (x,y)
        smallRadius, smallRadius,    // top-right (x,y)
        smallRadius, smallRadius,    // bottom-right (x,y)
        radius, radius    // bottom-left (x,y)
    };
    rightRadii = new float[]{ //
        smallRadius, smallRadius,    // top-left (x,y)
        radius, radius,    // top-right (x,y)
        radius, radius,    // bottom-right (x,y)
        smallRadius, smallRadius    // bottom-left (x,y)
    };
    middleRadii = new float[]{ //
        smallRadius, smallRadius,    // top-left (x,y)
        smallRadius, smallRadius,    // top-right (x,y)
        smallRadius, smallRadius,    // bottom-right (x,y)
        smallRadius, smallRadius    // bottom-left (x,y)
    };
    sigleRadii = new float[]{ //
        radius, radius,    // top-left (x,y)
        radius, radius,    // top-right (x,y)
        radius, radius,    // bottom-right (x,y)
        radius, radius    // bottom-left (x,y)
    };

    topRadii = new float[]{ //
        radius, radius,    // top-left (x,y)
        radius, radius,    // top-right (x,y)
        smallRadius, smallRadius,    // bottom-right (x,y)
        smallRadius, smallRadius    // bottom-left (x,y)
    };
    bottomRadii = new float[]{ //
        smallRadius, smallRadius,    // top-left (x,y)
        smallRadius, smallRadius,    // top-right (x,y)
        radius, radius,    // bottom-right (x,y)
        radius, radius    // bottom-left (x,y)
    };
  }

  public final float[] getCornerRadii(View v) {
    SegmentedGroup group = this.group;
    int count = group.getChildCount();
    int index = group.indexOfChild(v);
    // Selection reruns only when count or index differs from the previous call, so repeated calls
    // for the same view reuse currentRadii.
    if (lastChildCount != count || lastIndex != index) {
      lastChildCount = count;
      lastIndex = index;
      // The single-child check comes first, so a lone child at index 0 gets all corners rounded
      // instead of the first-segment shape.
      if (count == 1) {
        currentRadii = sigleRadii;
      } else if (index == 0) {
        currentRadii = group.getOrientation() == LinearLayout.HORIZONTAL ? leftRadii : topRadii;
      } else if (index == count - 1) {
        currentRadii = group.getOrientation() == LinearLayout.HORIZONTAL ? rightRadii : bottomRadii;
      } else {
        currentRadii = middleRadii;
      }
    }
    return currentRadii;
  }
}
