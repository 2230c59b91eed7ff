/*
 * Holds the views of the bookshelf menu panel, rooted at a SwipeInterceptLayout. It exposes count,
 * reading-time and numbered rows, plain layouts and text views, and six included menu items, each
 * wrapped in a BookshelfMenuItemBinding. inflate builds R.layout.bookshelf_menu_fragment and
 * passes the root to bind, which looks up each required id in turn. Included items are bound as
 * soon as they are found, so their own children are checked in the same pass. A missing id ends in
 * a NullPointerException naming it; otherwise the constructor stores all 31 views and bindings in
 * final fields.
 */
package com.mivavan.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivavan.app.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.mivavan.app.ui.widget.SwipeInterceptLayout;

/**
 * Holds the views of the bookshelf menu.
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

  @NonNull
  public final BookshelfMenuItemBinding menuItem1;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final BookshelfMenuItemBinding importLayout;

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
  public final TextView tvDayNight;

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
  public final TextView totalReadTime;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  /**
   * Fields are filled by position, not by id, so the argument order in bind decides which view
   * each field holds; the mapping is traced where bind builds the binding.
   */
  public BookshelfMenuFragmentBinding(@NonNull SwipeInterceptLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull QMUILinearLayout qmuiLinearLayout1, @NonNull QMUILinearLayout qmuiLinearLayout2,
      @NonNull QMUILinearLayout qmuiLinearLayout3, @NonNull QMUILinearLayout qmuiLinearLayout4,
      @NonNull QMUILinearLayout qmuiLinearLayout5, @NonNull QMUILinearLayout qmuiLinearLayout6,
      @NonNull LinearLayout linearLayout3, @NonNull BookshelfMenuItemBinding menuItem1,
      @NonNull LinearLayout linearLayout4, @NonNull BookshelfMenuItemBinding importLayout,
      @NonNull BookshelfMenuItemBinding menuItem3, @NonNull BookshelfMenuItemBinding menuItem4,
      @NonNull BookshelfMenuItemBinding menuItem5, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearLayout6, @NonNull BookshelfMenuItemBinding menuItem6,
      @NonNull TextView textView1, @NonNull TextView tvDayNight, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView totalReadTime, @NonNull TextView textView9,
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
    this.importLayout = importLayout;
    this.menuItem3 = menuItem3;
    this.menuItem4 = menuItem4;
    this.menuItem5 = menuItem5;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.menuItem6 = menuItem6;
    this.textView1 = textView1;
    this.tvDayNight = tvDayNight;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.totalReadTime = totalReadTime;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
  }

  /**
   * getRoot narrows its return type to SwipeInterceptLayout, so callers reach the root's own
   * methods without a cast; it is the object bind cast from its argument.
   */
  @Override
  @NonNull
  public SwipeInterceptLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookshelfMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookshelfMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout params only; the returned binding always
    // wraps the menu layout's own root.
    View root = inflater.inflate(R.layout.bookshelf_menu_fragment, parent, false);
    // A true attachToParent with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookshelfMenuFragmentBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup and read only after a break, where it names the view
    // that was not found; with ll_number3 absent, for example, it is R.id.ll_number3 and nothing
    // after it is searched.
    int id;
    missingId: {
      id = R.id.ll_category_count;
      LinearLayout llCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryCount == null) {
        break missingId;
      }

      id = R.id.ll_file_count;
      LinearLayout llFileCount = ViewBindings.findChildViewById(rootView, id);
      if (llFileCount == null) {
        break missingId;
      }

      id = R.id.ll_number1;
      QMUILinearLayout llNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber1 == null) {
        break missingId;
      }

      id = R.id.ll_number2;
      QMUILinearLayout llNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber2 == null) {
        break missingId;
      }

      id = R.id.ll_number3;
      QMUILinearLayout llNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber3 == null) {
        break missingId;
      }

      id = R.id.ll_number4;
      QMUILinearLayout llNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber4 == null) {
        break missingId;
      }

      id = R.id.ll_number5;
      QMUILinearLayout llNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber5 == null) {
        break missingId;
      }

      id = R.id.ll_number6;
      QMUILinearLayout llNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (llNumber6 == null) {
        break missingId;
      }

      id = R.id.ll_reading_time;
      LinearLayout llReadingTime = ViewBindings.findChildViewById(rootView, id);
      if (llReadingTime == null) {
        break missingId;
      }

      id = R.id.menu_channel_config;
      // Kept as a plain View because its children are read by the nested bind below, not by this
      // class.
      View menuChannelConfig = ViewBindings.findChildViewById(rootView, id);
      if (menuChannelConfig == null) {
        break missingId;
      }
      // BookshelfMenuItemBinding.bind casts this view to QMUILinearLayout and looks up tv_icon,
      // tv_number and tv_title inside it. A failure there throws from that call with the inner id,
      // before menu_day_night is checked here.
      BookshelfMenuItemBinding menuChannelConfigBinding = BookshelfMenuItemBinding.bind(menuChannelConfig);

      id = R.id.menu_day_night;
      // Unlike the included items around it, menu_day_night is kept as a LinearLayout and not
      // wrapped in an item binding.
      LinearLayout menuDayNight = ViewBindings.findChildViewById(rootView, id);
      if (menuDayNight == null) {
        break missingId;
      }

      id = R.id.menu_import;
      View menuImport = ViewBindings.findChildViewById(rootView, id);
      if (menuImport == null) {
        break missingId;
      }
      // The same nested binding step as the channel config item; an included item lacking one of
      // its three text views throws, naming that inner id.
      BookshelfMenuItemBinding menuImportBinding = BookshelfMenuItemBinding.bind(menuImport);

      id = R.id.menu_my_bookmarks;
      View menuMyBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (menuMyBookmarks == null) {
        break missingId;
      }
      BookshelfMenuItemBinding menuMyBookmarksBinding = BookshelfMenuItemBinding.bind(menuMyBookmarks);

      id = R.id.menu_my_notes;
      View menuMyNotes = ViewBindings.findChildViewById(rootView, id);
      if (menuMyNotes == null) {
        break missingId;
      }
      BookshelfMenuItemBinding menuMyNotesBinding = BookshelfMenuItemBinding.bind(menuMyNotes);

      id = R.id.menu_my_vip;
      View menuMyVip = ViewBindings.findChildViewById(rootView, id);
      if (menuMyVip == null) {
        break missingId;
      }
      BookshelfMenuItemBinding menuMyVipBinding = BookshelfMenuItemBinding.bind(menuMyVip);

      id = R.id.menu_recyclebin;
      LinearLayout menuRecyclebin = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclebin == null) {
        break missingId;
      }

      id = R.id.menu_settings;
      LinearLayout menuSettings = ViewBindings.findChildViewById(rootView, id);
      if (menuSettings == null) {
        break missingId;
      }

      id = R.id.menu_version;
      View menuVersion = ViewBindings.findChildViewById(rootView, id);
      if (menuVersion == null) {
        break missingId;
      }
      // The last included item; after it only text views are looked up.
      BookshelfMenuItemBinding menuVersionBinding = BookshelfMenuItemBinding.bind(menuVersion);

      id = R.id.tv_category_count;
      TextView tvCategoryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryCount == null) {
        break missingId;
      }

      id = R.id.tv_daynight;
      TextView tvDaynight = ViewBindings.findChildViewById(rootView, id);
      if (tvDaynight == null) {
        break missingId;
      }

      id = R.id.tv_daynight_top;
      TextView tvDaynightTop = ViewBindings.findChildViewById(rootView, id);
      if (tvDaynightTop == null) {
        break missingId;
      }

      id = R.id.tv_file_count;
      TextView tvFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFileCount == null) {
        break missingId;
      }

      id = R.id.tv_name_cat_count;
      TextView tvNameCatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameCatCount == null) {
        break missingId;
      }

      id = R.id.tv_name_file_count;
      TextView tvNameFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNameFileCount == null) {
        break missingId;
      }

      id = R.id.tv_name_readstat;
      TextView tvNameReadstat = ViewBindings.findChildViewById(rootView, id);
      if (tvNameReadstat == null) {
        break missingId;
      }

      id = R.id.tv_reading_time;
      TextView tvReadingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReadingTime == null) {
        break missingId;
      }

      id = R.id.tv_recyclebin;
      TextView tvRecyclebin = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclebin == null) {
        break missingId;
      }

      id = R.id.tv_recyclebin_top;
      TextView tvRecyclebinTop = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclebinTop == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_setting_top;
      TextView tvSettingTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingTop == null) {
        break missingId;
      }

      // By position, llCategoryCount and llFileCount fill linearLayout1 and linearLayout2.
      // llNumber1 to llNumber6 fill qmuiLinearLayout1 to 6, and llReadingTime fills linearLayout3.
      // The channel config item fills menuItem1, menuDayNight fills linearLayout4 and the import
      // item fills importLayout. The bookmarks, notes and vip items fill menuItem3 to 5; the
      // recycle bin and settings layouts fill linearLayout5 and 6, and the version item fills
      // menuItem6. In the same way tvReadingTime lands in totalReadTime and tvSettingTop in
      // textView12. The root cast runs only after every lookup succeeded.
      return new BookshelfMenuFragmentBinding((SwipeInterceptLayout) rootView,
          llCategoryCount, llFileCount, llNumber1, llNumber2, llNumber3, llNumber4, llNumber5,
          llNumber6, llReadingTime, menuChannelConfigBinding, menuDayNight, menuImportBinding,
          menuMyBookmarksBinding, menuMyNotesBinding, menuMyVipBinding, menuRecyclebin,
          menuSettings, menuVersionBinding, tvCategoryCount, tvDaynight, tvDaynightTop,
          tvFileCount, tvNameCatCount, tvNameFileCount, tvNameReadstat, tvReadingTime,
          tvRecyclebin, tvRecyclebinTop, tvSetting, tvSettingTop);
    }
    // getResourceName yields the package:type/entry name, so the message reads like one ending in
    // id/tv_setting_top; a failure inside an included item is thrown earlier by the nested bind
    // with its own id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
