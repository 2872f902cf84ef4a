/*
 * Maps Android layout resource ids to data-binding objects for the layouts in this module, and
 * answers the reverse lookups the data-binding library asks for. A layout id reaches getDataBinder
 * and is translated through INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 47. A switch
 * on that number checks the root view's tag against one expected string before building the
 * matching binding class. getLayoutId goes the other way, from a tag string to a resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString turns a numeric binding-variable id into
 * its name through InnerBrLookup. collectDependencies names three further mappers, and all tables
 * are static, filled once in static blocks and afterwards only read by the methods here.
 */
package com.dk.dalkhichdi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dk.dalkhichdi.databinding.ActivityAudioSelectionBindingImpl;
import com.dk.dalkhichdi.databinding.ActivityFollowersBindingImpl;
import com.dk.dalkhichdi.databinding.ActivityHomeBindingImpl;
import com.dk.dalkhichdi.databinding.ActivityLeaderBoardBindingImpl;
import com.dk.dalkhichdi.databinding.ActivityLoginBindingImpl;
import com.dk.dalkhichdi.databinding.ActivityNavResourceBindingImpl;
import com.dk.dalkhichdi.databinding.ActivityRisingStarChallengeBindingImpl;
import com.dk.dalkhichdi.databinding.ActivitySearchBindingImpl;
import com.dk.dalkhichdi.databinding.ActivitySplashBindingImpl;
import com.dk.dalkhichdi.databinding.ActivityVideoBindingImpl;
import com.dk.dalkhichdi.databinding.ActivityVideoListPlayBindingImpl;
import com.dk.dalkhichdi.databinding.DialogCommentsBindingImpl;
import com.dk.dalkhichdi.databinding.DialogReportBindingImpl;
import com.dk.dalkhichdi.databinding.DialogRscBannerBindingImpl;
import com.dk.dalkhichdi.databinding.FragmentBirthdateBindingImpl;
import com.dk.dalkhichdi.databinding.FragmentDiscoverBindingImpl;
import com.dk.dalkhichdi.databinding.FragmentEditProfileBindingImpl;
import com.dk.dalkhichdi.databinding.FragmentEditProfileDataBindingImpl;
import com.dk.dalkhichdi.databinding.FragmentForyouBindingImpl;
import com.dk.dalkhichdi.databinding.FragmentHomeBindingImpl;
import com.dk.dalkhichdi.databinding.FragmentInboxBindingImpl;
import com.dk.dalkhichdi.databinding.FragmentInterestsGenericBindingImpl;
import com.dk.dalkhichdi.databinding.FragmentLoginEmailPhoneBindingImpl;
import com.dk.dalkhichdi.databinding.FragmentLoginSignupBindingImpl;
import com.dk.dalkhichdi.databinding.FragmentOtpVerifyBindingImpl;
import com.dk.dalkhichdi.databinding.FragmentProfileBindingImpl;
import com.dk.dalkhichdi.databinding.FragmentRecyclerBindingImpl;
import com.dk.dalkhichdi.databinding.FragmentTrendingBindingImpl;
import com.dk.dalkhichdi.databinding.ItemAudioMatchedVideoBindingImpl;
import com.dk.dalkhichdi.databinding.ItemCommentsBindingImpl;
import com.dk.dalkhichdi.databinding.ItemDiscoverHeaderBindingImpl;
import com.dk.dalkhichdi.databinding.ItemDiscoverMainBindingImpl;
import com.dk.dalkhichdi.databinding.ItemDiscoverVideosBindingImpl;
import com.dk.dalkhichdi.databinding.ItemFollowBindingImpl;
import com.dk.dalkhichdi.databinding.ItemForyouBindingImpl;
import com.dk.dalkhichdi.databinding.ItemInterestsBindingImpl;
import com.dk.dalkhichdi.databinding.ItemLanguagesBindingImpl;
import com.dk.dalkhichdi.databinding.ItemLeaderBoardBindingImpl;
import com.dk.dalkhichdi.databinding.ItemNotificationsBindingImpl;
import com.dk.dalkhichdi.databinding.ItemProfileVideosGridBindingImpl;
import com.dk.dalkhichdi.databinding.ItemRscGridBindingImpl;
import com.dk.dalkhichdi.databinding.ItemSoundChildBindingImpl;
import com.dk.dalkhichdi.databinding.ItemSoundGroupBindingImpl;
import com.dk.dalkhichdi.databinding.ItemSoundSearchBindingImpl;
import com.dk.dalkhichdi.databinding.ItemTrendingBindingImpl;
import com.dk.dalkhichdi.databinding.ItemVideosGridBindingImpl;
import com.dk.dalkhichdi.databinding.ViewChatBadgeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each public method is an override of DataBinderMapper that the library calls. No instance fields
 * exist, so every instance answers the same way and instances can be created freely, as
 * collectDependencies does for the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and run without gaps to 47, in the same order as the resource
   * names. Zero stays unused because SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder reads 0 as an unknown layout. A layout given 0 would never reach its case. Each
   * value must also be unique, since two equal constants would make duplicate case labels and the
   * class would not compile.
   */
  private static final int LAYOUT_ACTIVITYAUDIOSELECTION = 1;

  private static final int LAYOUT_ACTIVITYFOLLOWERS = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYLEADERBOARD = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYNAVRESOURCE = 6;

  private static final int LAYOUT_ACTIVITYRISINGSTARCHALLENGE = 7;

  private static final int LAYOUT_ACTIVITYSEARCH = 8;

  private static final int LAYOUT_ACTIVITYSPLASH = 9;

  private static final int LAYOUT_ACTIVITYVIDEO = 10;

  private static final int LAYOUT_ACTIVITYVIDEOLISTPLAY = 11;

  private static final int LAYOUT_DIALOGCOMMENTS = 12;

  private static final int LAYOUT_DIALOGREPORT = 13;

  private static final int LAYOUT_DIALOGRSCBANNER = 14;

  /**
   * Fragment layouts take the numbers 15 to 28, after the activities at 1 to 11 and the dialogs at
   * 12 to 14.
   */
  private static final int LAYOUT_FRAGMENTBIRTHDATE = 15;

  private static final int LAYOUT_FRAGMENTDISCOVER = 16;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 17;

  private static final int LAYOUT_FRAGMENTEDITPROFILEDATA = 18;

  private static final int LAYOUT_FRAGMENTFORYOU = 19;

  private static final int LAYOUT_FRAGMENTHOME = 20;

  private static final int LAYOUT_FRAGMENTINBOX = 21;

  private static final int LAYOUT_FRAGMENTINTERESTSGENERIC = 22;

  private static final int LAYOUT_FRAGMENTLOGINEMAILPHONE = 23;

  private static final int LAYOUT_FRAGMENTLOGINSIGNUP = 24;

  private static final int LAYOUT_FRAGMENTOTPVERIFY = 25;

  private static final int LAYOUT_FRAGMENTPROFILE = 26;

  private static final int LAYOUT_FRAGMENTRECYCLER = 27;

  private static final int LAYOUT_FRAGMENTTRENDING = 28;

  /**
   * Item layouts take 29 to 46. The single view layout below takes 47.
   */
  private static final int LAYOUT_ITEMAUDIOMATCHEDVIDEO = 29;

  private static final int LAYOUT_ITEMCOMMENTS = 30;

  private static final int LAYOUT_ITEMDISCOVERHEADER = 31;

  private static final int LAYOUT_ITEMDISCOVERMAIN = 32;

  private static final int LAYOUT_ITEMDISCOVERVIDEOS = 33;

  private static final int LAYOUT_ITEMFOLLOW = 34;

  private static final int LAYOUT_ITEMFORYOU = 35;

  private static final int LAYOUT_ITEMINTERESTS = 36;

  private static final int LAYOUT_ITEMLANGUAGES = 37;

  private static final int LAYOUT_ITEMLEADERBOARD = 38;

  private static final int LAYOUT_ITEMNOTIFICATIONS = 39;

  private static final int LAYOUT_ITEMPROFILEVIDEOSGRID = 40;

  private static final int LAYOUT_ITEMRSCGRID = 41;

  private static final int LAYOUT_ITEMSOUNDCHILD = 42;

  private static final int LAYOUT_ITEMSOUNDGROUP = 43;

  private static final int LAYOUT_ITEMSOUNDSEARCH = 44;

  private static final int LAYOUT_ITEMTRENDING = 45;

  private static final int LAYOUT_ITEMVIDEOSGRID = 46;

  /**
   * 47 is the highest number and also the count of layouts, which is why both lookup tables are
   * created with capacity 47. The capacity is only a sizing hint, so a table still grows if more
   * entries are put.
   */
  private static final int LAYOUT_VIEWCHATBADGE = 47;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. This table is the only
   * bridge from a resource id to a switch case in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(47);

  static {
    // Every layout that has a case in getDataBinder needs a put here, or the lookup returns 0 and
    // the case can never run. The order of puts does not affect lookups. Example:
    // R.layout.activity_audio_selection is stored against 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_selection, LAYOUT_ACTIVITYAUDIOSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_followers, LAYOUT_ACTIVITYFOLLOWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leader_board, LAYOUT_ACTIVITYLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_nav_resource, LAYOUT_ACTIVITYNAVRESOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_rising_star_challenge, LAYOUT_ACTIVITYRISINGSTARCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_list_play, LAYOUT_ACTIVITYVIDEOLISTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_comments, LAYOUT_DIALOGCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_report, LAYOUT_DIALOGREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rsc_banner, LAYOUT_DIALOGRSCBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_birthdate, LAYOUT_FRAGMENTBIRTHDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discover, LAYOUT_FRAGMENTDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile_data, LAYOUT_FRAGMENTEDITPROFILEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_foryou, LAYOUT_FRAGMENTFORYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inbox, LAYOUT_FRAGMENTINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_interests_generic, LAYOUT_FRAGMENTINTERESTSGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_email_phone, LAYOUT_FRAGMENTLOGINEMAILPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_signup, LAYOUT_FRAGMENTLOGINSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp_verify, LAYOUT_FRAGMENTOTPVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recycler, LAYOUT_FRAGMENTRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trending, LAYOUT_FRAGMENTTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_matched_video, LAYOUT_ITEMAUDIOMATCHEDVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_comments, LAYOUT_ITEMCOMMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_header, LAYOUT_ITEMDISCOVERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_main, LAYOUT_ITEMDISCOVERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discover_videos, LAYOUT_ITEMDISCOVERVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_follow, LAYOUT_ITEMFOLLOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_foryou, LAYOUT_ITEMFORYOU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_interests, LAYOUT_ITEMINTERESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_languages, LAYOUT_ITEMLANGUAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_leader_board, LAYOUT_ITEMLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notifications, LAYOUT_ITEMNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_videos_grid, LAYOUT_ITEMPROFILEVIDEOSGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rsc_grid, LAYOUT_ITEMRSCGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sound_child, LAYOUT_ITEMSOUNDCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sound_group, LAYOUT_ITEMSOUNDGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sound_search, LAYOUT_ITEMSOUNDSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trending, LAYOUT_ITEMTRENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_videos_grid, LAYOUT_ITEMVIDEOSGRID);
    // After this last put the array holds 47 entries, one for each case of the switch below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_badge, LAYOUT_VIEWCHATBADGE);
  }

  /**
   * Builds the binding for a single root view by taking a resource id to a local number, then a
   * switch case, then a tag check, then a constructor. It returns null when the id is not one of
   * this module's layouts. It throws when the layout is known but the root view has no tag or the
   * wrong one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the id is absent. A layout from another module, or any int
    // not registered above, therefore comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this module's layouts. Anything else skips to the final
    // return of null without reading the view, so an untagged view is not an error in that case.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known. The checks below call equals on the string
      // literal, so a tag that is not a String fails to match and reaches the
      // IllegalArgumentException rather than a cast error.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with no tag is a hard error instead of a null result. This is the only
        // RuntimeException thrown here that is not an IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so none falls through into the next. A
      // positive number with no case would leave the switch and return null, which cannot happen
      // while the constants and the lookup table stay in step.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOSELECTION: {
          // Each case accepts only the exact tag string for its own layout, including the "_0"
          // suffix. The same strings are the keys of InnerLayoutIdLookup, so a change to one must
          // be made in the other.
          if ("layout/activity_audio_selection_0".equals(tag)) {
            // The component and view are passed through as received. This method keeps no
            // reference to the result, so each call builds a new binding object.
            return new ActivityAudioSelectionBindingImpl(component, view);
          }
          // The tag is joined into the message by string concatenation, so any tag object is shown
          // through its toString, and the message names the layout the view was expected to come
          // from.
          throw new IllegalArgumentException("The tag for activity_audio_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLLOWERS: {
          if ("layout/activity_followers_0".equals(tag)) {
            return new ActivityFollowersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_followers is invalid. Received: " + tag);
        }
        // Example: with R.layout.activity_home the lookup yields 3 and this case runs. A root tag
        // of "layout/activity_home_0" produces an ActivityHomeBindingImpl. A tag of
        // "layout/activity_login_0" instead throws IllegalArgumentException naming activity_home
        // and quoting the received tag.
        case  LAYOUT_ACTIVITYHOME: {
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEADERBOARD: {
          if ("layout/activity_leader_board_0".equals(tag)) {
            return new ActivityLeaderBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_leader_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNAVRESOURCE: {
          if ("layout/activity_nav_resource_0".equals(tag)) {
            return new ActivityNavResourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nav_resource is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRISINGSTARCHALLENGE: {
          if ("layout/activity_rising_star_challenge_0".equals(tag)) {
            return new ActivityRisingStarChallengeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rising_star_challenge is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        // activity_video and activity_video_list_play have separate numbers, 10 and 11, and
        // separate tags. Because equals compares whole strings, the tag "layout/activity_video_0"
        // cannot satisfy this case even though the two names share a prefix.
        case  LAYOUT_ACTIVITYVIDEOLISTPLAY: {
          if ("layout/activity_video_list_play_0".equals(tag)) {
            return new ActivityVideoListPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list_play is invalid. Received: " + tag);
        }
        // Dialog layouts follow the same pattern. R.layout.dialog_comments gives 12, and only
        // "layout/dialog_comments_0" is accepted as the tag.
        case  LAYOUT_DIALOGCOMMENTS: {
          if ("layout/dialog_comments_0".equals(tag)) {
            return new DialogCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREPORT: {
          if ("layout/dialog_report_0".equals(tag)) {
            return new DialogReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_report is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRSCBANNER: {
          if ("layout/dialog_rsc_banner_0".equals(tag)) {
            return new DialogRscBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rsc_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBIRTHDATE: {
          if ("layout/fragment_birthdate_0".equals(tag)) {
            return new FragmentBirthdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_birthdate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDISCOVER: {
          if ("layout/fragment_discover_0".equals(tag)) {
            return new FragmentDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        // fragment_edit_profile at 17 and fragment_edit_profile_data at 18 differ only by a
        // suffix. Each case still demands its full string, so a view inflated from one layout
        // cannot be bound by the other's case.
        case  LAYOUT_FRAGMENTEDITPROFILEDATA: {
          if ("layout/fragment_edit_profile_data_0".equals(tag)) {
            return new FragmentEditProfileDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORYOU: {
          if ("layout/fragment_foryou_0".equals(tag)) {
            return new FragmentForyouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_foryou is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINBOX: {
          if ("layout/fragment_inbox_0".equals(tag)) {
            return new FragmentInboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inbox is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINTERESTSGENERIC: {
          if ("layout/fragment_interests_generic_0".equals(tag)) {
            return new FragmentInterestsGenericBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_interests_generic is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINEMAILPHONE: {
          if ("layout/fragment_login_email_phone_0".equals(tag)) {
            return new FragmentLoginEmailPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_email_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSIGNUP: {
          if ("layout/fragment_login_signup_0".equals(tag)) {
            return new FragmentLoginSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTPVERIFY: {
          if ("layout/fragment_otp_verify_0".equals(tag)) {
            return new FragmentOtpVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp_verify is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLER: {
          if ("layout/fragment_recycler_0".equals(tag)) {
            return new FragmentRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRENDING: {
          if ("layout/fragment_trending_0".equals(tag)) {
            return new FragmentTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trending is invalid. Received: " + tag);
        }
        // Item layouts start here at 29. A view whose resource id maps here but whose tag names
        // another item layout throws rather than falling back to that other layout's binding.
        case  LAYOUT_ITEMAUDIOMATCHEDVIDEO: {
          if ("layout/item_audio_matched_video_0".equals(tag)) {
            return new ItemAudioMatchedVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_matched_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMENTS: {
          if ("layout/item_comments_0".equals(tag)) {
            return new ItemCommentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_comments is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERHEADER: {
          if ("layout/item_discover_header_0".equals(tag)) {
            return new ItemDiscoverHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERMAIN: {
          if ("layout/item_discover_main_0".equals(tag)) {
            return new ItemDiscoverMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERVIDEOS: {
          if ("layout/item_discover_videos_0".equals(tag)) {
            return new ItemDiscoverVideosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_videos is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLLOW: {
          if ("layout/item_follow_0".equals(tag)) {
            return new ItemFollowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_follow is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORYOU: {
          if ("layout/item_foryou_0".equals(tag)) {
            return new ItemForyouBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_foryou is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTERESTS: {
          if ("layout/item_interests_0".equals(tag)) {
            return new ItemInterestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_interests is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGES: {
          if ("layout/item_languages_0".equals(tag)) {
            return new ItemLanguagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_languages is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERBOARD: {
          if ("layout/item_leader_board_0".equals(tag)) {
            return new ItemLeaderBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leader_board is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATIONS: {
          if ("layout/item_notifications_0".equals(tag)) {
            return new ItemNotificationsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notifications is invalid. Received: " + tag);
        }
        // "layout/item_videos_grid_0" is contained within "layout/item_profile_videos_grid_0" but
        // is not equal to it. These two grids, numbers 40 and 46, never accept each other's tags.
        case  LAYOUT_ITEMPROFILEVIDEOSGRID: {
          if ("layout/item_profile_videos_grid_0".equals(tag)) {
            return new ItemProfileVideosGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_videos_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRSCGRID: {
          if ("layout/item_rsc_grid_0".equals(tag)) {
            return new ItemRscGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rsc_grid is invalid. Received: " + tag);
        }
        // item_sound_child and item_sound_group, 42 and 43, are separate cases with separate
        // binding classes. Each is picked only by its own resource id and confirmed by its own
        // tag.
        case  LAYOUT_ITEMSOUNDCHILD: {
          if ("layout/item_sound_child_0".equals(tag)) {
            return new ItemSoundChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sound_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUNDGROUP: {
          if ("layout/item_sound_group_0".equals(tag)) {
            return new ItemSoundGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sound_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUNDSEARCH: {
          if ("layout/item_sound_search_0".equals(tag)) {
            return new ItemSoundSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sound_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRENDING: {
          if ("layout/item_trending_0".equals(tag)) {
            return new ItemTrendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trending is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEOSGRID: {
          if ("layout/item_videos_grid_0".equals(tag)) {
            return new ItemVideosGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_videos_grid is invalid. Received: " + tag);
        }
        // Last case, number 47. A new layout needs its own block here with a matching constant,
        // lookup entry, tag key and import.
        case  LAYOUT_VIEWCHATBADGE: {
          if ("layout/view_chat_badge_0".equals(tag)) {
            return new ViewChatBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_badge is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids not in this module's table, since every case above returns or throws.
    // Null tells the caller that this mapper has no binding for that layout.
    return null;
  }

  /**
   * Handles the form that receives several root views for one layout. A null or empty array and
   * any unknown layout give null. For a known layout it only checks that the first view has a tag,
   * throwing if not, and then also returns null, because no case here builds a binding from
   * several views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking null and length 0 first keeps views[0] below from throwing a NullPointerException
    // or ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: an unregistered id gives 0 and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected. The other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets here ends in null, whether or not the layout was known.
    return null;
  }

  /**
   * Reverse lookup from a tag string to an R.layout id. A null tag or a tag not in
   * InnerLayoutIdLookup gives 0, the same not-found value the layout table uses. Example:
   * "layout/item_follow_0" returns R.layout.item_follow, which INTERNAL_LAYOUT_ID_LOOKUP maps to
   * 34.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means InnerLayoutIdLookup is not touched, so its static block need
    // not run for a null tag. The result would be 0 either way, because no null key is stored.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that nested class's static block. Its 47
    // entries are therefore built on the first call, not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check. Returning the map value directly would
    // throw NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding-variable id to its name. Unknown ids, including negatives and anything
   * above 88, give null, because SparseArray.get returns null for an absent key and no default is
   * substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the tag table, the first call here triggers the static block of InnerBrLookup, so
    // the 89 names are built lazily.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this module depends on. A new list holding three new mapper instances
   * is built on every call, so a caller may keep or change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Entries are added in a fixed order and the caller receives them in that order. This mapper
    // does not consult them itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dk.core.DataBinderMapperImpl());
    result.add(new com.dk.recorder.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table for binding variables. Keys run from 0 to 88 without gaps, so each
   * id in that range has exactly one name.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 89 equals the number of puts below, ids 0 through 88.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(89);

    static {
      // Id 0 holds "_all" and ids 1 to 88 hold the other names. A lookup of 41 returns
      // "no_of_comments", while 89 returns null.
      sKeys.put(0, "_all");
      sKeys.put(1, "artistName");
      sKeys.put(2, "audioData");
      sKeys.put(3, "audioPlaying");
      sKeys.put(4, "bio");
      sKeys.put(5, "buttonEnabled");
      sKeys.put(6, "buttonText");
      sKeys.put(7, "callback");
      sKeys.put(8, "checkedButtonText");
      sKeys.put(9, "commentData");
      sKeys.put(10, "commentMessage");
      sKeys.put(11, "currentUser");
      sKeys.put(12, "dataVideoHashtag");
      sKeys.put(13, "durationDone");
      sKeys.put(14, "email");
      sKeys.put(15, "emptyData");
      sKeys.put(16, "emptyDataModel");
      sKeys.put(17, "emptyViewData");
      sKeys.put(18, "fileList");
      sKeys.put(19, "filterModel");
      sKeys.put(20, "firstVideoUrl");
      sKeys.put(21, "followData");
      sKeys.put(22, "followed");
      sKeys.put(23, "followersCount");
      sKeys.put(24, "followingCount");
      sKeys.put(25, "hashtagData");
      sKeys.put(26, "heading");
      sKeys.put(27, "image");
      sKeys.put(28, "instagramProfile");
      sKeys.put(29, "interestData");
      sKeys.put(30, "languageData");
      sKeys.put(31, "like");
      sKeys.put(32, "loaderModel");
      sKeys.put(33, "mainModel");
      sKeys.put(34, "message");
      sKeys.put(35, "modelPostComment");
      sKeys.put(36, "modelPostVideo");
      sKeys.put(37, "modelSearch");
      sKeys.put(38, "name");
      sKeys.put(39, "navigationIcon");
      sKeys.put(40, "noOfLikes");
      sKeys.put(41, "no_of_comments");
      sKeys.put(42, "notificationData");
      sKeys.put(43, "onClickListener");
      sKeys.put(44, "ownProfile");
      sKeys.put(45, "packageManager");
      sKeys.put(46, "param");
      sKeys.put(47, "phone");
      sKeys.put(48, "phoneMode");
      sKeys.put(49, "privateAccess");
      sKeys.put(50, "profilePic");
      sKeys.put(51, "profilePicture");
      sKeys.put(52, "progressValue");
      sKeys.put(53, "recorderModel");
      sKeys.put(54, "recordingParam");
      sKeys.put(55, "recyclerItemClicked");
      sKeys.put(56, "reportModel");
      sKeys.put(57, "reportReason");
      sKeys.put(58, "resolveInfo");
      sKeys.put(59, "saveToAlbum");
      sKeys.put(60, "searchInModel");
      sKeys.put(61, "searchText");
      sKeys.put(62, "selected");
      sKeys.put(63, "shouldPause");
      sKeys.put(64, "showButton");
      sKeys.put(65, "showEmpty");
      sKeys.put(66, "showLoader");
      sKeys.put(67, "showMenuText");
      sKeys.put(68, "showNavigationIcon");
      sKeys.put(69, "showingTimer");
      sKeys.put(70, "signupModel");
      sKeys.put(71, "soundGroup");
      sKeys.put(72, "time");
      sKeys.put(73, "toolbarMenuIcon");
      sKeys.put(74, "toolbarMenuText");
      sKeys.put(75, "toolbarModel");
      sKeys.put(76, "toolbarText");
      sKeys.put(77, "toolbarTextColor");
      sKeys.put(78, "totalLikes");
      sKeys.put(79, "type");
      sKeys.put(80, "user");
      sKeys.put(81, "userData");
      sKeys.put(82, "value");
      sKeys.put(83, "verifyotpModel");
      sKeys.put(84, "videoData");
      sKeys.put(85, "videoPlaying");
      sKeys.put(86, "videoRecording");
      sKeys.put(87, "videosData");
      // 88 is the largest key. A name added to this table would take 89, and the capacity above
      // would no longer equal the count.
      sKeys.put(88, "viewModel");
    }
  }

  /**
   * Holds the tag-string to resource-id table read by getLayoutId. Its 47 keys are exactly the tag
   * strings that getDataBinder accepts, and its values are the same R.layout ids registered in
   * INTERNAL_LAYOUT_ID_LOOKUP. A tag can therefore be turned into a local number in two lookups.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are Strings, so lookups rely on String.equals and hashCode. A tag that differs in case
     * or lacks the "_0" suffix is not found and getLayoutId returns 0.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(47);

    static {
      // Example: "layout/activity_audio_selection_0" maps to R.layout.activity_audio_selection.
      // The layout table maps that id to 1, which selects the first switch case, whose tag check
      // accepts this same string.
      sKeys.put("layout/activity_audio_selection_0", R.layout.activity_audio_selection);
      sKeys.put("layout/activity_followers_0", R.layout.activity_followers);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_leader_board_0", R.layout.activity_leader_board);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_nav_resource_0", R.layout.activity_nav_resource);
      sKeys.put("layout/activity_rising_star_challenge_0", R.layout.activity_rising_star_challenge);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_video_0", R.layout.activity_video);
      sKeys.put("layout/activity_video_list_play_0", R.layout.activity_video_list_play);
      sKeys.put("layout/dialog_comments_0", R.layout.dialog_comments);
      sKeys.put("layout/dialog_report_0", R.layout.dialog_report);
      sKeys.put("layout/dialog_rsc_banner_0", R.layout.dialog_rsc_banner);
      sKeys.put("layout/fragment_birthdate_0", R.layout.fragment_birthdate);
      sKeys.put("layout/fragment_discover_0", R.layout.fragment_discover);
      sKeys.put("layout/fragment_edit_profile_0", R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_edit_profile_data_0", R.layout.fragment_edit_profile_data);
      sKeys.put("layout/fragment_foryou_0", R.layout.fragment_foryou);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_inbox_0", R.layout.fragment_inbox);
      sKeys.put("layout/fragment_interests_generic_0", R.layout.fragment_interests_generic);
      sKeys.put("layout/fragment_login_email_phone_0", R.layout.fragment_login_email_phone);
      sKeys.put("layout/fragment_login_signup_0", R.layout.fragment_login_signup);
      sKeys.put("layout/fragment_otp_verify_0", R.layout.fragment_otp_verify);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_recycler_0", R.layout.fragment_recycler);
      sKeys.put("layout/fragment_trending_0", R.layout.fragment_trending);
      sKeys.put("layout/item_audio_matched_video_0", R.layout.item_audio_matched_video);
      sKeys.put("layout/item_comments_0", R.layout.item_comments);
      sKeys.put("layout/item_discover_header_0", R.layout.item_discover_header);
      sKeys.put("layout/item_discover_main_0", R.layout.item_discover_main);
      sKeys.put("layout/item_discover_videos_0", R.layout.item_discover_videos);
      sKeys.put("layout/item_follow_0", R.layout.item_follow);
      sKeys.put("layout/item_foryou_0", R.layout.item_foryou);
      sKeys.put("layout/item_interests_0", R.layout.item_interests);
      sKeys.put("layout/item_languages_0", R.layout.item_languages);
      sKeys.put("layout/item_leader_board_0", R.layout.item_leader_board);
      sKeys.put("layout/item_notifications_0", R.layout.item_notifications);
      sKeys.put("layout/item_profile_videos_grid_0", R.layout.item_profile_videos_grid);
      sKeys.put("layout/item_rsc_grid_0", R.layout.item_rsc_grid);
      sKeys.put("layout/item_sound_child_0", R.layout.item_sound_child);
      sKeys.put("layout/item_sound_group_0", R.layout.item_sound_group);
      sKeys.put("layout/item_sound_search_0", R.layout.item_sound_search);
      sKeys.put("layout/item_trending_0", R.layout.item_trending);
      sKeys.put("layout/item_videos_grid_0", R.layout.item_videos_grid);
      // Last of the 47 entries. A new layout needs an entry here as well as a constant, a put into
      // INTERNAL_LAYOUT_ID_LOOKUP, a switch case and an import, or the two directions of lookup
      // stop agreeing.
      sKeys.put("layout/view_chat_badge_0", R.layout.view_chat_badge);
    }
  }
}
