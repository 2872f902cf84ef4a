/*
 * Resolves the six data-binding layouts of this module to their binding classes and translates
 * between layout ids, view tags and variable-name ids. getDataBinder turns a layout resource id
 * into a local code from 1 to 6, checks the root view's tag against the expected "layout/<name>_0"
 * string, and builds the matching Impl class. Layouts outside these six return null. getLayoutId
 * maps a tag back to its layout id, convertBrIdToString turns a variable id into its name, and
 * collectDependencies lists two further mappers.
 */
package com.dk.recorder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dk.recorder.databinding.ActivityPostFiltersBindingImpl;
import com.dk.recorder.databinding.ActivityPostVideoBindingImpl;
import com.dk.recorder.databinding.ActivityRecorderBindingImpl;
import com.dk.recorder.databinding.ItemDurationPagerBindingImpl;
import com.dk.recorder.databinding.ItemHashtagBindingImpl;
import com.dk.recorder.databinding.ItemSpeedSelectionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for a layout that is not one of these.
   */
  private static final int LAYOUT_ACTIVITYPOSTFILTERS = 1;

  private static final int LAYOUT_ACTIVITYPOSTVIDEO = 2;

  private static final int LAYOUT_ACTIVITYRECORDER = 3;

  private static final int LAYOUT_ITEMDURATIONPAGER = 4;

  private static final int LAYOUT_ITEMHASHTAG = 5;

  private static final int LAYOUT_ITEMSPEEDSELECTION = 6;

  /**
   * Sized for the six entries put below; keys are layout resource ids and values are the local
   * codes.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_filters, LAYOUT_ACTIVITYPOSTFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_post_video, LAYOUT_ACTIVITYPOSTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recorder, LAYOUT_ACTIVITYRECORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_duration_pager, LAYOUT_ITEMDURATIONPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hashtag, LAYOUT_ITEMHASHTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_speed_selection, LAYOUT_ITEMSPEEDSELECTION);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 means the layout is not one of these six, so control falls through to return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Matching is by tag, so a view whose tag was never set or was already cleared fails
        // loudly here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPOSTFILTERS: {
          // Only the exact tag string is accepted; an activity_post_filters view carrying any
          // other tag throws and reports the tag it received.
          if ("layout/activity_post_filters_0".equals(tag)) {
            return new ActivityPostFiltersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPOSTVIDEO: {
          if ("layout/activity_post_video_0".equals(tag)) {
            return new ActivityPostVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDER: {
          if ("layout/activity_recorder_0".equals(tag)) {
            return new ActivityRecorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDURATIONPAGER: {
          if ("layout/item_duration_pager_0".equals(tag)) {
            return new ItemDurationPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_duration_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHASHTAG: {
          if ("layout/item_hashtag_0".equals(tag)) {
            return new ItemHashtagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hashtag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPEEDSELECTION: {
          if ("layout/item_speed_selection_0".equals(tag)) {
            return new ItemSpeedSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_speed_selection is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for these six layouts the method still returns null
      // after that check and throws only when the tag is missing.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same answer as an unknown tag, so 0 is the single result for no
    // match.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test keeps unboxing from failing, so an unknown tag gives 0 instead of a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids absent from InnerBrLookup, such as 63 or a negative id, yield null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // New instances are built on each call; they cover the library's base adapters and the
    // com.dk.core module.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dk.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized only on first access, so each name table is built only
   * when getLayoutId or convertBrIdToString first needs it.
   */
  private static class InnerBrLookup {
    /**
     * Holds 63 names under ids 0 to 62, and convertBrIdToString reads only this table.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(63);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "artistName");
      sKeys.put(2, "audioPlaying");
      sKeys.put(3, "bio");
      sKeys.put(4, "buttonEnabled");
      sKeys.put(5, "buttonText");
      sKeys.put(6, "checkedButtonText");
      sKeys.put(7, "commentMessage");
      sKeys.put(8, "durationDone");
      sKeys.put(9, "email");
      sKeys.put(10, "emptyDataModel");
      sKeys.put(11, "fileList");
      sKeys.put(12, "filterModel");
      sKeys.put(13, "firstVideoUrl");
      sKeys.put(14, "followed");
      sKeys.put(15, "followersCount");
      sKeys.put(16, "followingCount");
      sKeys.put(17, "hashtagData");
      sKeys.put(18, "heading");
      sKeys.put(19, "image");
      sKeys.put(20, "instagramProfile");
      sKeys.put(21, "like");
      sKeys.put(22, "loaderModel");
      sKeys.put(23, "message");
      sKeys.put(24, "modelPostVideo");
      sKeys.put(25, "name");
      sKeys.put(26, "navigationIcon");
      sKeys.put(27, "noOfLikes");
      sKeys.put(28, "no_of_comments");
      sKeys.put(29, "onClickListener");
      sKeys.put(30, "packageManager");
      sKeys.put(31, "param");
      sKeys.put(32, "phone");
      sKeys.put(33, "phoneMode");
      sKeys.put(34, "privateAccess");
      sKeys.put(35, "profilePic");
      sKeys.put(36, "profilePicture");
      sKeys.put(37, "progressValue");
      sKeys.put(38, "recorderModel");
      sKeys.put(39, "recordingParam");
      sKeys.put(40, "reportReason");
      sKeys.put(41, "resolveInfo");
      sKeys.put(42, "saveToAlbum");
      sKeys.put(43, "searchInModel");
      sKeys.put(44, "searchText");
      sKeys.put(45, "selected");
      sKeys.put(46, "shouldPause");
      sKeys.put(47, "showButton");
      sKeys.put(48, "showEmpty");
      sKeys.put(49, "showLoader");
      sKeys.put(50, "showMenuText");
      sKeys.put(51, "showNavigationIcon");
      sKeys.put(52, "showingTimer");
      sKeys.put(53, "time");
      sKeys.put(54, "toolbarMenuIcon");
      sKeys.put(55, "toolbarMenuText");
      sKeys.put(56, "toolbarModel");
      sKeys.put(57, "toolbarText");
      sKeys.put(58, "toolbarTextColor");
      sKeys.put(59, "totalLikes");
      sKeys.put(60, "value");
      sKeys.put(61, "videoPlaying");
      sKeys.put(62, "videoRecording");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings checked in getDataBinder, so both places must change together
     * when a layout is renamed.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_post_filters_0", com.dk.recorder.R.layout.activity_post_filters);
      sKeys.put("layout/activity_post_video_0", com.dk.recorder.R.layout.activity_post_video);
      sKeys.put("layout/activity_recorder_0", com.dk.recorder.R.layout.activity_recorder);
      sKeys.put("layout/item_duration_pager_0", com.dk.recorder.R.layout.item_duration_pager);
      sKeys.put("layout/item_hashtag_0", com.dk.recorder.R.layout.item_hashtag);
      sKeys.put("layout/item_speed_selection_0", com.dk.recorder.R.layout.item_speed_selection);
    }
  }
}
