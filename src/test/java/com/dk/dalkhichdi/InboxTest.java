package com.dk.dalkhichdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.dk.core.MyApplication;
import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.database.PrefsManager;
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity;
import com.dk.dalkhichdi.ui.home.HomeActivity;
import com.dk.dalkhichdi.ui.loginsignup.LoginSignupActivity;
import com.dk.dalkhichdi.ui.video.VideoPlayActivity;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InboxTest {

  /**
   * Reads the authorization header that Host.call copied from the login/otp reply; Gson's
   * getAsString throws if that header was absent and stored as JSON null.
   */
  static String token(JsonObject login) {
    return login.get("authorization").getAsString();
  }

  /**
   * The new account's id, from the body.user._id of the login/otp reply.
   */
  static String id(JsonObject login) {
    return login.getAsJsonObject("body").getAsJsonObject("user").get("_id").getAsString();
  }

  @Test
  public void badgeCountsUnreadAndTheInboxListsLikesCommentsAndFollows() throws Exception {
    Host.start();
    Application app = ApplicationProvider.getApplicationContext();
    // Each distinct phone number signs up its own account, so owner, fan and follower are three
    // separate users.
    JsonObject owner = Host.login("+919700110001"), fan = Host.login("+919700110002"), follower = Host.login("+919700110003");
    Host.call("POST", "videocontent", token(owner), "{\"content_url\":\"http://127.0.0.1/media/inbox_clip.mp4\",\"caption\":\"Inbox clip\"}");
    // The owner has posted only the one clip in this test, so entry 0 of their profile videos is
    // that clip.
    String video = Host.call("GET", "videocontent/profilevideos?user_id=" + id(owner), null, null)
        .getAsJsonObject("body").getAsJsonArray("data").get(0).getAsJsonObject().get("content_id").getAsString();
    // The like, the comment and the follow are three events for the owner, which is why the badge
    // must read "3".
    Host.call("POST", "videocontent/like", token(fan), "{\"content_id\":\"" + video + "\",\"like\":true}");
    Host.call("POST", "videocontent/comment", token(fan), "{\"video_content_id\":\"" + video + "\",\"comment_message\":\"nice one\"}");
    Host.call("POST", "auth/user/follow", token(follower), "{\"user_id\":\"" + id(owner) + "\"}");

    DiscoverSearchTest.signIn("+919700110001");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    TextView badge = home.findViewById(R.id.notificationBadge);
    // waitFor gives up silently after about 300 polls of 50 ms, so a timeout shows up as the
    // assertion below failing.
    Host.waitFor(() -> badge.getVisibility() == View.VISIBLE);
    assertEquals("3", badge.getText().toString());

    Fragment inbox = DiscoverSearchTest.tab(home, R.id.inboxFragment);
    // Opening the inbox tab is expected to hide the badge.
    assertEquals(View.GONE, badge.getVisibility());
    RecyclerView rv = inbox.getView().findViewById(R.id.rvGeneric);
    Host.waitFor(() -> rv.getAdapter().getItemCount() == 3);
    assertEquals(3, rv.getAdapter().getItemCount());
    // Rows are newest first: the follow came last, so it is row 0 and still carries the "new"
    // label, then the comment, then the like.
    String follow = DiscoverSearchTest.texts(DiscoverSearchTest.row(rv, 0));
    assertTrue(follow, follow.contains("started following you"));
    assertTrue(follow, follow.contains(home.getString(R.string.new_text)));
    assertTrue(DiscoverSearchTest.texts(DiscoverSearchTest.row(rv, 1)).contains("commented: nice one"));
    assertTrue(DiscoverSearchTest.texts(DiscoverSearchTest.row(rv, 2)).contains("liked your video"));
    // After the inbox is loaded the backend reports zero unread, so the screen marks the
    // notifications read on the server as well.
    assertEquals(0, Host.call("GET", "auth/user/notifications/count", token(owner), null)
        .getAsJsonObject("body").get("count").getAsInt());

    // A follow row leads to the follower's profile; a like row leads to the player, with the
    // video's data in the extra.
    DiscoverSearchTest.row(rv, 0).performClick();
    Intent profile = shadowOf(app).getNextStartedActivity();
    assertEquals(FragmentNavCommonActivity.class.getName(), profile.getComponent().getClassName());
    assertTrue(profile.getStringExtra("extra_other_user").contains(id(follower)));
    DiscoverSearchTest.row(rv, 2).performClick();
    Intent player = shadowOf(app).getNextStartedActivity();
    assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
    assertTrue(player.getStringExtra("extra_video_data").contains(video));
  }

  @Test
  public void aRefusedTokenShowsNoBadgeAndAnEmptyInbox() throws Exception {
    Host.start();
    Application app = ApplicationProvider.getApplicationContext();
    DiscoverSearchTest.signIn("+919700110004");
    // Replaces the stored access token with one the backend refuses, so every authorized request
    // fails.
    PrefsManager.Companion.with(app).save("pref_access_token", "dk.expired");
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    Fragment inbox = DiscoverSearchTest.tab(home, R.id.inboxFragment);
    TextView message = inbox.getView().findViewById(R.id.tvMessage);
    // Waits for both visibility and non-empty text, so the check does not read the view before it
    // is filled.
    Host.waitFor(() -> message.getVisibility() == View.VISIBLE && message.getText().length() > 0);
    assertEquals(home.getString(R.string.no_message_in_inbox), message.getText().toString());
    assertEquals(View.GONE, home.findViewById(R.id.notificationBadge).getVisibility());
    assertEquals(0, ((RecyclerView) inbox.getView().findViewById(R.id.rvGeneric)).getAdapter().getItemCount());
  }

  @Test
  public void aGuestSeesTheLoginPromptAndNoBadge() {
    Host.start();
    // No phone sign-in here; the empty User inserted below is the only user record the app sees.
    Application app = DiscoverSearchTest.device();
    ((MyApplication) app).getDbHelper().userDao().insertUser(new User()); // what skipping the interests leaves
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    Fragment inbox = DiscoverSearchTest.tab(home, R.id.inboxFragment);
    TextView message = inbox.getView().findViewById(R.id.tvMessage);
    Host.waitFor(() -> message.getText().length() > 0);
    assertEquals(home.getString(R.string.message_will_appear), message.getText().toString());
    assertEquals(View.GONE, home.findViewById(R.id.notificationBadge).getVisibility());
    // For a guest, the inbox's login button must start the login and signup screen.
    inbox.getView().findViewById(R.id.btnLogin).performClick();
    assertEquals(LoginSignupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }
}
