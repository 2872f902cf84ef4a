package com.dk.dalkhichdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.dk.core.MyApplication;
import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.data.apimodels.videos.DataVideos;
import com.dk.core.data.apimodels.videos.PostedBy;
import com.dk.core.database.PrefsManager;
import com.dk.dalkhichdi.ui.follow.FollowActivity;
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity;
import com.dk.dalkhichdi.ui.generic.GenericFragmentPagerAdapter;
import com.dk.dalkhichdi.ui.home.HomeActivity;
import com.dk.dalkhichdi.ui.video.VideoListPlayActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

  // ---------------------------------------------------------------- set-up

  /** A new backend user with a date of birth, a name and a username; returns its token. */
  private static String signUp(String phone, String name, String username) throws Exception {
    String token = Host.login(phone).get("authorization").getAsString();
    Host.call("PUT", "auth/user/dob", token, "{\"dob\":\"1995-04-12\"}");
    Host.call("PUT", "auth/user/profile", token, "{\"name\":\"" + name + "\"}");
    Host.call("PUT", "auth/user/username", token, "{\"username\":\"" + username + "\"}");
    return token;
  }

  private static JsonObject me(String token) throws Exception {
    return Host.call("GET", "auth/user", token, null).getAsJsonObject("body").getAsJsonObject("userDetails");
  }

  private static String id(String token) throws Exception {
    return me(token).get("_id").getAsString();
  }

  /** What the app's login leaves behind: the token in prefs and the user row in Room. */
  private static User signIn(String token) throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    PrefsManager.Companion.with(app).save("pref_access_token", token);
    User user = new Gson().fromJson(me(token), User.class);
    ((MyApplication) app).getDbHelper().userDao().insertUser(user);
    return user;
  }

  /** Posts a video for the user; returns its content id. */
  private static String post(String token, String caption, boolean isPrivate) throws Exception {
    Host.call("POST", "videocontent", token, "{\"content_url\":\"" + Host.start().baseUrl() + "../../media/" + caption
        + ".mp4\",\"video_cover_url\":\"" + Host.start().baseUrl() + "../../media/" + caption + ".png\",\"caption\":\""
        + caption + "\",\"is_private\":" + isPrivate + "}");
    JsonArray posted = tab(token, isPrivate ? "myprivatevideostab" : "postedvideostab", id(token));
    return posted.get(0).getAsJsonObject().get("content_id").getAsString();
  }

  private static JsonArray tab(String token, String tab, String userId) throws Exception {
    JsonObject details = Host.call("GET", "auth/user/profile/" + tab + "?limit=10&current_page=1&user_id=" + userId, token, null)
        .getAsJsonObject("body").getAsJsonObject("userDetails");
    String key = tab.startsWith("posted") ? "videos_posted" : tab.startsWith("favorite") ? "videos_liked" : "videos_private";
    return details.getAsJsonArray(key);
  }

  private static JsonArray friends(String token, String tab) throws Exception {
    JsonObject details = Host.call("GET", "auth/user/friends?limit=20&current_page=1&tab_clicked=" + tab, token, null)
        .getAsJsonObject("body").getAsJsonObject("userDetails");
    return details.getAsJsonArray(tab);
  }

  /** What the device gives every process: Firebase started by its provider and an ANDROID_ID. */
  private static void device() {
    Host.firebase();
    Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(),
        Settings.Secure.ANDROID_ID, "a10d0e5f00c0ffee");
  }

  /** HomeActivity with its bottom tab "profile" chosen. */
  private static HomeActivity openProfileTab() {
    device();
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    Host.idle();
    home.findViewById(R.id.profileFragment).performClick();
    Host.waitFor(() -> pager(home) != null && pager(home).getAdapter() != null);
    return home;
  }

  private static ViewPager pager(Activity a) {
    return a.findViewById(R.id.vpProfile);
  }

  /** The grid of the profile pager's page i (0 posted, 1 liked, 2 private), shown first. */
  private static RecyclerView grid(Activity a, int i) {
    pager(a).setCurrentItem(i, false);
    Host.idle();
    Fragment f = ((GenericFragmentPagerAdapter) pager(a).getAdapter()).getItem(i);
    return f.getView().findViewById(R.id.rvGeneric);
  }

  private static int count(RecyclerView rv) {
    return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
  }

  private static void until(BooleanSupplier c) {
    Host.waitFor(c);
    assertTrue(c.getAsBoolean());
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** The latest dialog (framework or appcompat) shown. */
  private static Dialog dialog() {
    return ShadowDialog.getLatestDialog();
  }

  private static String message(Dialog d) {
    return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
  }

  private static void positive(Dialog d) {
    d.findViewById(android.R.id.button1).performClick();
    Host.idle();
  }

  private static Intent next(Activity a) {
    return shadowOf(a).getNextStartedActivity();
  }

  private static <T extends Activity> T start(Class<T> cls, Intent intent) {
    T a = Robolectric.buildActivity(cls, intent).setup().get();
    Host.idle();
    return a;
  }

  // ---------------------------------------------------------------- J27, J29, J30

  @Test
  public void ownProfileShowsCountsPostedLikedPrivateAndDrafts() throws Exception {
    String other = signUp("+919700100002", "Other Ten", "other_ten_a");
    String liked = post(other, "liked10a", false);
    String token = signUp("+919700100001", "Asha Ten", "asha_ten");
    post(token, "first10", false);
    post(token, "second10", false);
    post(token, "hidden10", true);
    Host.call("POST", "videocontent/like", token, "{\"content_id\":\"" + liked + "\",\"like\":true}");
    Host.call("POST", "auth/user/follow", token, "{\"user_id\":\"" + id(other) + "\"}");
    User user = signIn(token);
    DataVideos draft = new DataVideos();
    draft.set_id(user.getId() + "_draft10.mp4");
    draft.setCaption("draft10");
    draft.setStatus(2);
    draft.setPosted_by(new PostedBy());
    draft.getPosted_by().setDraftData(user);
    ((MyApplication) ApplicationProvider.getApplicationContext()).getDbHelper().videosDao().insertVideo(draft);

    HomeActivity home = openProfileTab();
    until(() -> text(home, R.id.tvUserName).contains("asha_ten"));
    assertEquals(getString(R.string.edit_profile), text(home, R.id.tvEditProfile));
    assertEquals(getString(R.string.tap_to_add_bio), text(home, R.id.tvBio));
    RecyclerView posted = grid(home, 0);
    until(() -> count(posted) == 2);
    until(() -> "1".equals(((TextView) ((android.view.ViewGroup) home.findViewById(R.id.llFollowing)).getChildAt(0)).getText().toString()));
    RecyclerView likedGrid = grid(home, 1);
    until(() -> count(likedGrid) == 1);
    RecyclerView privateGrid = grid(home, 2);
    until(() -> count(privateGrid) == 2); // the private video and the draft

    // an active video opens the list player; a draft is still processing
    posted.findViewHolderForAdapterPosition(0).itemView.performClick();
    Intent play = next(home);
    assertEquals(VideoListPlayActivity.class.getName(), play.getComponent().getClassName());
    assertEquals("ProfileVideosFragment", play.getStringExtra("ACTIVITY_TYPE"));
    grid(home, 2).findViewHolderForAdapterPosition(0).itemView.performClick();
    assertEquals("Video is Processing it will be live once processed.", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void deleteOwnVideoFromPostedTab() throws Exception {
    String token = signUp("+919700100011", "Del Ten", "del_ten");
    post(token, "gone10", false);
    signIn(token);
    HomeActivity home = openProfileTab();
    RecyclerView posted = grid(home, 0);
    until(() -> count(posted) == 1);

    posted.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.trashImageView).performClick();
    Dialog confirm = dialog();
    assertEquals(getString(R.string.sure_video_del), message(confirm));
    positive(confirm);
    assertEquals(0, count(posted));
    until(() -> "Video deleted successfully".equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(0, tab(token, "postedvideostab", id(token)).size());
  }

  @Test
  public void unfavouriteFromLikedTab() throws Exception {
    String other = signUp("+919700100021", "Fav Other", "fav_other10");
    String vid = post(other, "fav10", false);
    String token = signUp("+919700100022", "Fav Ten", "fav_ten");
    Host.call("POST", "videocontent/like", token, "{\"content_id\":\"" + vid + "\",\"like\":true}");
    signIn(token);
    HomeActivity home = openProfileTab();
    RecyclerView liked = grid(home, 1);
    until(() -> count(liked) == 1);

    liked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.trashImageView).performClick();
    Dialog confirm = dialog();
    assertEquals("Do you want to remove this from favorite?", message(confirm));
    positive(confirm);
    assertEquals(0, count(liked));
    String me = id(token);
    until(() -> {
      try {
        return tab(token, "favoritevideostab", me).size() == 0;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
  }

  private static String getString(int id) {
    return ApplicationProvider.getApplicationContext().getString(id);
  }
}
