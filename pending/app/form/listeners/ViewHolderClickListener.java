package app.form.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivavan.app.ui.book.read.config.ReadStyleEditLambda;
import com.seldato.kformmaster.view.FormHorListViewRenderer;

import app.ui.item.RecyclerListItem;

import java.util.Collection;

/**
 * Selects the option at the position this holder was created with.
 */
public final class ViewHolderClickListener implements View.OnClickListener {
    public final int position;
    public final FormHorListViewRenderer.HorListAdapter.ViewHolder holder;

    public ViewHolderClickListener(FormHorListViewRenderer.HorListAdapter.ViewHolder horListAdapterViewHolder, int i) {
        this.holder = horListAdapterViewHolder;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        RecyclerListItem item = this.holder.formElement;
        int i = this.position;
        // Only positions in [0, size) take effect. Out-of-range clicks change nothing, and
        // negative ones still require a non-null item.
        if (i >= 0) {
            if (i < ((Collection) item.options).size()) {
                // The value is set before the settings callback runs and before the list redraws.
                item.setValue(i);
                ReadStyleEditLambda readStyleEditLambda = item.settings;
                if (readStyleEditLambda != null) {
                    readStyleEditLambda.invoke(i);
                }
                RecyclerView recyclerView = item.recyclerView;
                if (recyclerView != null) {
                    RecyclerView.Adapter adapter = recyclerView.getAdapter();
                    if (adapter != null) {
                        // This rebinds every row rather than only the clicked one.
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
