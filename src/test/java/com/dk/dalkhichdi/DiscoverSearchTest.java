/*
 * Tests the Discover tab, the search screen and the profile and challenge grids by driving real
 * views and comparing their contents with the same query sent straight to the backend. The static
 * helpers share one pattern. signIn leaves a token in prefs and the user in Room, and tab switches
 * the bottom navigation and returns the shown fragment. row lays out a RecyclerView at 1080 by
 * 1920 so a position has a view, and play opens the list player from a captured intent and returns
 * the texts of its current page. After each tap, the test reads the next started activity from the
 * application shadow and feeds that intent to the next screen.
 */
package com.dk.dalkhichdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;
import com.dk.core.MyApplication;
import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.database.PrefsManager;
import com.dk.dalkhichdi.ui.challenge.RisingStarChallengeActivity;
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity;
import com.dk.dalkhichdi.ui.home.HomeActivity;
import com.dk.dalkhichdi.ui.search.SearchActivity;
import com.dk.dalkhichdi.ui.video.VideoListPlayActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverSearchTest {

  /** What the OTP login leaves behind (the token in the prefs, the user row in Room) on a device. */
  static JsonObject signIn(String phone) throws Exception {
    // The device setup runs before the login. The login response supplies both the token, in its
    // authorization field, and the user JSON that goes into prefs and Room.
    Application app = device();
    JsonObject r = Host.login(phone);
    JsonObject user = r.getAsJsonObject("body").getAsJsonObject("user");
    PrefsManager.Companion.with(app).save("pref_access_token", r.get("authorization").getAsString());
    ((MyApplication) app).getDbHelper().userDao().insertUser(new Gson().fromJson(user, User.class));
    // The token is added to the returned user JSON, so callers read both _id and token from one
    // object.
    user.addProperty("token", r.get("authorization").getAsString());
    return user;
  }

  static Application device() {
    Host.device();
    return ApplicationProvider.getApplicationContext();
  }

  static Fragment tab(HomeActivity home, int item) {
    ((BottomNavigationView) home.findViewById(R.id.tabHome)).setSelectedItemId(item);
    // Idles so the navigation commits the new fragment before it is looked up.
    Host.idle();
    Fragment host = home.getSupportFragmentManager().findFragmentById(R.id.fragNavHost);
    // The tab's fragment is the primary navigation fragment of the nav host's child manager, not a
    // direct child of the activity's manager.
    return host.getChildFragmentManager().getPrimaryNavigationFragment();
  }

  static View row(RecyclerView rv, int position) {
    // Exact 1080 by 1920 specs make the list lay out real rows. A position off screen or past the
    // last item gives null from findViewByPosition.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 1920);
    return rv.getLayoutManager().findViewByPosition(position);
  }

  static String texts(View v) {
    // Joins the visible texts depth-first, each followed by '|'. For example, a row with a name
    // and a caption gives "name|caption|", and hidden subtrees add nothing.
    if (v.getVisibility() != View.VISIBLE) return "";
    StringBuilder b = new StringBuilder();
    if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
    return b.toString();
  }

  /** Opens the list player with the intent a grid gave and returns the texts of the page it shows. */
  static String play(Intent intent, int pages) {
    VideoListPlayActivity player = Robolectric.buildActivity(VideoListPlayActivity.class, intent).setup().get();
    ViewPager2 pager = player.findViewById(R.id.vpVideos);
    Host.waitFor(() -> pager.getAdapter().getItemCount() > 0);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // the jump to POSITION
    // The page count must equal the backend list size passed in as pages. The current page must be
    // the POSITION extra, or 0 when the intent has none.
    assertEquals(pages, pager.getAdapter().getItemCount());
    assertEquals(intent.getIntExtra("POSITION", 0), pager.getCurrentItem());
    // ViewPager2 keeps its pages in an inner RecyclerView at child 0, so row finds the current
    // page's view there.
    return texts(row((RecyclerView) pager.getChildAt(0), pager.getCurrentItem()));
  }

  static JsonArray data(String path) throws Exception {
    return Host.call("GET", path, null, null).getAsJsonObject("body").getAsJsonArray("data");
  }

  /** The caption of the video with this content_id in a backend list. */
  static String caption(JsonArray list, String contentId) {
    // A linear scan by content_id. With no match it returns null, and a later contains(null) then
    // throws NullPointerException.
    for (int i = 0; i < list.size(); i++)
      if (list.get(i).getAsJsonObject().get("content_id").getAsString().equals(contentId))
        return list.get(i).getAsJsonObject().get("caption").getAsString();
    return null;
  }

  @Test
  public void discoverShowsHashtagSectionsWhoseVideosOpenTheListPlayerAndWhoseTagOpensSearch() throws Exception {
    Host.start();
    Application app = ApplicationProvider.getApplicationContext();
    signIn("+919700090001");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    Fragment discover = tab(home, R.id.discoverFragment);
    RecyclerView rv = discover.getView().findViewById(R.id.rvGeneric);
    Host.waitFor(() -> rv.getAdapter().getItemCount() > 0);

    // hashtags/videos is fetched without a token. Its section count must equal the Discover list's
    // row count, and section 0 must come first on both sides.
    JsonArray sections = data("hashtags/videos");
    assertEquals(sections.size(), rv.getAdapter().getItemCount());
    JsonObject first = sections.get(0).getAsJsonObject();
    String tag = first.get("hash_tag").getAsString();
    View section = row(rv, 0);
    assertEquals(tag, ((TextView) section.findViewById(R.id.tvDiscoverHeading)).getText().toString());
    RecyclerView strip = section.findViewById(R.id.rvDiscoverVideos);
    assertEquals(first.getAsJsonArray("used_in_video_contents").size(), strip.getAdapter().getItemCount());

    // Taps the second video of the first section, index 1, and its video_id is looked up below in
    // the same backend section.
    row(strip, 1).performClick();
    Intent player = shadowOf(app).getNextStartedActivity();
    assertEquals(VideoListPlayActivity.class.getName(), player.getComponent().getClassName());
    assertEquals("DiscoverActivity", player.getStringExtra("ACTIVITY_TYPE"));
    assertEquals(tag, player.getStringExtra("searchKey"));
    String videoId = first.getAsJsonArray("used_in_video_contents").get(1).getAsJsonObject().get("video_id").getAsString();
    // The player must show the backend's tagged list for this tag, so the page count is that
    // list's size and the current page must contain the tapped video's caption.
    JsonArray tagged = data("videocontent/discovervideos2?limit=20&current_page=1&search_key=" + tag);
    assertTrue(play(player, tagged.size()).contains(caption(tagged, videoId)));

    // Tapping the hash count opens search over video content, keyed by the section's tag.
    section.findViewById(R.id.tvHashCount).performClick();
    Intent search = shadowOf(app).getNextStartedActivity();
    assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
    assertEquals("VideoContent", search.getStringExtra("extra_screen_nav"));
    assertEquals(tag, search.getStringExtra("searchKey"));
  }

  @Test
  public void searchFindsUsersVideosAndSoundsAndAnEmptyKeySearchesNothing() throws Exception {
    Host.start();
    Application app = ApplicationProvider.getApplicationContext();
    // The first user is named so that a user search finds exactly one match. The second signIn
    // then saves its own token under the same prefs key, and the screens below use that later
    // session.
    JsonObject other = signIn("+919700090002");
    Host.call("PUT", "auth/user/profile", other.get("token").getAsString(),
        "{\"name\":\"Nirmala Ninefold\",\"username\":\"nirmala_nine\"}");
    signIn("+919700090003");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    Fragment discover = tab(home, R.id.discoverFragment);
    discover.getView().findViewById(R.id.svSearch).performClick();
    Intent open = shadowOf(app).getNextStartedActivity();
    assertEquals(SearchActivity.class.getName(), open.getComponent().getClassName());

    // Search is built from the intent that Discover started, so it gets the same extras it would
    // on a device.
    SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
    SearchView box = search.findViewById(R.id.svSearch);
    RecyclerView rv = search.findViewById(R.id.rvGeneric);
    TextView message = search.findViewById(R.id.tvMessage);
    Host.idle();
    // Before any query, the message asks the user to type text.
    assertEquals(search.getString(R.string.type_text_in_search), message.getText().toString());

    box.setQuery("nirmala", false); // users are the first tab
    Host.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    assertEquals(1, rv.getAdapter().getItemCount());
    View user = row(rv, 0);
    assertTrue(texts(user).contains("Nirmala Ninefold"));
    // Tapping the avatar opens the common fragment host with the other user's JSON, which contains
    // their _id.
    user.findViewById(R.id.ivProfilePic).performClick();
    Intent profile = shadowOf(app).getNextStartedActivity();
    assertEquals(FragmentNavCommonActivity.class.getName(), profile.getComponent().getClassName());
    assertTrue(profile.getStringExtra("extra_other_user").contains(other.get("_id").getAsString()));

    box.setQuery("bollywood", false); // a genre of two sounds
    // After the switch to the audio tab, the current key must be searched again there. The row
    // count must equal the backend's AudioTrack result for the same key.
    search.findViewById(R.id.rbAudio).performClick();
    Host.waitFor(() -> texts(rv).contains("Dhol Nights"));
    assertEquals(data("searchwithuserid?search_in_model=AudioTrack&search_key=bollywood").size(), rv.getAdapter().getItemCount());
    // A key that matches nothing shows no_data_found and leaves the list empty.
    box.setQuery("qwzx", false);
    Host.waitFor(message::isShown);
    assertEquals(search.getString(R.string.no_data_found), message.getText().toString());
    assertEquals(0, rv.getAdapter().getItemCount());

    box.setQuery("chai", false);
    search.findViewById(R.id.rbVideo).performClick();
    JsonArray videos = data("searchwithuserid?search_in_model=VideoContent&search_key=chai");
    // Waits until the count matches and the layout manager is no longer exactly
    // LinearLayoutManager. The exact class check lets a subclass such as GridLayoutManager pass,
    // which marks the switch to the video grid.
    Host.waitFor(() -> rv.getAdapter().getItemCount() == videos.size() && rv.getLayoutManager().getClass() != androidx.recyclerview.widget.LinearLayoutManager.class);
    row(rv, 0).performClick();
    Intent player = shadowOf(app).getNextStartedActivity();
    // The player intent carries the search origin and the key, so the player can reload the same
    // list the grid showed.
    assertEquals("SearchActivity", player.getStringExtra("ACTIVITY_TYPE"));
    assertEquals("chai", player.getStringExtra("searchKey"));
    assertTrue(play(player, videos.size()).contains(videos.get(0).getAsJsonObject().get("caption").getAsString()));

    // A key of only spaces counts as empty: the list clears and the prompt text returns, not
    // no_data_found.
    box.setQuery("  ", false);
    Host.waitFor(() -> rv.getAdapter().getItemCount() == 0);
    assertEquals(0, rv.getAdapter().getItemCount());
    assertEquals(View.VISIBLE, message.getVisibility());
    assertEquals(search.getString(R.string.type_text_in_search), message.getText().toString());
  }

  /** Tapping item 1 of a grid opens the list player at that video, in the list the backend gives for the same query. */
  static void playsItem1(RecyclerView grid, String type, String listPath) throws Exception {
    // Needs more than one item, because item 1 is tapped.
    Host.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 1);
    row(grid, 1).performClick();
    Intent intent = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
    assertEquals(type, intent.getStringExtra("ACTIVITY_TYPE"));
    // The tapped video's content_id comes from the intent's JSON, not from the grid, so the player
    // page is matched against the backend list by that id.
    String tapped = new Gson().fromJson(intent.getStringExtra("extra_video_data"), JsonObject.class).get("content_id").getAsString();
    JsonArray list = data(listPath + "&limit=20&current_page=1");
    // type is also the assertion message, so a failure names the grid it came from.
    assertTrue(type, play(intent, list.size()).contains(caption(list, tapped)));
  }

  @Test
  public void profileLikedPrivateAndChallengeGridsOpenTheListPlayerAtTheTappedVideo() throws Exception {
    Host.start();
    Application app = ApplicationProvider.getApplicationContext();
    JsonObject me = signIn("+919700090004");
    String token = me.get("token").getAsString(), id = me.get("_id").getAsString();
    // Likes v6 and v7, so the liked grid has two items, which is enough to tap item 1.
    Host.call("POST", "videocontent/like", token, "{\"content_id\":\"v6\",\"like\":true}");
    Host.call("POST", "videocontent/like", token, "{\"content_id\":\"v7\",\"like\":true}");
    // Two drafts are posted with is_private true and two public posts with false, so the private
    // grid and the own-videos grid each hold at least two items. The boolean is concatenated into
    // the JSON as true or false.
    for (String caption : new String[] {"draft one", "draft two", "posted one", "posted two"})
      Host.call("POST", "videocontent", token, "{\"content_url\":\"http://127.0.0.1/media/grid_clip.mp4\",\"caption\":\"" + caption + "\",\"is_private\":" + caption.startsWith("draft") + "}");
    // the constants the splash screen stored
    PrefsManager.Companion.with(app).save("pref_constants", Host.call("GET", "constants", null, null).getAsJsonObject("body").get("data").toString());
    // Here the constants are stored as the raw JSON string, not converted to a DataConstants
    // object as in ChallengeTest.
    HomeActivity home = ProfileTest.openProfileTab();

    // Grid tabs 0, 1 and 2 hold own, liked and private videos, and each listPath is the backend
    // query whose list the player must show.
    playsItem1(ProfileTest.grid(home, 0), "ProfileVideosFragment", "videocontent/profilevideos?user_id=" + id);
    playsItem1(ProfileTest.grid(home, 1), "ProfileLikeVideosFragment", "auth/user/profile/favoritevideostab_data?user_id=" + id);
    playsItem1(ProfileTest.grid(home, 2), "ProfilePrivateVideosFragment", "auth/user/profile/myprivatevideostab_data?user_id=" + id);
    RisingStarChallengeActivity challenge = Robolectric.buildActivity(RisingStarChallengeActivity.class).setup().get();
    // The challenge grid is checked against the challenge tab list for ch1.
    playsItem1(challenge.findViewById(R.id.recyclerView), "ChallangeActivity", "videocontent/challangetabvideos?challange_id=ch1");
  }
}
