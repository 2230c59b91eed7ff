/*
 * Binds the chapter editor layout, a LinearLayout root holding a QMUI top bar, a search/replace
 * panel, a sora CodeEditor, three accessory bars for search, replace and edit modes, and a bottom
 * menu. inflate builds the tree and bind resolves twenty-four ids in a fixed sequence. It returns
 * a binding only when all of them are found; otherwise it throws naming the first missing one.
 * Several field names differ from their ids, and the root is exposed twice, as rootView and as
 * rootLayout. Any showing or hiding of the mode bars is left to the caller.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.mivavan.app.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import io.github.rosemoe.sora.widget.CodeEditor;

/**
 * The chapter editor: top bar, the code editor, the search/replace panel, the per-mode bars and the bottom menu.
 */
public final class ChapterEditActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Not looked up; the constructor sets it to the root, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final LinearLayout searchPanel;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TextView matchCount;

  /**
   * Bound from R.id.btn_search_up.
   */
  @NonNull
  public final ImageView btnPrevious;

  /**
   * Bound from R.id.btn_search_down.
   */
  @NonNull
  public final ImageView btnNext;

  /**
   * Bound from R.id.btn_search_mode.
   */
  @NonNull
  public final ImageView searchOptions;

  @NonNull
  public final LinearLayout replaceBox;

  /**
   * Bound from R.id.et_replace.
   */
  @NonNull
  public final EditText replaceInput;

  /**
   * Bound from R.id.code_editor.
   */
  @NonNull
  public final CodeEditor editor;

  /**
   * Bound from R.id.ll_searchAccessory.
   */
  @NonNull
  public final LinearLayout searchModeBar;

  /**
   * Bound from R.id.btn_search_accessory_done, so it is the search bar's done control even though
   * the field is named btnFind.
   */
  @NonNull
  public final TextView btnFind;

  /**
   * Bound from R.id.ll_replaceAccessory.
   */
  @NonNull
  public final LinearLayout replaceModeBar;

  @NonNull
  public final TextView btnReplace;

  /**
   * Bound from R.id.btn_replace_all.
   */
  @NonNull
  public final TextView btnReplaceAll;

  /**
   * Bound from R.id.btn_replace_accessory_done, the done control of the replace bar, separate from
   * btnFind.
   */
  @NonNull
  public final TextView btnDone;

  /**
   * Bound from R.id.ll_editAccessory.
   */
  @NonNull
  public final LinearLayout editModeBar;

  @NonNull
  public final TextView tvEditAccessoryUndo;

  @NonNull
  public final TextView tvEditAccessoryRedo;

  @NonNull
  public final TextView tvEditAccessorySave;

  /**
   * Bound from R.id.btn_close_search; the field name does not match the id, so search code for
   * that id leads here.
   */
  @NonNull
  public final TextView btnCancelEdit;

  /**
   * Bound from R.id.tv_edit_accessory_done.
   */
  @NonNull
  public final TextView btnFinishEdit;

  /**
   * Bound from R.id.bottom_menu.
   */
  @NonNull
  public final QMUILinearLayout bottomMenu;

  /**
   * Takes no rootLayout argument; that field is derived from rootView. Argument order must follow
   * the field order used in bind, since many parameters share a type and a swap would still
   * compile.
   */
  public ChapterEditActivityBinding(@NonNull LinearLayout rootView, @NonNull QMUITopBarLayout topBar, @NonNull LinearLayout searchPanel, @NonNull LinearLayout searchBox, @NonNull EditText searchInput, @NonNull TextView matchCount, @NonNull ImageView btnPrevious, @NonNull ImageView btnNext, @NonNull ImageView searchOptions, @NonNull LinearLayout replaceBox, @NonNull EditText replaceInput, @NonNull CodeEditor editor, @NonNull LinearLayout searchModeBar, @NonNull TextView btnFind, @NonNull LinearLayout replaceModeBar, @NonNull TextView btnReplace, @NonNull TextView btnReplaceAll, @NonNull TextView btnDone, @NonNull LinearLayout editModeBar, @NonNull TextView tvEditAccessoryUndo, @NonNull TextView tvEditAccessoryRedo, @NonNull TextView tvEditAccessorySave, @NonNull TextView btnCancelEdit, @NonNull TextView btnFinishEdit, @NonNull QMUILinearLayout bottomMenu) {
    this.rootView = rootView;
    this.rootLayout = rootView;
    this.topBar = topBar;
    this.searchPanel = searchPanel;
    this.searchBox = searchBox;
    this.searchInput = searchInput;
    this.matchCount = matchCount;
    this.btnPrevious = btnPrevious;
    this.btnNext = btnNext;
    this.searchOptions = searchOptions;
    this.replaceBox = replaceBox;
    this.replaceInput = replaceInput;
    this.editor = editor;
    this.searchModeBar = searchModeBar;
    this.btnFind = btnFind;
    this.replaceModeBar = replaceModeBar;
    this.btnReplace = btnReplace;
    this.btnReplaceAll = btnReplaceAll;
    this.btnDone = btnDone;
    this.editModeBar = editModeBar;
    this.tvEditAccessoryUndo = tvEditAccessoryUndo;
    this.tvEditAccessoryRedo = tvEditAccessoryRedo;
    this.tvEditAccessorySave = tvEditAccessorySave;
    this.btnCancelEdit = btnCancelEdit;
    this.btnFinishEdit = btnFinishEdit;
    this.bottomMenu = bottomMenu;
  }

  /**
   * Declared to return View rather than LinearLayout, so callers wanting the LinearLayout type
   * should use rootView or rootLayout.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChapterEditActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching; parent only provides layout params, and addView below needs it
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chapter_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChapterEditActivityBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom through the layout's ids; for example, if et_search_input and
    // code_editor are both absent, the exception names et_search_input because it comes earlier.
    missingId: {
      id = R.id.top_bar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.ll_search_replace;
      LinearLayout searchPanel = ViewBindings.findChildViewById(rootView, id);
      if (searchPanel == null) {
        break missingId;
      }

      id = R.id.ll_search_container;
      LinearLayout searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.et_search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tv_match_count;
      TextView matchCount = ViewBindings.findChildViewById(rootView, id);
      if (matchCount == null) {
        break missingId;
      }

      id = R.id.btn_search_up;
      ImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.btn_search_down;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_search_mode;
      ImageView searchOptions = ViewBindings.findChildViewById(rootView, id);
      if (searchOptions == null) {
        break missingId;
      }

      id = R.id.ll_replace_container;
      LinearLayout replaceBox = ViewBindings.findChildViewById(rootView, id);
      if (replaceBox == null) {
        break missingId;
      }

      id = R.id.et_replace;
      EditText replaceInput = ViewBindings.findChildViewById(rootView, id);
      if (replaceInput == null) {
        break missingId;
      }

      // The editor is looked up after the whole search/replace panel, so a missing panel view is
      // reported before a missing editor.
      id = R.id.code_editor;
      CodeEditor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.ll_searchAccessory;
      LinearLayout searchModeBar = ViewBindings.findChildViewById(rootView, id);
      if (searchModeBar == null) {
        break missingId;
      }

      id = R.id.btn_search_accessory_done;
      TextView btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.ll_replaceAccessory;
      LinearLayout replaceModeBar = ViewBindings.findChildViewById(rootView, id);
      if (replaceModeBar == null) {
        break missingId;
      }

      id = R.id.btn_replace;
      TextView btnReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnReplace == null) {
        break missingId;
      }

      id = R.id.btn_replace_all;
      TextView btnReplaceAll = ViewBindings.findChildViewById(rootView, id);
      if (btnReplaceAll == null) {
        break missingId;
      }

      id = R.id.btn_replace_accessory_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.ll_editAccessory;
      LinearLayout editModeBar = ViewBindings.findChildViewById(rootView, id);
      if (editModeBar == null) {
        break missingId;
      }

      id = R.id.tv_edit_accessory_undo;
      TextView tvEditAccessoryUndo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAccessoryUndo == null) {
        break missingId;
      }

      id = R.id.tv_edit_accessory_redo;
      TextView tvEditAccessoryRedo = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAccessoryRedo == null) {
        break missingId;
      }

      id = R.id.tv_edit_accessory_save;
      TextView tvEditAccessorySave = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAccessorySave == null) {
        break missingId;
      }

      // This lookup comes after the three edit-bar buttons and before the done button; moving it
      // changes which id a broken layout reports.
      id = R.id.btn_close_search;
      TextView btnCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelEdit == null) {
        break missingId;
      }

      id = R.id.tv_edit_accessory_done;
      TextView btnFinishEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnFinishEdit == null) {
        break missingId;
      }

      id = R.id.bottom_menu;
      QMUILinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type fails here with ClassCastException.
      return new ChapterEditActivityBinding((LinearLayout) rootView, topBar, searchPanel, searchBox, searchInput, matchCount, btnPrevious, btnNext, searchOptions, replaceBox, replaceInput, editor, searchModeBar, btnFind, replaceModeBar, btnReplace, btnReplaceAll, btnDone, editModeBar, tvEditAccessoryUndo, tvEditAccessoryRedo, tvEditAccessorySave, btnCancelEdit, btnFinishEdit, bottomMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
