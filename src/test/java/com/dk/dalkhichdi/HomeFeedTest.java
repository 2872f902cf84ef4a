/*
 * Drives HomeActivity's video pager against the backend and checks it against the HomeViewModel
 * lists and direct backend calls. setUp starts the backend and the device before each test and
 * keeps the application. Each test seeds either a signed-in user with login or an empty user row
 * with guest, both before the activity is built through home, so the row is stored by the time the
 * activity is set up. Helpers reach into views: pager finds vpVideos, page returns a bound item
 * view from the pager's inner RecyclerView or null, and findText searches a view tree by trimmed
 * text. Tests wait on model state such as list sizes or resPending flags instead of fixed delays.
 */
package com.dk.dalkhichdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;
import com.dk.core.MyApplication;
import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.data.apimodels.videos.DataVideos;
import com.dk.core.database.PrefsManager;
import com.dk.dalkhichdi.plugins.exoplayer.VideoPreLoadingService;
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity;
import com.dk.dalkhichdi.ui.home.HomeActivity;
import com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel;
import com.dk.dalkhichdi.ui.loginsignup.LoginSignupActivity;
import com.dk.dalkhichdi.ui.search.SearchActivity;
import com.dk.dalkhichdi.ui.video.VideoPlayActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Home feeds: For You, Following, like, follow, pause, pre-caching, deep links, hashtag taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
  /**
   * The application under test, set anew in setUp before each test. save uses its executors and
   * database.
   */
  private MyApplication app;

  @Before
  public void setUp() {
    Host.start();
    Host.device();
    app = ApplicationProvider.getApplicationContext();
  }

  @Test
  public void forYouShowsThePagesItemsRefreshesAndLoadsTheNextPage() throws Exception {
    // A separate user names themselves and posts six clips to fill the feed, and the test itself
    // then runs as a guest.
    String token = Host.login("+919700060001").get("authorization").getAsString();
    Host.call("PUT", "auth/user/profile", token, "{\"name\":\"Isha Six\"}");
    for (int i = 1; i <= 6; i++) post(token, "/media/feedclip" + i + ".mp4", "Feed clip " + i + " #feedclip #dance");
    guest();
    HomeActivity home = home(new Intent());
    ViewPager2 pager = pager(home);
    // The test keeps this list object and watches its size, so loaded pages and refreshes must
    // change it in place for the waits below to see them.
    List<DataVideos> list = viewModel(home).getForyouLiveList().getValue();
    // The first page holds 10 videos, the same limit as the backend call below.
    Host.waitFor(() -> list.size() == 10 && page(pager, 0) != null);
    assertEquals(10, pager.getAdapter().getItemCount());

    JsonObject first = Host.call("GET", "videocontent/foryouwithdevice?limit=10&current_page=1", null, null)
        .getAsJsonObject("body").getAsJsonArray("data").get(0).getAsJsonObject();
    View item = page(pager, 0);
    DataVideos shown = list.get(0);
    assertEquals(first.get("content_id").getAsString(), shown.getContent_id());
    JsonObject by = first.getAsJsonObject("posted_by");
    // A poster with no name must show the name_placeholder string.
    assertEquals(by.has("name") ? by.get("name").getAsString() : app.getString(R.string.name_placeholder), text(item, R.id.tvName1));
    TextView caption = caption(item, first.get("caption").getAsString());
    // Hashtags in the caption become ClickableSpans, and drawing the first one must set the paint
    // to the yellow_dark colour.
    ClickableSpan[] tags = ((Spanned) caption.getText()).getSpans(0, caption.length(), ClickableSpan.class);
    assertTrue(tags.length >= 1);
    TextPaint paint = new TextPaint();
    tags[0].updateDrawState(paint);
    assertEquals(ContextCompat.getColor(app, com.dk.core.R.color.yellow_dark), paint.getColor());
    assertNotNull(findText(item, String.valueOf(first.get("no_of_likes").getAsInt())));
    // With no audio the expected text is empty, and contains("") is always true, so only a video
    // with audio checks the title.
    assertTrue(text(item, R.id.ivSoundData).contains(first.getAsJsonObject("audio") == null ? ""
        : first.getAsJsonObject("audio").get("audio_title").getAsString()));
    assertNotNull(((ImageView) item.findViewById(R.id.ivThumb)));

    // paging: the page five before the end asks for the next page
    pager.setCurrentItem(5, false);
    Host.waitFor(() -> list.size() > 10);
    assertTrue(list.size() > 10);
    // The adapter count must follow the grown list.
    assertEquals(list.size(), pager.getAdapter().getItemCount());
    assertEquals("a next page keeps the video being watched", 5, pager.getCurrentItem());
    // After another page change, item 0 must no longer report itself as playing.
    pager.setCurrentItem(6, false);
    Host.idle();
    assertFalse("a video stopped and reset is not shown as playing", list.get(0).getVideoPlaying());

    // pull to refresh: the first page again, replacing the list
    SwipeRefreshLayout swipe = home.findViewById(R.id.swipeForYou);
    // SwipeRefreshLayout offers no public way to read its listener, so reflection fetches the
    // library's mListener field and calls onRefresh as a pull would.
    Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
    f.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    // A refresh replaces the grown list with the first page, so its size drops back to 10 and the
    // spinner must be off.
    Host.waitFor(() -> list.size() == 10);
    assertEquals(10, list.size());
    assertFalse(swipe.isRefreshing());
  }

  @Test
  public void followingShowsFollowedUsersVideosAndKeepsForYou() throws Exception {
    String token = login("+919700060002");
    // Follows u3 before the screen opens, so the Following tab must show only u3's videos.
    Host.call("POST", "auth/user/follow", token, "{\"user_id\":\"u3\",\"unfollow\":false}");
    HomeActivity home = home(new Intent());
    HomeViewModel vm = viewModel(home);
    Host.waitFor(() -> !vm.getForyouLiveList().getValue().isEmpty());
    // The For You size is saved here to prove that switching to Following leaves that list
    // untouched.
    int forYou = vm.getForyouLiveList().getValue().size();

    home.findViewById(R.id.rbFollowing).performClick();
    Host.waitFor(() -> !vm.getFollowingVideosList().getValue().isEmpty());
    List<DataVideos> following = vm.getFollowingVideosList().getValue();
    assertFalse(following.isEmpty());
    for (DataVideos v : following) assertEquals("u3", v.getPosted_by().get_id());
    assertEquals(forYou, vm.getForyouLiveList().getValue().size());
    ViewPager2 pager = pager(home);
    Host.waitFor(() -> page(pager, 0) != null);
    assertEquals(following.size(), pager.getAdapter().getItemCount());
    assertEquals("Meera Singh", text(page(pager, 0), R.id.tvName1));
  }

  @Test
  public void followingIsEmptyWhenNobodyIsFollowed() throws Exception {
    login("+919700060003");
    HomeActivity home = home(new Intent());
    HomeViewModel vm = viewModel(home);
    Host.waitFor(() -> !vm.getForyouLiveList().getValue().isEmpty());
    home.findViewById(R.id.rbFollowing).performClick();
    // The Following tab's empty state is read from the For You model's empty-view data.
    Host.waitFor(() -> Boolean.TRUE.equals(vm.getForYouModel().getEmptyViewData().getShowEmpty()));
    assertTrue(vm.getFollowingVideosList().getValue().isEmpty());
    // The message must be both present in the tree and actually shown.
    TextView message = visibleText(home.getWindow().getDecorView(), app.getString(R.string.no_content_availale_for_you));
    assertNotNull(message);
  }

  @Test
  public void likeAndUnlikeFromAFeedItem() throws Exception {
    String token = login("+919700060004");
    HomeActivity home = home(new Intent());
    ViewPager2 pager = pager(home);
    Host.waitFor(() -> page(pager, 0) != null);
    DataVideos video = viewModel(home).getForyouLiveList().getValue().get(0);
    // The like count and state are read before the tap, and the backend must then report exactly
    // one more like.
    int likes = video.getNoOfLikes();
    assertFalse(video.getLike());

    page(pager, 0).findViewById(R.id.rlLikes).performClick();
    // resPending marks a like request in flight, and waiting for it to clear means the backend has
    // answered.
    Host.waitFor(() -> !video.getResPending());
    assertTrue(video.getLike());
    assertTrue(videoFor(token, video.getContent_id()).get("is_liked").getAsBoolean());
    assertEquals(likes + 1, videoFor(token, video.getContent_id()).get("no_of_likes").getAsInt());
    // A liked item tints its heart icon with the red colour.
    assertEquals(ContextCompat.getColor(app, R.color.red),
        ((ImageView) page(pager, 0).findViewById(R.id.ivLikes)).getImageTintList().getDefaultColor());

    page(pager, 0).findViewById(R.id.rlLikes).performClick();
    Host.waitFor(() -> !video.getResPending());
    assertFalse(video.getLike());
    assertFalse(videoFor(token, video.getContent_id()).get("is_liked").getAsBoolean());
  }

  @Test
  public void followAndUnfollowFromAFeedItem() throws Exception {
    String token = login("+919700060005");
    String me = Host.call("GET", "auth/user", token, null).getAsJsonObject("body")
        .getAsJsonObject("userDetails").get("_id").getAsString();
    HomeActivity home = home(new Intent());
    ViewPager2 pager = pager(home);
    Host.waitFor(() -> page(pager, 0) != null);
    DataVideos video = viewModel(home).getForyouLiveList().getValue().get(0);
    // The poster of item 0 is the user who must be added to, and later removed from, this user's
    // followings.
    String owner = video.getPosted_by().get_id();
    assertEquals(app.getString(R.string.follow), text(page(pager, 0), R.id.tvFollow));

    page(pager, 0).findViewById(R.id.tvFollow).performClick();
    Host.waitFor(() -> !video.getPosted_by().getResPending());
    assertTrue(followings(token, me).contains(owner));
    // The button text changes after the request finishes, so it gets a wait of its own.
    Host.waitFor(() -> app.getString(R.string.unfollow).equals(text(page(pager, 0), R.id.tvFollow)));
    assertEquals(app.getString(R.string.unfollow), text(page(pager, 0), R.id.tvFollow));

    page(pager, 0).findViewById(R.id.tvFollow).performClick();
    Host.waitFor(() -> !video.getPosted_by().getResPending());
    assertFalse(followings(token, me).contains(owner));
  }

  @Test
  public void likeAndFollowWithoutAUserOpenLogin() {
    guest();
    HomeActivity home = home(new Intent());
    ViewPager2 pager = pager(home);
    Host.waitFor(() -> page(pager, 0) != null);
    DataVideos video = viewModel(home).getForyouLiveList().getValue().get(0);
    // The follow flag before the taps is compared afterwards to show that a guest's tap changes
    // nothing.
    boolean followed = video.getPosted_by().getFollowed();

    page(pager, 0).findViewById(R.id.rlLikes).performClick();
    // Without a signed-in user, both like and follow open login instead of sending a request.
    assertEquals(LoginSignupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    page(pager, 0).findViewById(R.id.tvFollow).performClick();
    assertEquals(LoginSignupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    assertFalse(video.getLike());
    assertEquals(followed, video.getPosted_by().getFollowed());
  }

  @Test
  public void tapPausesAndResumesTheVideo() {
    guest();
    HomeActivity home = home(new Intent());
    ViewPager2 pager = pager(home);
    Host.waitFor(() -> page(pager, 0) != null);
    DataVideos video = viewModel(home).getForyouLiveList().getValue().get(0);
    View item = page(pager, 0);
    assertFalse(video.getShouldPause());

    // Each tap on viewClickPause toggles shouldPause, and the overlay viewClickPause1 is visible
    // while paused and gone otherwise.
    item.findViewById(R.id.viewClickPause).performClick();
    Host.idle();
    assertTrue(video.getShouldPause());
    assertEquals(View.VISIBLE, item.findViewById(R.id.viewClickPause1).getVisibility());

    item.findViewById(R.id.viewClickPause).performClick();
    Host.idle();
    assertFalse(video.getShouldPause());
    assertEquals(View.GONE, item.findViewById(R.id.viewClickPause1).getVisibility());
  }

  @Test
  public void loadedVideosArePreCachedByThePreLoadingService() throws Exception {
    // A 64 KiB clip of bytes 0 to 255 repeated, written into Host.MEDIA under the name the post
    // below links to, so the cache can be checked over its full length.
    byte[] clip = new byte[64 * 1024];
    for (int i = 0; i < clip.length; i++) clip[i] = (byte) i;
    Files.write(new File(Host.MEDIA, "precache.mp4").toPath(), clip);
    String token = Host.login("+919700060006").get("authorization").getAsString();
    String url = post(token, "/media/precache.mp4", "Pre-cache me #precached");
    guest();

    // the cache is process-wide; an earlier test's app (and its cache folder) is gone
    if (HomeActivity.Companion.getSimpleCache() != null) HomeActivity.Companion.getSimpleCache().release();
    HomeActivity.Companion.setSimpleCache(null);
    HomeActivity home = home(new Intent());
    Host.waitFor(() -> !viewModel(home).getForyouLiveList().getValue().isEmpty());
    // Started services are read in order, and intents with no component are skipped until the
    // preloading service's intent is reached.
    Intent service = shadowOf(app).getNextStartedService();
    while (service != null && service.getComponent() == null) service = shadowOf(app).getNextStartedService(); // Firebase's
    assertEquals(VideoPreLoadingService.class.getName(), service.getComponent().getClassName());
    assertTrue(service.hasExtra("VIDEO_LIST"));
    // a device parcels the intent at startService; the app reuses (clears) its list afterwards
    ArrayList<String> urls = new ArrayList<>();
    for (DataVideos v : viewModel(home).getForyouLiveList().getValue()) urls.add(v.getDashcontentUrl());
    assertTrue(urls.contains(url));
    // The list is rebuilt from the feed and put back into the intent before the service handles
    // it.
    service.putStringArrayListExtra("VIDEO_LIST", urls);
    Robolectric.buildIntentService(VideoPreLoadingService.class, service).create().handleIntent();
    // The whole clip, from position 0 for clip.length bytes under the url as key, must end up in
    // the cache.
    Host.waitFor(() -> HomeActivity.Companion.getSimpleCache().isCached(url, 0, clip.length));
    assertTrue(HomeActivity.Companion.getSimpleCache().isCached(url, 0, clip.length));
  }

  @Test
  public void linksAndThePushExtraOpenTheVideoOrTheUser() {
    guest();
    // A vid link must open the player with that video's data, and a uid link must open the other
    // user's profile.
    home(new Intent(Intent.ACTION_VIEW, Uri.parse("http://share.example/vid/v3")));
    Intent next = waitForActivity();
    assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("v3", new Gson().fromJson(next.getStringExtra("extra_video_data"), DataVideos.class).getContent_id());

    home(new Intent(Intent.ACTION_VIEW, Uri.parse("http://share.example/uid/u2")));
    next = waitForActivity();
    assertEquals(FragmentNavCommonActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getStringExtra("extra_other_user").contains("\"u2\""));

    // The videoId extra must give the same result as a video link.
    home(new Intent().putExtra("videoId", "v5"));
    next = waitForActivity();
    assertEquals(VideoPlayActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getStringExtra("extra_video_data").contains("\"v5\""));

    // a link to a video the backend does not know opens nothing
    home(new Intent(Intent.ACTION_VIEW, Uri.parse("http://share.example/video/missing")));
    // getNextStartedActivity returns null when nothing was started, so an unknown video or user
    // must leave the queue empty.
    assertNull(waitForActivity());
    // so does a link to a user it does not know
    home(new Intent(Intent.ACTION_VIEW, Uri.parse("http://share.example/uid/nobody")));
    assertNull(waitForActivity());
  }

  @Test
  public void tappingAHashtagOpensSearch() {
    guest();
    HomeActivity home = home(new Intent());
    ViewPager2 pager = pager(home);
    Host.waitFor(() -> page(pager, 0) != null);
    DataVideos video = viewModel(home).getForyouLiveList().getValue().get(0);
    TextView caption = caption(page(pager, 0), video.getCaption());
    Spanned text = (Spanned) caption.getText();
    ClickableSpan[] tags = text.getSpans(0, text.length(), ClickableSpan.class);
    assertTrue(tags.length >= 1);
    // Cuts the tag text out of the caption at the span's bounds and strips '#', so "#dance" gives
    // "dance". The search key is stripped the same way before the two are compared.
    String tag = text.subSequence(text.getSpanStart(tags[0]), text.getSpanEnd(tags[0])).toString().replace("#", "");

    // Calls the span's onClick directly with the caption view, as a tap on it would.
    tags[0].onClick(caption);
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
    assertEquals("VideoContent", next.getStringExtra("extra_screen_nav"));
    assertEquals(tag, next.getStringExtra("searchKey").replace("#", ""));
  }

  // ------------------------------------------------------------------ helpers

  /** A signed-in user the app way: the token in pref_access_token and the user row in Room. */
  private String login(String phone) throws Exception {
    JsonObject r = Host.login(phone);
    String token = r.get("authorization").getAsString();
    PrefsManager.Companion.with(app).save("pref_access_token", token);
    // save waits for its insert to finish, so the user row exists before home is built.
    save(new Gson().fromJson(r.getAsJsonObject("body").getAsJsonObject("user"), User.class));
    return token;
  }

  /** The user row the interests flow leaves for someone who has not signed in. */
  private void guest() {
    save(new User());
  }

  private void save(User user) {
    // The one-element array lets the lambda set a flag that the outer wait reads. The insert runs
    // on the disk executor, not the main thread.
    boolean[] done = {false};
    app.getAppExecutors().diskIO().execute(() -> {
      app.getDbHelper().userDao().insertUser(user);
      done[0] = true;
    });
    Host.waitFor(() -> done[0]);
  }

  private static String post(String token, String path, String caption) throws Exception {
    // Removes /api/v1/ from the base to get the server root and appends the media path, giving for
    // example the root plus /media/feedclip1.mp4.
    String url = Host.start().baseUrl().replace("/api/v1/", "") + path;
    JsonObject body = new JsonObject();
    body.addProperty("content_url", url);
    body.addProperty("caption", caption);
    // The cover url is the clip url with .mp4 replaced by .jpg.
    body.addProperty("video_cover_url", url.replace(".mp4", ".jpg"));
    // The post must answer with status 200, or the test stops here.
    assertEquals(200, Host.call("POST", "videocontent", token, body.toString()).get("status").getAsInt());
    return url;
  }

  /**
   * Reads the video as this token's user sees it, so is_liked reflects that user.
   */
  private static JsonObject videoFor(String token, String id) throws Exception {
    return Host.call("GET", "videocontent/id?content_id=" + id, token, null).getAsJsonObject("body").getAsJsonObject("data");
  }

  /**
   * Returns the ids of the users that me follows, taken from the followings tab of the friends
   * call.
   */
  private static List<String> followings(String token, String me) throws Exception {
    JsonArray arr = Host.call("GET", "auth/user/friends?tab_clicked=followings&user_id=" + me, token, null)
        .getAsJsonObject("body").getAsJsonObject("userDetails").getAsJsonArray("followings");
    List<String> ids = new ArrayList<>();
    arr.forEach(e -> ids.add(e.getAsJsonObject().get("_id").getAsString()));
    return ids;
  }

  private HomeActivity home(Intent intent) {
    // setClass keeps the intent's action, data and extras while pointing it at HomeActivity, so
    // deep links and push extras reach the activity.
    return Robolectric.buildActivity(HomeActivity.class, intent.setClass(app, HomeActivity.class)).setup().get();
  }

  private Intent waitForActivity() {
    // peek leaves the intent queued, so get then returns it and removes it from the queue, or
    // returns null when nothing was started in the wait.
    Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    return shadowOf(app).getNextStartedActivity();
  }

  private static HomeViewModel viewModel(Activity home) {
    // A ViewModelProvider on the activity returns the HomeViewModel instance the activity already
    // holds, so the test sees the same live lists.
    return new ViewModelProvider((HomeActivity) home).get(HomeViewModel.class);
  }

  private static ViewPager2 pager(Activity home) {
    return home.findViewById(R.id.vpVideos);
  }

  private static View page(ViewPager2 pager, int position) {
    // findViewHolderForAdapterPosition is null while the page is not bound, so callers wait for a
    // non-null page.
    RecyclerView.ViewHolder h = ((RecyclerView) pager.getChildAt(0)).findViewHolderForAdapterPosition(position);
    return h == null ? null : h.itemView;
  }

  private static String text(View item, int id) {
    return ((TextView) item.findViewById(id)).getText().toString();
  }

  private static TextView caption(View item, String caption) {
    TextView tv = findText(item, caption.trim());
    assertNotNull(tv);
    return tv;
  }

  private static TextView findText(View v, String text) {
    // Matches on trimmed text and returns the first hit depth-first, whether it is visible or not;
    // visibleText adds the isShown check.
    if (v instanceof TextView && ((TextView) v).getText().toString().trim().equals(text)) return (TextView) v;
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        TextView t = findText(((ViewGroup) v).getChildAt(i), text);
        if (t != null) return t;
      }
    }
    return null;
  }

  private static TextView visibleText(View v, String text) {
    TextView t = findText(v, text);
    return t != null && t.isShown() ? t : null;
  }
}
