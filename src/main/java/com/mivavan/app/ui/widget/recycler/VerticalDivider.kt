package com.mivavan.app.ui.widget.recycler

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration

/** A divider between the rows of a list; [orientation] 1 is vertical. */
class VerticalDivider(context: Context, orientation: Int) : DividerItemDecoration(context, orientation)
