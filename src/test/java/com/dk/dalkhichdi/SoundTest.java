/*
 * Robolectric tests of the sound screens, run against the backend that Host serves: the sound page
 * reached from a video, the sound library grouped by genre with its search, and a pick made with
 * no sign-in. signIn and ChallengeTest.storeConstants put a session and the constants in place
 * before any screen is built, because the screens read them when they start. storedSound reads the
 * bytes the upload store holds, so a sound the app downloads can be compared with it byte for
 * byte. search drives the library's SearchView, waits for the filtered adapter, and then lays the
 * list out so its rows exist as child views that can be clicked.
 */
package com.dk.dalkhichdi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.dk.core.MyApplication;
import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.database.PrefsManager;
import com.dk.core.data.apimodels.audio.AudioGroupData;
import com.dk.dalkhichdi.ui.audio_selection.AudioSelectionActivity;
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity;
import com.dk.dalkhichdi.ui.loginsignup.LoginSignupActivity;
import com.dk.dalkhichdi.ui.sound.adapters.SoundChildAdapter;
import com.dk.dalkhichdi.ui.sound.adapters.SoundMainAdapter;
import com.dk.dalkhichdi.ui.video.VideoPlayActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SoundTest {

  /**
   * Signs up through the backend and adds a username (which recording with a sound needs), then
   * stores the token and user as the app's login does.
   */
  static JsonObject signIn(String phone) throws Exception {
    JsonObject login = Host.login(phone);
    Application app = ApplicationProvider.getApplicationContext();
    // The login reply carries the token under "authorization". It is saved in prefs so the app's
    // own calls are authorised; the two backend calls below pass it directly.
    String token = login.get("authorization").getAsString();
    PrefsManager.Companion.with(app).save("pref_access_token", token);
    // The username is "snd" plus the last six characters of the phone, so "+919701200001" gives
    // "snd200001" and each test's user gets its own name.
    Host.call("PUT", "auth/user/username", token, "{\"username\":\"snd" + phone.substring(phone.length() - 6) + "\"}");
    // The user is read back after the username change, so the Room row holds the backend's full
    // userDetails, including the new username.
    User user = new Gson().fromJson(Host.call("GET", "auth/user", token, null).getAsJsonObject("body").get("userDetails"), User.class);
    ((MyApplication) app).getDbHelper().userDao().insertUser(user);
    login.addProperty("token", token);
    return login;
  }

  /** The seed's sound file as the upload store holds it. */
  static byte[] storedSound(String file) throws Exception {
    // The path is the bucket folder under Host.STORE, then media/ and the file name.
    return Files.readAllBytes(new File(Host.STORE, "dk-stub-bucket/media/" + file).toPath());
  }

  @Test
  public void soundPageShowsTheSoundAndItsVideos_useThisSoundOpensTheRecorder() throws Exception {
    Host.start();
    Application app = ApplicationProvider.getApplicationContext();
    signIn("+919701200001");
    // The video with content id v6 is fetched without a token, and its JSON is passed unchanged as
    // the page's "extra_other_user" extra.
    JsonObject item = Host.call("GET", "videocontent/id?content_id=v6", null, null).getAsJsonObject("body").getAsJsonObject("data");
    // The app's constants are stored as the splash screen would store them, before the page is
    // built.
    ChallengeTest.storeConstants();

    Intent open = new Intent(app, AudioSelectionActivity.class)
        .putExtra("extra_screen_nav", R.navigation.navigation_profile)
        .putExtra("extra_other_user", item.toString());
    AudioSelectionActivity page = Robolectric.buildActivity(AudioSelectionActivity.class, open).setup().get();
    TextView use = page.findViewById(R.id.useAudioTextView);
    // The button becoming visible is taken as the sign that the page has loaded, before its texts
    // and grid are checked.
    Host.waitFor(() -> use.getVisibility() == View.VISIBLE);

    assertEquals("Filmy Dialogue", ((TextView) page.findViewById(R.id.audioNameTextView)).getText().toString());
    assertEquals("Ravi Kumar", ((TextView) page.findViewById(R.id.artistNameTextView)).getText().toString());
    RecyclerView grid = page.findViewById(R.id.recyclerView);
    assertEquals(1, grid.getAdapter().getItemCount());

    // A RecyclerView creates no child views until it is measured and laid out; the explicit
    // 1080x1920 layout lets getChildAt(0) return the first cell.
    grid.measure(0, 0);
    grid.layout(0, 0, 1080, 1920);
    grid.getChildAt(0).performClick();
    Intent player = shadowOf(app).getNextStartedActivity();
    assertEquals(VideoPlayActivity.class.getName(), player.getComponent().getClassName());
    // The player's extra is JSON text for the tapped video, so finding the content id in it ties
    // it to the same video.
    assertTrue(player.getStringExtra("extra_video_data").contains(item.get("content_id").getAsString()));

    use.performClick();
    // getLatestDialog returns the most recently shown dialog, which here is the confirmation the
    // click opened.
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.use_this_audio), ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The recorder is started asynchronously after the confirmation, so the test waits until some
    // activity has been started.
    Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

    Intent recorder = shadowOf(app).getNextStartedActivity();
    assertNotNull(recorder);
    assertEquals("com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity", recorder.getComponent().getClassName());
    JsonObject audio = new Gson().fromJson(recorder.getStringExtra("extra_audio_data"), JsonObject.class);
    assertEquals("Filmy Dialogue", audio.get("audio_title").getAsString());
    // audio_url in the recorder's extra is a local file path. Its bytes must equal the stored seed
    // file, which shows the sound was fetched whole.
    File local = new File(audio.get("audio_url").getAsString());
    assertArrayEquals(storedSound("filmy_dialogue.mp3"), Files.readAllBytes(local.toPath()));
  }

  /**
   * nav_sound comes from the core module's R, while the other graphs here come from the app's own
   * R.
   */
  private static FragmentNavCommonActivity openSoundLibrary() {
    Intent open = new Intent(ApplicationProvider.getApplicationContext(), FragmentNavCommonActivity.class)
        .putExtra("extra_screen_nav", com.dk.core.R.navigation.nav_sound);
    return Robolectric.buildActivity(FragmentNavCommonActivity.class, open).setup().get();
  }

  /**
   * expected is the row count to wait for; a count of zero works for a query that matches nothing.
   */
  private static RecyclerView search(FragmentNavCommonActivity library, String text, int expected) {
    RecyclerView list = library.findViewById(R.id.rvGeneric);
    ((SearchView) library.findViewById(R.id.svSearch)).setQuery(text, false);
    // During a search the adapter changes from SoundMainAdapter (genre groups) to
    // SoundChildAdapter (sound rows). Checking both the type and the count stops the test from
    // reading the old list.
    Host.waitFor(() -> list.getAdapter() instanceof SoundChildAdapter && list.getAdapter().getItemCount() == expected);
    list.measure(0, 0);
    list.layout(0, 0, 1080, 1920);
    return list;
  }

  @Test
  public void soundLibraryGroupsSoundsByGenre_searchAndPickReturnsTheDownloadedSound() throws Exception {
    Host.start();
    signIn("+919701200002");
    ChallengeTest.storeConstants();

    FragmentNavCommonActivity library = openSoundLibrary();
    RecyclerView list = library.findViewById(R.id.rvGeneric);
    // The groups load asynchronously, so the test waits until the main adapter exists with a
    // non-null, non-empty group list.
    Host.waitFor(() -> list.getAdapter() instanceof SoundMainAdapter
        && ((SoundMainAdapter) list.getAdapter()).getAudioGroupList() != null
        && !((SoundMainAdapter) list.getAdapter()).getAudioGroupList().isEmpty());
    List<String> genres = new ArrayList<>();
    for (AudioGroupData g : ((SoundMainAdapter) list.getAdapter()).getAudioGroupList()) genres.add(g.getTitle());
    // containsAll allows extra genres. The list itself is the failure message, so a failure shows
    // which genres arrived.
    assertTrue(genres.toString(), genres.containsAll(Arrays.asList("Trending", "Bollywood", "Comedy", "Devotional")));

    RecyclerView found = search(library, "Dhol", 1);
    assertEquals(1, found.getAdapter().getItemCount());
    assertEquals("Dhol Nights", ((TextView) found.getChildAt(0).findViewById(R.id.tvSoundTitle)).getText().toString());

    // The pick is started from the row's record icon, not by clicking the row.
    found.getChildAt(0).findViewById(R.id.ivRecordAudio).performClick();
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The library finishes with a result once the picked sound is ready.
    Host.waitFor(library::isFinishing);

    assertTrue(library.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(library).getResultCode());
    Intent result = shadowOf(library).getResultIntent();
    // The result carries the maximum duration under "mMaxDuration" and the sound as JSON under
    // "mSoundFile", whose audio_url is a local file.
    assertEquals(32000, result.getIntExtra("mMaxDuration", 0));
    JsonObject sound = new Gson().fromJson(result.getStringExtra("mSoundFile"), JsonObject.class);
    assertEquals("Dhol Nights", sound.get("audio_title").getAsString());
    assertArrayEquals(storedSound("dhol_nights.mp3"), Files.readAllBytes(new File(sound.get("audio_url").getAsString()).toPath()));
  }

  @Test
  public void searchWithoutMatchesIsEmpty_pickingWhileLoggedOutAsksToLogIn() throws Exception {
    // This test signs no one in, so picking a sound is expected to open the login screen and not
    // return a result.
    Host.start();
    Application app = ApplicationProvider.getApplicationContext();
    FragmentNavCommonActivity library = openSoundLibrary();

    // A query that matches nothing must still leave a SoundChildAdapter with zero rows, so the
    // wait ends only once the search has run.
    RecyclerView none = search(library, "zzz-no-such-sound", 0);
    assertEquals(0, none.getAdapter().getItemCount());

    RecyclerView found = search(library, "Monsoon Beat", 1);
    assertEquals(1, found.getAdapter().getItemCount());
    found.getChildAt(0).findViewById(R.id.ivRecordAudio).performClick();
    assertEquals(LoginSignupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    // The library stays open behind the login screen.
    assertFalse(library.isFinishing());
  }
}
