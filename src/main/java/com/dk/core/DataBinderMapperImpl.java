/*
 * Maps this module's five layouts to their generated binding classes and answers the reverse
 * lookups data binding needs. getDataBinder turns a layout resource id into a local index through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected "layout/<name>_0"
 * string and builds the matching binding. getLayoutId maps that same tag string back to the
 * resource id, and convertBrIdToString turns a variable id into its name. collectDependencies adds
 * the library's base-adapters mapper, and the static lookup tables are filled once when their
 * classes load.
 */
package com.dk.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dk.core.databinding.DialogCustomShareIntentBindingImpl;
import com.dk.core.databinding.DialogLoadingValueBindingImpl;
import com.dk.core.databinding.ItemShareIntentBindingImpl;
import com.dk.core.databinding.ToolbarTransparentBindingImpl;
import com.dk.core.databinding.ViewEmptyFullscreenBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which
   * getDataBinder reads as a layout not handled here.
   */
  private static final int LAYOUT_DIALOGCUSTOMSHAREINTENT = 1;

  private static final int LAYOUT_DIALOGLOADINGVALUE = 2;

  private static final int LAYOUT_ITEMSHAREINTENT = 3;

  private static final int LAYOUT_TOOLBARTRANSPARENT = 4;

  private static final int LAYOUT_VIEWEMPTYFULLSCREEN = 5;

  /**
   * Capacity 5 matches the five layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_custom_share_intent, LAYOUT_DIALOGCUSTOMSHAREINTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading_value, LAYOUT_DIALOGLOADINGVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_intent, LAYOUT_ITEMSHAREINTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_transparent, LAYOUT_TOOLBARTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_fullscreen, LAYOUT_VIEWEMPTYFULLSCREEN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Example: R.layout.item_share_intent looks up to 3, passes this test and selects the
    // item_share_intent case. Any other layout id gives 0 and falls through to the final return
    // null.
    if(localizedLayoutId > 0) {
      // The tag decides whether a binding is built: a known layout id with no tag throws
      // RuntimeException, and one with a mismatched tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGCUSTOMSHAREINTENT: {
          // Only the exact string ending in _0 is accepted; any other tag for this layout is
          // rejected on the next line.
          if("layout/dialog_custom_share_intent_0".equals(tag)) {
            return new DialogCustomShareIntentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_custom_share_intent is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADINGVALUE: {
          if("layout/dialog_loading_value_0".equals(tag)) {
            return new DialogLoadingValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading_value is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREINTENT: {
          if("layout/item_share_intent_0".equals(tag)) {
            return new ItemShareIntentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_share_intent is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARTRANSPARENT: {
          if("layout/toolbar_transparent_0".equals(tag)) {
            return new ToolbarTransparentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYFULLSCREEN: {
          if("layout/view_empty_fullscreen_0".equals(tag)) {
            return new ViewEmptyFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_fullscreen is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so this overload returns null after the tag check, or throws if
      // the first view has no tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0. For example, "layout/toolbar_transparent_0" gives
    // R.layout.toolbar_transparent.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids it does not hold, so 51 gives "videoPlaying" while 52
    // or any negative id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The single dependency is the library's base-adapters mapper, matching the list capacity of
    // 1.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds ids 0 to 51, one name each, matching the capacity of 52; this numbering is separate
     * from the constants in BR.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(52);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "artistName");
      sKeys.put(2, "audioPlaying");
      sKeys.put(3, "bio");
      sKeys.put(4, "buttonEnabled");
      sKeys.put(5, "buttonText");
      sKeys.put(6, "checkedButtonText");
      sKeys.put(7, "commentMessage");
      sKeys.put(8, "email");
      sKeys.put(9, "emptyDataModel");
      sKeys.put(10, "firstVideoUrl");
      sKeys.put(11, "followed");
      sKeys.put(12, "followersCount");
      sKeys.put(13, "followingCount");
      sKeys.put(14, "heading");
      sKeys.put(15, "image");
      sKeys.put(16, "instagramProfile");
      sKeys.put(17, "like");
      sKeys.put(18, "loaderModel");
      sKeys.put(19, "message");
      sKeys.put(20, "name");
      sKeys.put(21, "navigationIcon");
      sKeys.put(22, "noOfLikes");
      sKeys.put(23, "no_of_comments");
      sKeys.put(24, "onClickListener");
      sKeys.put(25, "packageManager");
      sKeys.put(26, "phone");
      sKeys.put(27, "phoneMode");
      sKeys.put(28, "privateAccess");
      sKeys.put(29, "profilePic");
      sKeys.put(30, "profilePicture");
      sKeys.put(31, "progressValue");
      sKeys.put(32, "reportReason");
      sKeys.put(33, "resolveInfo");
      sKeys.put(34, "saveToAlbum");
      sKeys.put(35, "searchInModel");
      sKeys.put(36, "searchText");
      sKeys.put(37, "selected");
      sKeys.put(38, "shouldPause");
      sKeys.put(39, "showButton");
      sKeys.put(40, "showEmpty");
      sKeys.put(41, "showLoader");
      sKeys.put(42, "showMenuText");
      sKeys.put(43, "showNavigationIcon");
      sKeys.put(44, "time");
      sKeys.put(45, "toolbarMenuIcon");
      sKeys.put(46, "toolbarMenuText");
      sKeys.put(47, "toolbarModel");
      sKeys.put(48, "toolbarText");
      sKeys.put(49, "toolbarTextColor");
      sKeys.put(50, "totalLikes");
      sKeys.put(51, "videoPlaying");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must stay identical to the tag strings tested in getDataBinder, since getLayoutId and
     * the tag checks are two directions of the same mapping.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/dialog_custom_share_intent_0", R.layout.dialog_custom_share_intent);
      sKeys.put("layout/dialog_loading_value_0", R.layout.dialog_loading_value);
      sKeys.put("layout/item_share_intent_0", R.layout.item_share_intent);
      sKeys.put("layout/toolbar_transparent_0", R.layout.toolbar_transparent);
      sKeys.put("layout/view_empty_fullscreen_0", R.layout.view_empty_fullscreen);
    }
  }
}
