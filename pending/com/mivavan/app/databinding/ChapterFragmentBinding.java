package com.mivavan.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * Holds the views of the chapter screen. There is no bind method, so every view must be passed to
 * the constructor.
 */
public final class ChapterFragmentBinding implements ViewBinding {
  @NonNull
  public final QMUILinearLayout rootView;

  @NonNull
  public final EditText etChapterTitle;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final QMUIConstraintLayout llTip;

  @NonNull
  public final QMUIConstraintLayout llTitle;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final QMUIConstraintLayout constraintContainer;

  @NonNull
  public final QMUILinearLayout llList;

  @NonNull
  public final QMUILinearLayout llMain;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrev;

  @NonNull
  public final TextView tvSetting;

  /**
   * Fifteen non-null arguments are taken by position. Several share EditText, TextView or
   * QMUIConstraintLayout, so swapping two of the same type compiles but binds the wrong view.
   */
  public ChapterFragmentBinding(@NonNull QMUILinearLayout rootView,
      @NonNull EditText etChapterTitle, @NonNull EditText etContent, @NonNull EditText etSearch,
      @NonNull QMUIConstraintLayout llTip, @NonNull QMUIConstraintLayout llTitle,
      @NonNull LinearLayout llEmpty, @NonNull QMUIConstraintLayout constraintContainer,
      @NonNull QMUILinearLayout llList, @NonNull QMUILinearLayout llMain,
      @NonNull RecyclerView rvList, @NonNull TextView tvCatalog, @NonNull TextView tvNext,
      @NonNull TextView tvPrev, @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.etChapterTitle = etChapterTitle;
    this.etContent = etContent;
    this.etSearch = etSearch;
    this.llTip = llTip;
    this.llTitle = llTitle;
    this.llEmpty = llEmpty;
    this.constraintContainer = constraintContainer;
    this.llList = llList;
    this.llMain = llMain;
    this.rvList = rvList;
    this.tvCatalog = tvCatalog;
    this.tvNext = tvNext;
    this.tvPrev = tvPrev;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
