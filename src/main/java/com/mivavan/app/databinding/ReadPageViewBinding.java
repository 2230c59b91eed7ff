/*
 * Binds one reader page layout: a background view, a header and footer holding info views, and the
 * content text view, all under a FrameLayout root. inflate creates the tree unattached, and bind
 * resolves the eight children by id. The lookups are nested, each running only if the one before
 * it succeeded, so the first missing view is the one reported.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavan.app.R;
import com.mivavan.app.ui.book.read.page.ContentTextView;
import com.mivavan.app.ui.widget.ReadInfoView;

/** Views of one reader page (read_page_view): background, header, text and footer. */
public final class ReadPageViewBinding implements ViewBinding {
    /**
     * The fields are public and unannotated, and bind sets each one to a view it found.
     */
    public final FrameLayout rootView;

    public final View vwBg;

    public final LinearLayout llHeader;

    public final ReadInfoView tvTitle;

    public final ReadInfoView tvTime;

    public final ContentTextView contentTextView;

    public final LinearLayout llFooter;

    public final ReadInfoView tvFooterLeft;

    public final ReadInfoView tvTotalProgress;

    /**
     * Public, so a caller holding the views can build the binding directly. bind passes them in
     * this order.
     */
    public ReadPageViewBinding(FrameLayout rootView, View vwBg, LinearLayout llHeader, ReadInfoView tvTitle,
            ReadInfoView tvTime, ContentTextView contentTextView, LinearLayout llFooter,
            ReadInfoView tvFooterLeft, ReadInfoView tvTotalProgress) {
        this.rootView = rootView;
        this.vwBg = vwBg;
        this.llHeader = llHeader;
        this.tvTitle = tvTitle;
        this.tvTime = tvTime;
        this.contentTextView = contentTextView;
        this.llFooter = llFooter;
        this.tvFooterLeft = tvFooterLeft;
        this.tvTotalProgress = tvTotalProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadPageViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReadPageViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the result is the page root. The parent only supplies
        // layout params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.read_page_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReadPageViewBinding bind(@NonNull View rootView) {
        // id is reassigned before each nested lookup. When any check fails, control falls out to
        // the code below with id still on that lookup.
        int id = R.id.vw_bg;
        View vwBg = ViewBindings.findChildViewById(rootView, id);
        if (vwBg != null) {
            id = R.id.ll_header;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader != null) {
                id = R.id.tv_title;
                ReadInfoView tvTitle = ViewBindings.findChildViewById(rootView, id);
                if (tvTitle != null) {
                    id = R.id.tv_time;
                    ReadInfoView tvTime = ViewBindings.findChildViewById(rootView, id);
                    if (tvTime != null) {
                        id = R.id.content_text_view;
                        ContentTextView contentTextView = ViewBindings.findChildViewById(rootView, id);
                        if (contentTextView != null) {
                            // For example, with the header, title, time and content all found but
                            // ll_footer missing, the nesting ends here and the error names
                            // ll_footer.
                            id = R.id.ll_footer;
                            LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
                            if (llFooter != null) {
                                id = R.id.tv_footer_left;
                                ReadInfoView tvFooterLeft = ViewBindings.findChildViewById(rootView, id);
                                if (tvFooterLeft != null) {
                                    id = R.id.tv_total_progress;
                                    ReadInfoView tvTotalProgress = ViewBindings.findChildViewById(rootView, id);
                                    if (tvTotalProgress != null) {
                                        // This is the only successful exit. The root is cast
                                        // rather than searched, since findChildViewById looks only
                                        // below it, so the layout root must be a FrameLayout.
                                        return new ReadPageViewBinding((FrameLayout) rootView, vwBg, llHeader,
                                                tvTitle, tvTime, contentTextView, llFooter, tvFooterLeft,
                                                tvTotalProgress);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup. The message names the resource of the last id tried.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
