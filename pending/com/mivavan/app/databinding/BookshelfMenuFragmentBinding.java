package com.mivavan.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.ui.widget.SwipeInterceptLayout;

/**
 * Holds the views of the bookshelf menu. There is no bind method, so the only way to build one is
 * the constructor with every view.
 */
public final class BookshelfMenuFragmentBinding implements ViewBinding {
  @NonNull
  public final SwipeInterceptLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final QMUILinearLayout qmuiLinearLayout1;

  @NonNull
  public final QMUILinearLayout qmuiLinearLayout2;

  @NonNull
  public final QMUILinearLayout qmuiLinearLayout3;

  @NonNull
  public final QMUILinearLayout qmuiLinearLayout4;

  @NonNull
  public final QMUILinearLayout qmuiLinearLayout5;

  @NonNull
  public final QMUILinearLayout qmuiLinearLayout6;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * menuItem fields are nested bindings rather than views. Reach each item's own views through
   * that binding's fields.
   */
  @NonNull
  public final BookshelfMenuItemBinding menuItem1;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final BookshelfMenuItemBinding menuItem2;

  @NonNull
  public final BookshelfMenuItemBinding menuItem3;

  @NonNull
  public final BookshelfMenuItemBinding menuItem4;

  @NonNull
  public final BookshelfMenuItemBinding menuItem5;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final BookshelfMenuItemBinding menuItem6;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * Thirty-one non-null arguments are taken by position, and many share a type. Swapping two of
   * the same type still compiles but binds the wrong view.
   */
  public BookshelfMenuFragmentBinding(@NonNull SwipeInterceptLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull QMUILinearLayout qmuiLinearLayout1, @NonNull QMUILinearLayout qmuiLinearLayout2,
      @NonNull QMUILinearLayout qmuiLinearLayout3, @NonNull QMUILinearLayout qmuiLinearLayout4,
      @NonNull QMUILinearLayout qmuiLinearLayout5, @NonNull QMUILinearLayout qmuiLinearLayout6,
      @NonNull LinearLayout linearLayout3, @NonNull BookshelfMenuItemBinding menuItem1,
      @NonNull LinearLayout linearLayout4, @NonNull BookshelfMenuItemBinding menuItem2,
      @NonNull BookshelfMenuItemBinding menuItem3, @NonNull BookshelfMenuItemBinding menuItem4,
      @NonNull BookshelfMenuItemBinding menuItem5, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull BookshelfMenuItemBinding menuItem6,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.qmuiLinearLayout1 = qmuiLinearLayout1;
    this.qmuiLinearLayout2 = qmuiLinearLayout2;
    this.qmuiLinearLayout3 = qmuiLinearLayout3;
    this.qmuiLinearLayout4 = qmuiLinearLayout4;
    this.qmuiLinearLayout5 = qmuiLinearLayout5;
    this.qmuiLinearLayout6 = qmuiLinearLayout6;
    this.linearLayout3 = linearLayout3;
    this.menuItem1 = menuItem1;
    this.linearLayout4 = linearLayout4;
    this.menuItem2 = menuItem2;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.menuItem6 = menuItem6;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
