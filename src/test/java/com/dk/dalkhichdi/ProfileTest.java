/*
 * Robolectric tests of the profile screens: the own-profile tab in HomeActivity, the edit screens
 * in FragmentNavCommonActivity, other users' profiles and the follow lists in FollowActivity. Each
 * test first builds backend state through Host.call (signUp, post, likes, follows). signIn then
 * copies what app start and login would leave, constants and token in prefs and the user row in
 * Room, so the activity finds a logged-in user. The UI is driven by view ids and polled with
 * until. Each change is checked twice: on screen, and again through the backend's own endpoints
 * via me, tab, friends and field.
 */
package com.dk.dalkhichdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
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
import com.dk.dalkhichdi.ui.follow.FollowAdapter;
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity;
import com.dk.dalkhichdi.ui.generic.GenericFragmentPagerAdapter;
import com.dk.dalkhichdi.ui.home.HomeActivity;
import com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel;
import com.dk.dalkhichdi.ui.video.VideoListPlayActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.io.File;
import java.io.FileOutputStream;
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
    // name and username go into the JSON bodies unescaped, so they must not contain quotes or
    // backslashes.
    Host.call("PUT", "auth/user/dob", token, "{\"dob\":\"1995-04-12\"}");
    Host.call("PUT", "auth/user/profile", token, "{\"name\":\"" + name + "\"}");
    Host.call("PUT", "auth/user/username", token, "{\"username\":\"" + username + "\"}");
    return token;
  }

  /**
   * userDetails of GET auth/user for the token's user; id() and field() read from it.
   */
  private static JsonObject me(String token) throws Exception {
    return Host.call("GET", "auth/user", token, null).getAsJsonObject("body").getAsJsonObject("userDetails");
  }

  private static String id(String token) throws Exception {
    return me(token).get("_id").getAsString();
  }

  /** What the app's start and login leave behind: constants and the token in prefs, the user row in Room. */
  private static User signIn(String token) throws Exception {
    Application app = ApplicationProvider.getApplicationContext();
    // pref_constants gets the data object of GET constants as a JSON string; this request is sent
    // without a token.
    PrefsManager.Companion.with(app).save("pref_constants",
        Host.call("GET", "constants", null, null).getAsJsonObject("body").getAsJsonObject("data").toString());
    PrefsManager.Companion.with(app).save("pref_access_token", token);
    // The Room row is built from the backend's userDetails, so it carries the server-side _id that
    // later checks compare against.
    User user = new Gson().fromJson(me(token), User.class);
    ((MyApplication) app).getDbHelper().userDao().insertUser(user);
    return user;
  }

  /** Posts a video for the user; returns its content id. */
  private static String post(String token, String caption, boolean isPrivate) throws Exception {
    // content_url and video_cover_url point at baseUrl + ../../media/<caption>.mp4 and .png.
    // is_private decides which tab the video lands on.
    Host.call("POST", "videocontent", token, "{\"content_url\":\"" + Host.start().baseUrl() + "../../media/" + caption
        + ".mp4\",\"video_cover_url\":\"" + Host.start().baseUrl() + "../../media/" + caption + ".png\",\"caption\":\""
        + caption + "\",\"is_private\":" + isPrivate + "}");
    // Reads back the tab the video went to and takes the first entry's content_id. The callers
    // that use this id have posted only one video on that tab.
    JsonArray posted = tab(token, isPrivate ? "myprivatevideostab" : "postedvideostab", id(token));
    return posted.get(0).getAsJsonObject().get("content_id").getAsString();
  }

  /**
   * Maps a tab name to the array holding its videos: posted… gives videos_posted, favorite… gives
   * videos_liked, anything else (such as myprivatevideostab) gives videos_private.
   */
  private static JsonArray tab(String token, String tab, String userId) throws Exception {
    JsonObject details = Host.call("GET", "auth/user/profile/" + tab + "?limit=10&current_page=1&user_id=" + userId, token, null)
        .getAsJsonObject("body").getAsJsonObject("userDetails");
    String key = tab.startsWith("posted") ? "videos_posted" : tab.startsWith("favorite") ? "videos_liked" : "videos_private";
    return details.getAsJsonArray(key);
  }

  /**
   * tab is both the tab_clicked value and the array name, such as followers or followings; the
   * request asks for up to 20 entries.
   */
  private static JsonArray friends(String token, String tab) throws Exception {
    JsonObject details = Host.call("GET", "auth/user/friends?limit=20&current_page=1&tab_clicked=" + tab, token, null)
        .getAsJsonObject("body").getAsJsonObject("userDetails");
    return details.getAsJsonArray(tab);
  }

  private static void device() {
    Host.device();
  }

  /** HomeActivity with its bottom tab "profile" chosen. */
  static HomeActivity openProfileTab() {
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
  static RecyclerView grid(Activity a, int i) {
    // setCurrentItem without animation makes page i current. The grid is then read from the
    // fragment the pager adapter returns for i.
    pager(a).setCurrentItem(i, false);
    Host.idle();
    Fragment f = ((GenericFragmentPagerAdapter) pager(a).getAdapter()).getItem(i);
    return f.getView().findViewById(R.id.rvGeneric);
  }

  /**
   * Returns 0 while no adapter is set, so a grid can be polled before its first data arrives.
   */
  private static int count(RecyclerView rv) {
    return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
  }

  /**
   * Host.waitFor is followed by an assertion, so the test fails at this step if the condition
   * still does not hold. BooleanSupplier cannot throw checked exceptions, so conditions that call
   * the backend wrap them.
   */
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

  /**
   * button1 is the positive button's id in both framework and appcompat AlertDialogs, so this
   * works with either kind.
   */
  private static void positive(Dialog d) {
    d.findViewById(android.R.id.button1).performClick();
    Host.idle();
  }

  /**
   * getNextStartedActivity removes the intent from the queue, so each call returns the next one.
   * peekNextStartedActivity is used where the intent must stay.
   */
  private static Intent next(Activity a) {
    return shadowOf(a).getNextStartedActivity();
  }

  /**
   * Starts the screen a click asked for, using the captured intent so its extras reach the new
   * activity.
   */
  private static <T extends Activity> T start(Class<T> cls, Intent intent) {
    T a = Robolectric.buildActivity(cls, intent).setup().get();
    Host.idle();
    return a;
  }

  @Test
  public void ownProfileShowsCountsPostedLikedPrivateAndDrafts() throws Exception {
    // Another user posts a video, which this user then likes and follows. That gives a liked count
    // of 1 and a following count of 1.
    String other = signUp("+919700100002", "Other Ten", "other_ten_a");
    String liked = post(other, "liked10a", false);
    String token = signUp("+919700100001", "Asha Ten", "asha_ten");
    post(token, "first10", false);
    post(token, "second10", false);
    post(token, "hidden10", true);
    Host.call("POST", "videocontent/like", token, "{\"content_id\":\"" + liked + "\",\"like\":true}");
    Host.call("POST", "auth/user/follow", token, "{\"user_id\":\"" + id(other) + "\"}");
    User user = signIn(token);
    // The draft exists only in Room: status 2, an id made of the user id plus a file name, and a
    // PostedBy carrying the user's own data.
    DataVideos draft = new DataVideos();
    draft.set_id(user.getId() + "_draft10.mp4");
    draft.setCaption("draft10");
    draft.setStatus(2);
    draft.setPosted_by(new PostedBy());
    draft.getPosted_by().setDraftData(user);
    ((MyApplication) ApplicationProvider.getApplicationContext()).getDbHelper().videosDao().insertVideo(draft);

    HomeActivity home = openProfileTab();
    until(() -> text(home, R.id.tvUserName).contains("asha_ten"));
    // On the own profile the header button reads Edit Profile and an empty bio shows its prompt.
    assertEquals(getString(R.string.edit_profile), text(home, R.id.tvEditProfile));
    assertEquals(getString(R.string.tap_to_add_bio), text(home, R.id.tvBio));
    assertEquals(View.GONE, home.findViewById(R.id.ivFavorite).getVisibility()); // no Instagram id yet
    RecyclerView posted = grid(home, 0);
    until(() -> count(posted) == 2);
    // llFollowing's first child holds the following count.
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
    // Page 2's tapped item is the draft; it only shows a toast instead of starting a player.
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

    // The item's trash icon asks for confirmation. After the positive button the item leaves the
    // list at once, before the success toast, and the backend's posted tab is then empty.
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

    // On the liked tab the same trash icon asks to remove the favourite. The item leaves the list
    // at once, while the backend's favoritevideostab is polled until it is empty.
    liked.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.trashImageView).performClick();
    Dialog confirm = dialog();
    assertEquals("Do you want to remove this from favorite?", message(confirm));
    positive(confirm);
    assertEquals(0, count(liked));
    String me = id(token);
    until(() -> {
      // tab() throws checked exceptions, which a BooleanSupplier cannot, so they are rethrown
      // unchecked.
      try {
        return tab(token, "favoritevideostab", me).size() == 0;
      } catch (Exception e) {
        throw new RuntimeException(e);
      }
    });
  }

  /**
   * Returns null when the key is missing or JSON null. Checked exceptions become RuntimeException
   * so this can be used inside until().
   */
  private static String field(String token, String key) {
    try {
      JsonObject me = me(token);
      return me.has(key) && !me.get(key).isJsonNull() ? me.get(key).getAsString() : null;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Id of the fragment the nav host currently shows, used to tell which edit step is on screen.
   */
  private static int destination(FragmentActivity a) {
    return Navigation.findNavController(a, R.id.fragNavHost).getCurrentDestination().getId();
  }

  @Test
  public void editNameFromEditProfileAndBioFromProfileHeader() throws Exception {
    String token = signUp("+919700100031", "Edit Ten", "edit_ten");
    signIn(token);
    HomeActivity home = openProfileTab();
    until(() -> text(home, R.id.tvUserName).contains("edit_ten"));

    home.findViewById(R.id.tvEditProfile).performClick();
    // Edit Profile starts FragmentNavCommonActivity on editProfileFragment. Tapping the name moves
    // to profileEditDataFragment with the current name prefilled.
    FragmentNavCommonActivity nav = start(FragmentNavCommonActivity.class, next(home));
    assertEquals(R.id.editProfileFragment, destination(nav));
    until(() -> "Edit Ten".equals(text(nav, R.id.tvName)));
    nav.findViewById(R.id.tvName).performClick();
    Host.idle();
    assertEquals(R.id.profileEditDataFragment, destination(nav));
    EditText name = nav.findViewById(R.id.etData);
    until(() -> "Edit Ten".equals(name.getText().toString()));
    name.setText("Asha Renamed");
    // tvInfo saves. The backend name changes, then the screen returns to editProfileFragment
    // showing the new name.
    nav.findViewById(R.id.tvInfo).performClick();
    until(() -> "Asha Renamed".equals(field(token, "name")));
    until(() -> destination(nav) == R.id.editProfileFragment);
    until(() -> "Asha Renamed".equals(text(nav, R.id.tvName)));

    // The bio prompt opens its own FragmentNavCommonActivity straight on the edit-data step. After
    // saving, that activity finishes and the home header shows the new bio.
    home.findViewById(R.id.tvBio).performClick();
    FragmentNavCommonActivity bioNav = start(FragmentNavCommonActivity.class, next(home));
    assertEquals(R.id.profileEditDataFragment, destination(bioNav));
    EditText bio = bioNav.findViewById(R.id.etData);
    // l1 to l5 comes back as l1 to l4: the fifth line and the newline before it are dropped.
    bio.setText("l1\nl2\nl3\nl4\nl5");
    assertEquals("a bio keeps four lines", "l1\nl2\nl3\nl4", bio.getText().toString());
    bio.setText("Chai and reels");
    bioNav.findViewById(R.id.tvInfo).performClick();
    until(() -> "Chai and reels".equals(field(token, "bio")));
    until(bioNav::isFinishing);
    until(() -> "Chai and reels".equals(text(home, R.id.tvBio)));
  }

  @Test
  public void takenUsernameIsRefusedAndBlankOneCannotBeSaved() throws Exception {
    signUp("+919700100033", "Taken Ten", "taken_ten");
    String token = signUp("+919700100034", "Want Ten", "want_ten");
    signIn(token);
    HomeActivity home = openProfileTab();
    home.findViewById(R.id.tvUserName).performClick();
    FragmentNavCommonActivity nav = start(FragmentNavCommonActivity.class, next(home));
    EditText username = nav.findViewById(R.id.etData);
    until(() -> "want_ten".equals(username.getText().toString()));
    // Saving a username another user already holds brings up an alert. The backend username, the
    // edit step and the activity all stay unchanged.
    username.setText("taken_ten");
    nav.findViewById(R.id.tvInfo).performClick();
    // The wait also requires a message view, because message() reads it.
    until(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(android.R.id.message) != null);
    assertEquals("Username is already taken", message(dialog()));
    assertEquals("want_ten", field(token, "username"));
    assertEquals(R.id.profileEditDataFragment, destination(nav));
    assertFalse(nav.isFinishing());

    // Whitespace only counts as blank, and the save button turns disabled.
    username.setText("   ");
    assertFalse(nav.findViewById(R.id.tvInfo).isEnabled());
  }

  @Test
  public void newPhotoIsPickedSampledAndUploaded() throws Exception {
    String token = signUp("+919700100041", "Pic Ten", "pic_ten");
    signIn(token);
    HomeActivity home = openProfileTab();
    home.findViewById(R.id.tvEditProfile).performClick();
    FragmentNavCommonActivity nav = start(FragmentNavCommonActivity.class, next(home));
    shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    nav.findViewById(R.id.ivProfilePic).performClick();
    AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
    shadowOf(chooser).clickOnItem(1); // "Choose from Gallery"
    Intent pick = shadowOf(nav).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    assertEquals("image/*", pick.getType());

    File picked = new File(nav.getCacheDir(), "picked10.png");
    // A 1400×1000 PNG is written to the cache dir and handed back as the gallery result through a
    // file Uri.
    Bitmap big = Bitmap.createBitmap(1400, 1000, Bitmap.Config.ARGB_8888);
    big.eraseColor(Color.rgb(200, 80, 40));
    try (FileOutputStream out = new FileOutputStream(picked)) {
      big.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(nav).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    // The app asks to confirm the upload; until then its view model holds the path of the sampled
    // copy.
    until(() -> dialog() != null && dialog().isShowing()
        && getString(R.string.upload_save_profile_photo).equals(message(dialog())));

    // the preview shows the sampled copy (longer side 700 px) until the upload is confirmed
    User shown = new ViewModelProvider(nav).get(ProfileViewmodel.class).getUserInfoLive().getValue();
    File sampled = new File(shown.getProfilePicture());
    assertTrue(sampled.exists());
    BitmapFactory.Options bounds = new BitmapFactory.Options();
    bounds.inJustDecodeBounds = true;
    BitmapFactory.decodeFile(sampled.getPath(), bounds);
    // The longer side of 1400 comes out as 700, half the original.
    assertEquals(700, Math.max(bounds.outWidth, bounds.outHeight));
    positive(dialog());
    // After confirming, the backend's profile_picture points into /Prod/ProfilePics/. The file
    // then exists under Host.STORE with the sampled copy's name.
    until(() -> field(token, "profile_picture") != null && field(token, "profile_picture").contains("/Prod/ProfilePics/"));
    assertTrue(new File(Host.STORE, "dk-stub-bucket/Prod/ProfilePics/" + sampled.getName()).exists());
  }

  /**
   * Signs a new user up and in, opens the profile tab, and follows Edit Profile into its activity.
   */
  private static FragmentNavCommonActivity openEditProfile(String phone, String name, String username) throws Exception {
    signIn(signUp(phone, name, username));
    HomeActivity home = openProfileTab();
    home.findViewById(R.id.tvEditProfile).performClick();
    return start(FragmentNavCommonActivity.class, next(home));
  }

  @Test
  public void chooseTamilRelaunchesHomeInTamil() throws Exception {
    FragmentNavCommonActivity nav = openEditProfile("+919700100051", "Lang Ten", "lang_ten");
    nav.findViewById(R.id.tvLanguage).performClick();
    AlertDialog languages = ShadowAlertDialog.getLatestAlertDialog();
    // Item 1 of the language dialog is Tamil. Choosing it stores LNG_SETTING as "2", finishes this
    // activity and relaunches HomeActivity, whose configuration locale is then ta.
    assertEquals("Tamil", languages.getListView().getAdapter().getItem(1).toString());
    shadowOf(languages).clickOnItem(1);
    Host.idle();

    assertEquals("2", PrefsManager.Companion.with(nav).getString("LNG_SETTING", ""));
    assertTrue(nav.isFinishing());
    Intent relaunch = next(nav);
    assertEquals(HomeActivity.class.getName(), relaunch.getComponent().getClassName());
    HomeActivity home = start(HomeActivity.class, relaunch);
    assertEquals("ta", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
  }

  @Test
  public void copyProfileLink() throws Exception {
    FragmentNavCommonActivity nav = openEditProfile("+919700100052", "Copy Ten", "copy_ten");
    // The link text appears once the profile has loaded; the click copies exactly that text and
    // shows a toast.
    until(() -> text(nav, R.id.ivCopyText).equals("http://profile-link.example/uid/copy_ten"));
    nav.findViewById(R.id.ivCopyText).performClick();
    ClipboardManager clipboard = (ClipboardManager) nav.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("http://profile-link.example/uid/copy_ten", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    assertEquals("Profile Link Copied to Clipboard", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void shareProfileInviteFriendsAndOpenInstagram() throws Exception {
    String token = signUp("+919700100053", "Share Ten", "share_ten");
    // Setting instagram_profile makes the header's ivFavorite icon visible.
    Host.call("PUT", "auth/user/profile", token, "{\"instagram_profile\":\"share.ten.insta\"}");
    signIn(token);
    HomeActivity home = openProfileTab();

    home.findViewById(R.id.ivShare).performClick();
    // Share actions start a chooser, and the actual SEND intent sits in its EXTRA_INTENT.
    Intent share = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(
        "Check out my profile on DalKhichdi: http://profile-link.example/uid/share_ten"));

    home.findViewById(R.id.ivInviteUser).performClick();
    Intent invite = next(home).getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals("Check out DalKhichdi, the short video app: https://invite-link.example/app", invite.getStringExtra(Intent.EXTRA_TEXT));

    assertEquals(View.VISIBLE, home.findViewById(R.id.ivFavorite).getVisibility());
    // ivFavorite opens the stored handle's web profile with ACTION_VIEW.
    home.findViewById(R.id.ivFavorite).performClick();
    Intent instagram = next(home);
    assertEquals(Intent.ACTION_VIEW, instagram.getAction());
    assertEquals(Uri.parse("https://www.instagram.com/share.ten.insta"), instagram.getData());
  }

  /** Another user's profile as feed items, lists and search open it: the PostedBy as JSON. */
  private static FragmentNavCommonActivity openOtherProfile(String viewerToken, String otherToken) throws Exception {
    // usersearchbyid returns the other user as the viewer sees it. Its first data entry is passed
    // as extra_other_user, with the profile navigation graph as extra_screen_nav.
    JsonObject postedBy = Host.call("GET", "usersearchbyid?user_id=" + id(otherToken), viewerToken, null)
        .getAsJsonObject("body").getAsJsonArray("data").get(0).getAsJsonObject();
    device();
    Intent intent = new Intent(ApplicationProvider.getApplicationContext(), FragmentNavCommonActivity.class)
        .putExtra("extra_screen_nav", R.navigation.navigation_profile)
        .putExtra("extra_other_user", postedBy.toString());
    return start(FragmentNavCommonActivity.class, intent);
  }

  /**
   * True if userId appears in the first page of the token user's followings.
   */
  private static boolean following(String token, String userId) {
    try {
      for (com.google.gson.JsonElement e : friends(token, "followings"))
        if (userId.equals(e.getAsJsonObject().get("_id").getAsString())) return true;
      return false;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  @Test
  public void otherUsersProfileShowsTheirVideosAndFollows() throws Exception {
    String star = signUp("+919700100061", "Star Ten", "star_ten");
    Host.call("PUT", "auth/user/profile", star, "{\"bio\":\"Dancer from Pune\"}");
    post(star, "star10a", false);
    post(star, "star10b", false);
    // Two public videos and one private one. A visitor sees only the two, on a single pager page,
    // with no trash icon.
    post(star, "star10secret", true);
    String token = signUp("+919700100062", "Fan Ten", "fan_ten");
    signIn(token);

    FragmentNavCommonActivity nav = openOtherProfile(token, star);
    assertEquals(R.id.otherProfileFragment, destination(nav));
    until(() -> text(nav, R.id.tvUserName).contains("star_ten"));
    until(() -> "Dancer from Pune".equals(text(nav, R.id.tvBio)));
    RecyclerView posted = grid(nav, 0);
    until(() -> count(posted) == 2);
    assertEquals(1, pager(nav).getAdapter().getCount());
    assertEquals(View.GONE, posted.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.trashImageView).getVisibility());

    assertEquals("Follow", text(nav, R.id.tvEditProfile));
    // The Follow button is checked in two places: the backend's followings list, and its own
    // label, which turns to Unfollow.
    nav.findViewById(R.id.tvEditProfile).performClick();
    String starId = id(star);
    until(() -> following(token, starId));
    until(() -> "Unfollow".equals(text(nav, R.id.tvEditProfile)));

    // Sharing another user's profile uses a different text and link from sharing one's own.
    nav.findViewById(R.id.ivShare).performClick();
    Intent share = next(nav).getParcelableExtra(Intent.EXTRA_INTENT);
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(
        "Check out this profile on DalKhichdi: http://share.example/uid/star_ten"));
  }

  @Test
  public void blockUserFromTheirProfile() throws Exception {
    String pest = signUp("+919700100063", "Pest Ten", "pest_ten");
    post(pest, "pest10", false);
    String token = signUp("+919700100064", "Calm Ten", "calm_ten");
    // The viewer follows this user first, so removing the follow through the block can be
    // observed.
    Host.call("POST", "auth/user/follow", token, "{\"user_id\":\"" + id(pest) + "\"}");
    signIn(token);

    FragmentNavCommonActivity nav = openOtherProfile(token, pest);
    until(() -> text(nav, R.id.tvUserName).contains("pest_ten"));
    shadowOf(nav).clickMenuItem(R.id.menu_block);
    Dialog confirm = dialog();
    assertEquals(getString(R.string.do_you_want_to_block), message(confirm));
    positive(confirm);
    // Blocking ends on HomeActivity. Afterwards the follow is gone and a new follow is refused
    // with status 403.
    Host.waitFor(() -> shadowOf(nav).peekNextStartedActivity() != null);
    assertEquals(HomeActivity.class.getName(), next(nav).getComponent().getClassName());

    assertFalse(following(token, id(pest)));
    JsonObject refollow = Host.call("POST", "auth/user/follow", token, "{\"user_id\":\"" + id(pest) + "\"}");
    assertEquals(403, refollow.get("status").getAsInt());
  }

  /** The list of FollowActivity's tab of this type (4 following, 5 followers), shown first. */
  private static RecyclerView rows(FollowActivity a, int type) {
    ViewPager2 pager = a.findViewById(R.id.pagerFollowers);
    // Type 5 shows page 1; any other type shows page 0.
    pager.setCurrentItem(type == 5 ? 1 : 0, false);
    Host.idle();
    // The list is found by scanning every fragment the manager holds and matching the
    // FollowAdapter type, not by page position. Fragments without a view are skipped.
    for (Fragment f : a.getSupportFragmentManager().getFragments()) {
      if (f.getView() == null) continue;
      RecyclerView rv = f.getView().findViewById(R.id.rvGeneric);
      if (rv != null && rv.getAdapter() instanceof FollowAdapter && ((FollowAdapter) rv.getAdapter()).getType() == type) return rv;
    }
    throw new AssertionError("no list of type " + type);
  }

  private static TextView rowView(RecyclerView rv, int position, int id) {
    return rv.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
  }

  @Test
  public void followersAndFollowingListsRemoveAFollowerAndUnfollow() throws Exception {
    String token = signUp("+919700100071", "List Ten", "list_ten");
    String fan = signUp("+919700100072", "Fan List", "fan_list10");
    String idol = signUp("+919700100073", "Idol List", "idol_list10");
    String idol2 = signUp("+919700100074", "Idol Two", "idol_two10");
    // fan follows this user, and this user follows idol and idol2. That gives one follower and two
    // followings.
    Host.call("POST", "auth/user/follow", fan, "{\"user_id\":\"" + id(token) + "\"}");
    Host.call("POST", "auth/user/follow", token, "{\"user_id\":\"" + id(idol) + "\"}");
    Host.call("POST", "auth/user/follow", token, "{\"user_id\":\"" + id(idol2) + "\"}");
    signIn(token);
    HomeActivity home = openProfileTab();

    home.findViewById(R.id.llFollowers).performClick();
    Intent followersIntent = next(home);
    // The followers counter opens FollowActivity with extra_fragment_type 5, starting on page 1.
    assertEquals(5, followersIntent.getIntExtra("extra_fragment_type", 0));
    FollowActivity followers = start(FollowActivity.class, followersIntent);
    assertEquals(1, ((ViewPager2) followers.findViewById(R.id.pagerFollowers)).getCurrentItem());
    RecyclerView fans = rows(followers, 5);
    until(() -> count(fans) == 1);
    assertEquals("Fan List", rowView(fans, 0, R.id.tvName).getText().toString());
    assertEquals(getString(R.string.remove), rowView(fans, 0, R.id.tvFollow).getText().toString());
    // A follower row's button reads Remove. After confirming, the row disappears and the backend
    // lists no followers.
    rowView(fans, 0, R.id.tvFollow).performClick();
    Dialog confirm = dialog();
    assertEquals(getString(R.string.remove_user_from_list), message(confirm));
    positive(confirm);
    until(() -> count(fans) == 0);
    assertEquals(0, friends(token, "followers").size());

    home.findViewById(R.id.llFollowing).performClick();
    FollowActivity followingScreen = start(FollowActivity.class, next(home));
    RecyclerView idols = rows(followingScreen, 4);
    until(() -> count(idols) == 2);
    assertEquals(getString(R.string.following), rowView(idols, 0, R.id.tvFollow).getText().toString());
    // Tapping a following row's name opens that user's profile, with the user in extra_other_user.
    rowView(idols, 0, R.id.tvName).performClick();
    Intent profile = next(followingScreen);
    assertEquals(FragmentNavCommonActivity.class.getName(), profile.getComponent().getClassName());
    assertTrue(profile.getStringExtra("extra_other_user").contains("idol_list10"));

    // Unfollowing the first row removes only that row. The test waits for the count to drop and
    // idles, then checks that only the second followed user's row is left and the backend keeps
    // one following.
    rowView(idols, 0, R.id.tvFollow).performClick();
    positive(dialog());
    until(() -> count(idols) < 2);
    Host.idle();
    assertEquals(1, count(idols)); // the other one stays listed, as the backend has it
    assertEquals("Idol Two", rowView(idols, 0, R.id.tvName).getText().toString());
    assertEquals(1, friends(token, "followings").size());
  }

  /**
   * Resolves strings from the application context, so it needs no activity.
   */
  private static String getString(int id) {
    return ApplicationProvider.getApplicationContext().getString(id);
  }
}
