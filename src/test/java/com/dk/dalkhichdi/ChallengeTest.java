/*
 * Tests the Rising Star challenge and leaderboard screens by comparing what their views show with
 * the backend's own answers to the same queries. The helpers seed state first: postEntry posts a
 * challenge video for a user, and storeConstants saves the constants under pref_constants. Both
 * run before the activity under test is built. Each test then checks the screen's texts and list
 * size, measures and lays out the list so its rows exist, and clicks rows or buttons. Each click
 * is checked through the intent and extras that the application shadow recorded.
 */
package com.dk.dalkhichdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.dk.core.data.apimodels.challenge.ChallengeData;
import com.dk.core.data.apimodels.constants.DataConstants;
import com.dk.core.database.PrefsManager;
import com.dk.dalkhichdi.ui.challenge.RisingStarChallengeActivity;
import com.dk.dalkhichdi.ui.challenge.adapter.ChallengeGridAdapter;
import com.dk.dalkhichdi.ui.leaderboard.LeaderBoardActivity;
import com.dk.dalkhichdi.ui.video.VideoListPlayActivity;
import com.dk.dalkhichdi.ui.video.VideoPlayActivity;
import com.facebook.internal.FacebookInitProvider;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

  /** The constants as the splash screen stores them. */
  static void storeConstants() throws Exception {
    // Fetches the constants without a token and stores them, converted to DataConstants, under
    // pref_constants. Callers run it before building a challenge or leaderboard activity.
    JsonObject data = Host.call("GET", "constants", null, null).getAsJsonObject("body").getAsJsonObject("data");
    PrefsManager.Companion.with(ApplicationProvider.getApplicationContext()).save("pref_constants", new Gson().fromJson(data, DataConstants.class));
  }

  /** Posts a Rising Star entry for the user; returns its content_id. */
  static String postEntry(String token, String caption) throws Exception {
    // Cuts a trailing /api/v1 or /api/v1/ off the API base, leaving the server root that the media
    // paths below are appended to.
    String base = Host.start().baseUrl().replaceAll("/api/v1/?$", "");
    // The JSON is built by concatenation, so the caption must contain no double quote. The entry
    // joins challenge ch1 with sound s1, the sound that the participate check later expects in the
    // recorder's audio extra.
    Host.call("POST", "videocontent", token, "{\"content_url\":\"" + base + "/media/challenge_entry.mp4\",\"video_cover_url\":\""
        + base + "/media/challenge_entry.jpg\",\"caption\":\"" + caption + " #RisingStar\",\"challange_id\":\"ch1\",\"audio\":\"s1\"}");
    String userId = Host.call("GET", "auth/user", token, null).getAsJsonObject("body").getAsJsonObject("userDetails").get("_id").getAsString();
    // Takes the first of the user's profile videos as the new entry. This relies on the caller
    // being a freshly signed-in user with no other posts.
    return Host.call("GET", "videocontent/profilevideos?user_id=" + userId, token, null).getAsJsonObject("body")
        .getAsJsonArray("data").get(0).getAsJsonObject().get("content_id").getAsString();
  }

  /**
   * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id is
   * not in the activity's layout.
   */
  private static String text(android.app.Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  @Test
  public void challengeShowsItsDetailsAndEntries_participateOpensTheRecorderWithItsSound() throws Exception {
    Host.start();
    Application app = ApplicationProvider.getApplicationContext();
    // Each test signs in with its own phone number, so its entries and likes stay apart from the
    // other tests' users.
    JsonObject me = SoundTest.signIn("+919701300001");
    String token = me.get("token").getAsString();
    String entry = postEntry(token, "Thirteen dance");
    storeConstants();

    RisingStarChallengeActivity challenge = Robolectric.buildActivity(RisingStarChallengeActivity.class).setup().get();
    RecyclerView grid = challenge.findViewById(R.id.recyclerView);
    // The header texts are read only after the grid's adapter is set, which the test uses as the
    // sign that the challenge has loaded.
    Host.waitFor(() -> grid.getAdapter() != null);
    assertEquals("Rising Star", text(challenge, R.id.tvTitle));
    assertTrue(text(challenge, R.id.tvDescp).contains("#RisingStar"));
    // Idles again before reading tvDays, which must no longer show the zero value 00.
    Host.idle();
    assertNotEquals("00", text(challenge, R.id.tvDays));
    // The backend's entry list for ch1, with a limit large enough to return every entry. Its size
    // is the row count the grid must match, and its text must contain the new entry's content_id.
    JsonArray entries = Host.call("GET", "auth/user/profile/postedvideoschallange?challange_id=ch1&current_page=1&limit=10000", token, null)
        .getAsJsonObject("body").getAsJsonObject("userDetails").getAsJsonArray("videos_posted");
    assertEquals(entries.size(), grid.getAdapter().getItemCount());
    assertTrue(entries.toString().contains(entry));
    // Item 0 of the grid and of the backend list must name the same poster, so the grid keeps the
    // backend's order at least for the first entry.
    ChallengeData shown = ((ChallengeGridAdapter) grid.getAdapter()).getVideosList().get(0);
    assertEquals(entries.get(0).getAsJsonObject().getAsJsonObject("posted_by").get("user_id").getAsString(),
        shown.getPosted_by().getString("user_id"));

    // A RecyclerView creates no child views until it is measured and laid out; a 1080 by 1920 box
    // gives getChildAt(0) a row to click.
    grid.measure(0, 0);
    grid.layout(0, 0, 1080, 1920);
    // The first row must open the list player as ChallangeActivity at POSITION 0, the tapped
    // index, with -1 as the default that would show a missing extra.
    grid.getChildAt(0).performClick();
    Intent list = shadowOf(app).getNextStartedActivity();
    assertEquals(VideoListPlayActivity.class.getName(), list.getComponent().getClassName());
    assertEquals("ChallangeActivity", list.getStringExtra("ACTIVITY_TYPE"));
    assertEquals(0, list.getIntExtra("POSITION", -1));

    challenge.findViewById(R.id.leaderBoardImg).performClick();
    assertEquals(LeaderBoardActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

    // Participate starts the recorder only after some further work, so the test waits for a
    // started activity instead of reading the queue at once.
    challenge.findViewById(R.id.tvContest).performClick();
    Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent recorder = shadowOf(app).getNextStartedActivity();
    // The recorder is matched by its class name as a string and must carry mGop 250 and the
    // challenge's sound as JSON in extra_audio_data.
    assertEquals("com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity", recorder.getComponent().getClassName());
    assertEquals(250, recorder.getIntExtra("mGop", 0));
    JsonObject audio = new Gson().fromJson(recorder.getStringExtra("extra_audio_data"), JsonObject.class);
    assertEquals("Rising Star Theme", audio.get("audio_title").getAsString());
    assertEquals("s1", audio.get("_id").getAsString());
    assertTrue(audio.get("audio_url").getAsString().endsWith("SavedAudio/rising_star_theme.mp3"));
    // The sound's url is a local path ending in SavedAudio/rising_star_theme.mp3, and that file
    // must exist, so the sound is on disk before the recorder opens.
    assertTrue(new java.io.File(audio.get("audio_url").getAsString()).exists());
  }

  @Test
  public void withoutLoginParticipateOnlyShowsTheChallengeMessage() throws Exception {
    Host.start();
    Application app = ApplicationProvider.getApplicationContext();
    // a device creates the manifest's providers at start; Robolectric leaves that to the test
    Robolectric.setupContentProvider(FacebookInitProvider.class, app.getPackageName() + ".FacebookInitProvider");
    storeConstants();
    RisingStarChallengeActivity challenge = Robolectric.buildActivity(RisingStarChallengeActivity.class).setup().get();
    RecyclerView grid = challenge.findViewById(R.id.recyclerView);
    Host.waitFor(() -> grid.getAdapter() != null);

    // No user is signed in here, so the tap must show only the login toast. The null check below
    // proves that no activity was queued.
    challenge.findViewById(R.id.tvContest).performClick();
    Host.idle();
    assertEquals("Please log in to take part in the challenge", ShadowToast.getTextOfLatestToast());
    assertEquals(null, shadowOf(app).getNextStartedActivity());
  }

  @Test
  public void leaderBoardRanksEntriesByLikes_aRankedVideoOpensInThePlayer() throws Exception {
    Host.start();
    Application app = ApplicationProvider.getApplicationContext();
    JsonObject me = SoundTest.signIn("+919701300002");
    String token = me.get("token").getAsString();
    // Gives the user a known name, which the rank card must show.
    Host.call("PUT", "auth/user/profile", token, "{\"name\":\"Thirteen Star\"}");
    String entry = postEntry(token, "Thirteen top");
    // Five other users, for i from 3 to 7, each like the entry once, so this user's points come to
    // 5, as asserted below.
    for (int i = 3; i <= 7; i++) {
      String fan = Host.login("+91970130000" + i).get("authorization").getAsString();
      Host.call("POST", "videocontent/like", fan, "{\"content_id\":\"" + entry + "\",\"like\":true}");
    }
    storeConstants();

    LeaderBoardActivity board = Robolectric.buildActivity(LeaderBoardActivity.class).setup().get();
    RecyclerView list = board.findViewById(R.id.recyclerView);
    // Waits for both the list adapter and the rank layout to be visible, because the rank layout
    // holds the current user's own card.
    Host.waitFor(() -> list.getAdapter() != null && board.findViewById(R.id.rankRelativeLayout).getVisibility() == View.VISIBLE);

    // The backend ranking for ch1. Its first userDetails row is the top of the board, and
    // currentUserData holds this user's own rank and points.
    JsonObject ranked = Host.call("GET", "auth/user/profile/challangerankings_oth?challange_id=ch1&current_page=1&limit=100", token, null)
        .getAsJsonObject("body");
    JsonObject top = ranked.getAsJsonArray("userDetails").get(0).getAsJsonObject();
    assertEquals(top.getAsJsonObject("user_id").get("name").getAsString(), text(board, R.id.name1TextView));
    assertEquals(top.get("point").getAsString(), text(board, R.id.likesTextView));
    assertEquals(ranked.getAsJsonArray("userDetails").size(), list.getAdapter().getItemCount());
    JsonObject mine = ranked.getAsJsonArray("currentUserData").get(0).getAsJsonObject();
    assertEquals(5, mine.get("point").getAsInt());
    assertEquals("Thirteen Star", text(board, R.id.rankNameTextView));
    // The like count text joins the points and a label, so 5 points give "5 | Your ranking".
    assertEquals("5 | Your ranking", text(board, R.id.likeCountTextView));
    assertEquals(mine.get("rankData").getAsString(), text(board, R.id.rankTextView));

    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    list.getChildAt(0).performClick();
    Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent player = shadowOf(app).getNextStartedActivity();
    assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
    // The player's extra is the video as JSON, so the top entry's content_id must appear in it.
    assertTrue(player.getStringExtra("extra_video_data").contains(top.getAsJsonObject("content_id").get("content_id").getAsString()));
  }
}
