/*
 * ArrayAdapter whose kind depends on the constructor used: the Object[] constructor sets 5, the
 * List constructor sets 4, and the last constructor takes kind from its caller. Only kind 5
 * decorates rows. It reads each item as a MenuOption and puts its icon to the left of the text,
 * plus a check icon on the right when the option has a toggle. Every other kind returns the plain
 * ArrayAdapter row.
 */
package com.mivavan.app.ui.book.chapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mikepenz.iconics.IconicsDrawable;

import app.iconfont.SifIcon;
import menu.MenuOption;
import menu.MenuToggle;

import java.util.List;

public final class ChapterIconArrayAdapter extends ArrayAdapter {
    public final int kind;

    public ChapterIconArrayAdapter(Context context, int i, Object[] objArr) {
        super(context, i, objArr);
        this.kind = 5;
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.kind) {
            case 5:
                View view2 = super.getView(i, view, viewGroup);
                // Assumes the row layout contains a TextView with id android.R.id.text1. The item
                // must be a MenuOption, or the cast fails.
                TextView textView = (TextView) view2.findViewById(android.R.id.text1);
                DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
                MenuOption item = (MenuOption) getItem(i);
                // Converts 24 dp to pixels, used as the size of both drawables.
                float fApplyDimension = TypedValue.applyDimension(1, 24.0f, displayMetrics);
                int size = (int) fApplyDimension;
                IconicsDrawable icon = new IconicsDrawable(getContext(), item.icon);
                icon.setBounds(0, 0, size, size);
                MenuToggle badge = item.toggle;
                // The check icon shows whether JavaScript is enabled in the web view of the toggle
                // host's current tab: filled when it is enabled, outlined when it is not. Options
                // with no toggle get no right-hand drawable.
                IconicsDrawable check = badge != null ? new IconicsDrawable(getContext(), badge.host.getCurrentTab().webView.getSettings().getJavaScriptEnabled() ? SifIcon.sif_round_check_fill : SifIcon.sif_round_check) : null;
                if (check != null) {
                    check.setBounds(0, 0, size, size);
                }
                // Bounds are set beforehand because setCompoundDrawables draws each drawable at
                // the bounds it already has.
                textView.setCompoundDrawables(icon, null, check, null);
                // Adds 12 dp of padding between the text and the drawables, converted with the
                // same metrics. At density 2.0 that is 24 px, and the icons are 48 px.
                textView.setCompoundDrawablePadding((int) TypedValue.applyDimension(1, 12.0f, displayMetrics));
                return view2;
            default:
                return super.getView(i, view, viewGroup);
        }
    }

    /**
     * Always sets kind 4, so rows from this constructor use the plain layout.
     */
    public ChapterIconArrayAdapter(Context context, int i, int i10, List list) {
        super(context, i, i10, list);
        this.kind = 4;
    }

    /**
     * kind comes directly from the caller: passing 5 enables the icon rows, and any other value
     * keeps the plain rows.
     */
    public ChapterIconArrayAdapter(Context context, int i, int i10, Object[] objArr, int i11) {
        super(context, i, i10, objArr);
        this.kind = i11;
    }
}
