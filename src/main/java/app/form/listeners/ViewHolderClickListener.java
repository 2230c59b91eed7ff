/*
 * Handles clicks on one row of a horizontal list, bound to that row's position when created. A
 * click on a position inside the element's items makes it the element's value. It then passes the
 * position to the optional settings callback and redraws the list through its adapter.
 */
package app.form.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seldato.kformmaster.view.HorListViewHolder;

import kotlin.jvm.functions.Function1;

import app.ui.item.RecyclerListItem;

import java.util.Collection;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final int position;
    public final HorListViewHolder holder;

    public ViewHolderClickListener(HorListViewHolder horListAdapterViewHolder, int i) {
        this.holder = horListAdapterViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        RecyclerListItem item = this.holder.getElement();
        int i = this.position;
        if (i >= 0) {
            // Positions at or past the end are ignored, so with three items a position of 3 does
            // nothing.
            if (i < ((Collection) item.items).size()) {
                item.setValue(i);
                Function1 readStyleEditLambda = item.settings;
                if (readStyleEditLambda != null) {
                    readStyleEditLambda.invoke(i);
                }
                RecyclerView recyclerView = item.recyclerView;
                if (recyclerView != null) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        // notifyDataSetChanged rebinds every row rather than only the clicked one.
                        // With no recyclerView or adapter the value still changes but nothing is
                        // redrawn.
                        adapter.notifyDataSetChanged();
                    }
                }
            }
            return;
        }
        // negative positions only null-check the item
        item.getClass();
    }
}
