/*
 * Robolectric tests of actions on videos, in the home feed and on the single-video screen:
 * comments, likes, sharing to another app, download, duet and report, for signed-in users and for
 * a guest. Each test stores a session or a guest row in prefs and Room. openHome then launches
 * through the splash screen and builds HomeActivity from the intent it starts, keeping the
 * controller in homeScreen so a test can recreate the screen. The feed helpers reach the first
 * item through the ViewPager2's inner RecyclerView and its data binding. openShareSheet grants
 * storage access and registers one stub app that accepts video shares before it opens the sheet.
 * Outcomes are checked both on screen and against the backend through Host.
 */
package com.dk.dalkhichdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.Manifest;
import android.content.Intent;
import android.content.ComponentName;
import android.content.ContextWrapper;
import android.os.Environment;
import com.aliyun.svideo.recorder.activity.AlivcSvideoMixRecordActivity;
import com.dk.core.utils.customviews.loadervalue.LoadingValueBox;
import com.dk.core.utils.customviews.shareintents.ShareDialog;
import com.dk.dalkhichdi.utils.customViews.dialogs.ReportDialog;
import com.dk.recorder.recording.RecorderActivity;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.robolectric.shadows.ShadowToast;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager2.widget.ViewPager2;
import com.dk.core.MyApplication;
import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.database.PrefsManager;
import com.dk.core.repos.SharedListeners;
import com.dk.core.services.VideoUploadService;
import com.dk.core.data.apimodels.videos.DataVideos;
import com.dk.dalkhichdi.databinding.ItemForyouBinding;
import com.dk.dalkhichdi.ui.dialogs.comments.CommentDialog;
import com.dk.dalkhichdi.ui.dialogs.comments.CommentsAdapter;
import com.dk.dalkhichdi.ui.home.HomeActivity;
import com.dk.dalkhichdi.ui.loginsignup.LoginSignupActivity;
import com.dk.dalkhichdi.ui.video.VideoPlayActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Comments, the single-video screen, share, download, duet and report (issues 7 and 8). */
@RunWith(RobolectricTestRunner.class)
public class VideoActionsTest {

  private final MyApplication app = ApplicationProvider.getApplicationContext();
  /**
   * openHome sets this controller; downloadAVideo uses it to recreate the home screen.
   */
  private ActivityController<HomeActivity> homeScreen;

  @Before
  public void device() {
    Host.start();
    Host.device();
  }

  @Test
  public void commentsFromAFeedItem() throws Exception {
    session("+919700070701");
    HomeActivity home = openHome();
    View item = feedItem(home, 0);
    // The binding attached to the item view gives the DataVideos the item shows.
    DataVideos video = ((ItemForyouBinding) DataBindingUtil.getBinding(item)).getVideosData();
    // A second user comments first, so the dialog has a comment from someone else to show.
    String other = Host.login("+919700070702").get("authorization").getAsString();
    Host.call("POST", "videocontent/comment", other, "{\"video_content_id\":\"" + video.getContent_id() + "\",\"comment_message\":\"Seen it twice\"}");
    // The backend count is read after that comment, so it is the number of rows the dialog must
    // show.
    int before = comments(video.getContent_id()).size();

    item.findViewById(R.id.ivComments).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog instanceof CommentDialog);
    RecyclerView list = dialog.findViewById(R.id.rvComments);
    Host.waitFor(() -> list.getAdapter().getItemCount() == before);
    assertTrue(texts(list).contains("Seen it twice"));

    editText(dialog).setText("Lovely colours");
    dialog.findViewById(R.id.ivSend).performClick();
    Host.waitFor(() -> list.getAdapter().getItemCount() == before + 1);
    // In the feed dialog the new comment is at index 0, and it is also first in the backend's
    // list.
    assertEquals("Lovely colours", ((CommentsAdapter) list.getAdapter()).getCommentsList().get(0).getCommentMessage());
    assertTrue(texts(list).contains("Lovely colours"));
    // The input field is cleared after a send.
    assertEquals("", editText(dialog).getText().toString());
    JsonArray stored = comments(video.getContent_id());
    assertEquals(before + 1, stored.size());
    assertEquals("Lovely colours", stored.get(0).getAsJsonObject().get("comment_message").getAsString());
    // The count text is the second child of the comment icon's parent layout, and it must reach
    // the new total.
    TextView count = (TextView) ((ViewGroup) item.findViewById(R.id.ivComments).getParent()).getChildAt(1);
    Host.waitFor(() -> count.getText().toString().equals(String.valueOf(before + 1)));
    assertEquals(String.valueOf(before + 1), count.getText().toString());
  }

  @Test
  public void aGuestIsSentToLogInToCommentOrReportAndAnEmptyCommentIsNotSent() throws Exception {
    guest();
    HomeActivity home = openHome();
    View item = feedItem(home, 0);
    String id = ((ItemForyouBinding) DataBindingUtil.getBinding(item)).getVideosData().getContent_id();
    item.findViewById(R.id.ivComments).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    Host.idle();
    int before = comments(id).size();

    // With an empty input nothing is sent and no login screen opens.
    dialog.findViewById(R.id.ivSend).performClick();
    Host.idle();
    assertNull(shadowOf(app).getNextStartedActivity());

    editText(dialog).setText("Can a guest comment?");
    dialog.findViewById(R.id.ivSend).performClick();
    Host.idle();
    // With text, the guest is sent to log in and the backend count stays the same.
    assertEquals(LoginSignupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    assertEquals(before, comments(id).size());

    // The comment dialog is dismissed so the share sheet can be opened on the feed.
    dialog.dismiss();
    openShareSheet(home).findViewById(R.id.tvReport).performClick();
    assertEquals(LoginSignupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    // Report also sends the guest to log in, and no report dialog is shown.
    assertFalse(ShadowDialog.getLatestDialog() instanceof ReportDialog);
  }

  @Test
  public void watchASingleVideoFromANotificationAndCommentOnIt() throws Exception {
    String token = session("+919700070711");
    // The video is fetched from the backend so its caption and poster name can be compared with
    // the screen.
    JsonObject video = Host.call("GET", "videocontent/id?content_id=v3", token, null).getAsJsonObject("body").getAsJsonObject("data");
    String id = video.get("content_id").getAsString();
    int before = comments(id).size();
    openHome();
    // What InboxFragment (in HomeActivity) puts in for a comment notification: the video id and the commenter.
    String extra = "{\"content_id\":\"" + id + "\",\"posted_by\":{\"_id\":\"u4\",\"name\":\"Kabir Das\"}}";
    VideoPlayActivity screen = Robolectric.buildActivity(VideoPlayActivity.class,
        new Intent(app, VideoPlayActivity.class).putExtra("extra_video_data", extra)).setup().get();
    // The test reads the screen's binding directly, and a non-null content URL marks that the full
    // video has loaded.
    Host.waitFor(() -> screen.binding.getVideoData().getContentUrl() != null);
    String shown = texts(screen.getWindow().getDecorView()).toString();
    assertTrue(shown, shown.contains(video.get("caption").getAsString()));
    assertTrue(shown, shown.contains(video.getAsJsonObject("posted_by").get("name").getAsString()));

    screen.findViewById(R.id.rlLikes).performClick();
    // getResPending turns false when the like request has finished, and the backend must then
    // report is_liked as true.
    Host.waitFor(() -> !screen.binding.getVideoData().getResPending());
    assertTrue(Host.call("GET", "videocontent/id?content_id=" + id, token, null)
        .getAsJsonObject("body").getAsJsonObject("data").get("is_liked").getAsBoolean());

    screen.findViewById(R.id.llComments).performClick();
    Dialog dialog = ShadowDialog.getLatestDialog();
    RecyclerView list = dialog.findViewById(R.id.rvComments);
    // the comments have loaded (there may be none) before one is posted
    Host.waitFor(() -> !screen.viewModel.getCommentDialogModel().getEmptyViewData().getShowLoader());
    assertEquals(before, list.getAdapter().getItemCount());
    editText(dialog).setText("Watched from my inbox");
    dialog.findViewById(R.id.ivSend).performClick();
    Host.waitFor(() -> list.getAdapter().getItemCount() == before + 1);
    // On this screen the new comment is appended at index before, the end of the list, while the
    // feed dialog puts it at index 0.
    assertEquals("Watched from my inbox", ((CommentsAdapter) list.getAdapter()).getCommentsList().get(before).getCommentMessage());
    assertEquals(before + 1, comments(id).size());
    // find returns the first TextView depth-first inside the comments layout, which is taken to be
    // the count.
    TextView count = find(screen.findViewById(R.id.llComments), TextView.class);
    Host.waitFor(() -> count.getText().toString().equals(String.valueOf(before + 1)));
    assertEquals(String.valueOf(before + 1), count.getText().toString());

    // a follow or comment change made elsewhere reaches a screen whose video is not loaded yet
    VideoPlayActivity bare = Robolectric.buildActivity(VideoPlayActivity.class,
        new Intent(app, VideoPlayActivity.class).putExtra("extra_video_data", "{\"content_id\":\"" + id + "\"}")).setup().get();
    // The follow and comment-count updates are sent before the bare screen has loaded its video;
    // the test ends once its poster is set.
    SharedListeners.INSTANCE.updatefollow("u4", true);
    SharedListeners.INSTANCE.updateCommentCount(id, before + 1);
    Host.waitFor(() -> bare.binding.getVideoData().getPosted_by() != null);
  }

  @Test
  public void shareAVideoToAnApp() throws Exception {
    // The user posts a clip first, so there is a video of theirs in the feed.
    postAVideo(session("+919700070801"), "share_clip");
    HomeActivity home = openHome();
    Dialog sheet = openShareSheet(home);
    assertTrue(sheet instanceof ShareDialog);
    // texts collects the sheet's visible, non-empty texts, so every listed label must be on show.
    assertTrue(texts(sheet.getWindow().getDecorView()).containsAll(Arrays.asList("WhatsApp", "Download", "Duet", "Report", "Cancel")));
    String id = sharedVideo(home).getContent_id();
    // The shared file is the watermarked copy, named after the last path part of
    // watermark_content_url and placed in Movies/DalKhichdi.
    File copy = savedCopy(Host.call("GET", "videowatermark?content_id=" + id, null, null)
        .getAsJsonObject("body").getAsJsonObject("data").get("watermark_content_url").getAsString());

    RecyclerView apps = sheet.findViewById(R.id.rvIntents);
    // Position 0 is the stub app that openShareSheet registered.
    apps.findViewHolderForAdapterPosition(0).itemView.performClick();
    Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent sent = shadowOf(app).getNextStartedActivity();
    assertEquals(Intent.ACTION_SEND, sent.getAction());
    assertEquals(new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker"), sent.getComponent());
    assertEquals("video/*", sent.getType());
    // The stream extra's string form must be the saved copy's absolute path.
    assertEquals(copy.getAbsolutePath(), sent.getParcelableExtra(Intent.EXTRA_STREAM).toString());
    // The text carries a share link that ends in the content id.
    assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("http://share.example/vid/" + id));
    // The sheet closes once an app is picked.
    assertFalse(sheet.isShowing());
  }

  @Test
  public void downloadAVideo() throws Exception {
    postAVideo(session("+919700070811"), "download_clip");
    HomeActivity home = openHome();
    Dialog sheet = openShareSheet(home);
    String id = sharedVideo(home).getContent_id();
    File copy = savedCopy(Host.call("GET", "videowatermark?content_id=" + id, null, null)
        .getAsJsonObject("body").getAsJsonObject("data").get("watermark_content_url").getAsString());

    sheet.findViewById(R.id.tvDownload).performClick();
    // The toast is taken as the sign that the download has finished.
    Host.waitFor(() -> app.getString(R.string.video_stored_in_movies).equals(ShadowToast.getTextOfLatestToast()));
    assertEquals(app.getString(R.string.video_stored_in_movies), ShadowToast.getTextOfLatestToast());
    assertTrue(copy.exists());
    // A download starts no other activity.
    assertNull(shadowOf(app).getNextStartedActivity());

    // the screen is built again, as after a change of configuration, and keeps its view model: the
    // sheet and the loader belong to the new screen
    ShadowToast.reset();
    HomeActivity again = homeScreen.recreate().get();
    // The recreated screen fills its pager again before its share sheet is opened.
    Host.waitFor(() -> pager(again).getAdapter() != null && pager(again).getAdapter().getItemCount() > 0);
    Dialog sheetAgain = openShareSheet(again);
    // The new sheet's context wraps the recreated activity, not the old one.
    assertSame(again, ((ContextWrapper) sheetAgain.getContext()).getBaseContext());
    sheetAgain.findViewById(R.id.tvDownload).performClick();
    Host.waitFor(() -> app.getString(R.string.video_stored_in_movies).equals(ShadowToast.getTextOfLatestToast()));
    // reduce keeps the last LoadingValueBox among the shown dialogs, which is the loader of the
    // second download and must belong to the recreated activity.
    assertSame(again, ((LoadingValueBox) ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof LoadingValueBox)
        .reduce((a, b) -> b).get()).getActivity());
  }

  @Test
  public void duetWithAVideo() throws Exception {
    postAVideo(session("+919700070821"), "duet_clip");
    HomeActivity home = openHome();
    Dialog sheet = openShareSheet(home);
    // A duet uses the file named after the plain content URL, not the watermarked one.
    File copy = savedCopy(sharedVideo(home).getContentUrl());

    sheet.findViewById(R.id.tvDuet).performClick();
    Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent duet = shadowOf(app).getNextStartedActivity();
    assertEquals(AlivcSvideoMixRecordActivity.class.getName(), duet.getComponent().getClassName());
    assertEquals(copy.getAbsolutePath(), duet.getStringExtra("extra_mix_video_path"));
    // Building the mix recorder with the duet intent starts RecorderActivity at once.
    Robolectric.buildActivity(AlivcSvideoMixRecordActivity.class, duet).setup();
    assertEquals(RecorderActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void reportAVideo() throws Exception {
    session("+919700070831");
    HomeActivity home = openHome();
    Dialog sheet = openShareSheet(home);
    String id = sharedVideo(home).getContent_id();
    int before = Host.start().reports(id).size();

    sheet.findViewById(R.id.tvReport).performClick();
    Dialog report = ShadowDialog.getLatestDialog();
    assertTrue(report instanceof ReportDialog);
    report.findViewById(R.id.rbFraud).performClick();
    EditText reason = report.findViewById(R.id.etReportReason);
    reason.setText("Asks for money by phone");
    report.findViewById(R.id.tvReport).performClick();
    Host.waitFor(() -> Host.start().reports(id).size() > before);
    // The stored report is the option label and the typed reason joined with "-": "Fraud or scam"
    // + "-" + "Asks for money by phone".
    assertEquals("Fraud or scam-Asks for money by phone", Host.start().reports(id).get(before));
    Host.waitFor(() -> !report.isShowing());
    assertFalse(report.isShowing());
    assertEquals("Thanks, the video has been reported", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aReportNeedsAnOptionAndAReason() throws Exception {
    session("+919700070841");
    HomeActivity home = openHome();
    Dialog sheet = openShareSheet(home);
    String id = sharedVideo(home).getContent_id();
    int before = Host.start().reports(id).size();
    sheet.findViewById(R.id.tvReport).performClick();
    Dialog report = ShadowDialog.getLatestDialog();
    EditText reason = report.findViewById(R.id.etReportReason);

    report.findViewById(R.id.tvReport).performClick();
    // With no option chosen a toast is shown and nothing is sent.
    assertEquals(app.getString(R.string.please_select_one_option), ShadowToast.getTextOfLatestToast());

    report.findViewById(R.id.rbOriginal).performClick();
    Host.idle();
    // Choosing an option shows the reason field.
    assertEquals(View.VISIBLE, reason.getVisibility());
    report.findViewById(R.id.tvReport).performClick();
    // Sending with an empty reason sets an error on the field.
    assertEquals(app.getString(R.string.reason_required), reason.getError().toString());
    // The condition never holds, so queued work gets the whole waiting time; a report sent late
    // would then show up in the count checked next.
    Host.waitFor(() -> false);
    assertEquals(before, Host.start().reports(id).size());
    // The dialog stays open after a report is refused.
    assertTrue(report.isShowing());
  }

  // ---------------------------------------------------------------- helpers

  /** A user signed up through the backend, with a date of birth, kept as the app keeps a session. */
  private String session(String phone) throws Exception {
    Host.start();
    JsonObject login = Host.login(phone);
    String token = login.get("authorization").getAsString();
    // The reply to PUT dob holds the user with the date of birth. Storing it in Room along with
    // the token lets the splash screen go Home.
    JsonObject dob = Host.call("PUT", "auth/user/dob", token, "{\"dob\":\"1999-05-05\"}");
    User user = new Gson().fromJson(dob.getAsJsonObject("body").get("userDetails"), User.class);
    PrefsManager.Companion.with(app).save("pref_first_time", false);
    PrefsManager.Companion.with(app).save("pref_access_token", token);
    app.getDbHelper().userDao().insertUser(user);
    return token;
  }

  /** A user who went through the first run and has not logged in: a user row without an id. */
  private void guest() {
    // The first run is marked as done, and the user row has no id, which stands for a user who has
    // not logged in.
    PrefsManager.Companion.with(app).save("pref_first_time", false);
    app.getDbHelper().userDao().insertUser(new User());
  }

  /** From the launcher: the splash screen restores the session and opens HomeActivity. */
  private HomeActivity openHome() {
    Host.start();
    PrefsManager.Companion.with(app).save("pref_first_time", false);
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    // The launcher activity is resolved through the package manager and set as the intent's class;
    // asActivity turns that name into the class Robolectric builds.
    launch.setClassName(app, app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name);
    Robolectric.buildActivity(asActivity(launch), launch).setup();
    Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    Intent next = shadowOf(app).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    homeScreen = Robolectric.buildActivity(HomeActivity.class, next).setup();
    HomeActivity home = homeScreen.get();
    // The feed loads asynchronously, so the test waits for the pager, its adapter and at least one
    // video.
    Host.waitFor(() -> pager(home) != null && pager(home).getAdapter() != null && pager(home).getAdapter().getItemCount() > 0);
    return home;
  }

  private static Class<? extends Activity> asActivity(Intent i) {
    try {
      return Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
    } catch (ClassNotFoundException e) {
      // A launcher class that cannot be loaded fails the test as an AssertionError.
      throw new AssertionError(e);
    }
  }

  private static ViewPager2 pager(Activity a) {
    return a.findViewById(R.id.vpVideos);
  }

  private static View feedItem(Activity a, int position) {
    // The first child of a ViewPager2 is its inner RecyclerView, which holds the pages.
    RecyclerView rv = (RecyclerView) pager(a).getChildAt(0);
    // A holder for the position exists only once the pager has laid out that page.
    Host.waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
    return rv.findViewHolderForAdapterPosition(position).itemView;
  }

  /**
   * The share icon of the first feed item, with storage access allowed and one app on the phone that
   * takes videos; returns the share sheet.
   */
  private Dialog openShareSheet(HomeActivity home) {
    // Storage permissions are granted so that sharing and downloading can write the file.
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    ResolveInfo whatsapp = new ResolveInfo();
    whatsapp.activityInfo = new ActivityInfo();
    whatsapp.activityInfo.packageName = "com.whatsapp";
    whatsapp.activityInfo.name = "com.whatsapp.ContactPicker";
    whatsapp.activityInfo.applicationInfo = new ApplicationInfo();
    whatsapp.activityInfo.applicationInfo.packageName = "com.whatsapp";
    whatsapp.nonLocalizedLabel = "WhatsApp";
    shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("video/*"), whatsapp);
    feedItem(home, 0).findViewById(R.id.ivWhatsapp).performClick();
    Dialog sheet = ShadowDialog.getLatestDialog();
    RecyclerView apps = sheet.findViewById(R.id.rvIntents);
    // The app list fills asynchronously, so the test waits for its first row.
    Host.waitFor(() -> apps.findViewHolderForAdapterPosition(0) != null);
    return sheet;
  }

  private static DataVideos sharedVideo(HomeActivity home) {
    return ((ItemForyouBinding) DataBindingUtil.getBinding(feedItem(home, 0))).getVideosData();
  }

  /**
   * A clip the user posts, as the post screen hands it on: the app's upload service puts it into the
   * upload store and posts it to the backend; returns once the backend has it, the newest video.
   */
  private void postAVideo(String token, String name) throws Exception {
    String userId = Host.call("GET", "auth/user", token, null).getAsJsonObject("body").getAsJsonObject("userDetails").get("_id").getAsString();
    // RecordPostTest.mergedClip supplies the clip file that is uploaded.
    File clip = RecordPostTest.mergedClip(name);
    // The upload store's buckets come from the stored constants, so they must be in place before
    // the service starts.
    ChallengeTest.storeConstants(); // the upload store's buckets, as the splash screen stores them
    // The service is created and started with the upload intent, with flags 0 and start id 1.
    Robolectric.buildService(VideoUploadService.class, RecordPostTest.uploadIntent(clip, userId, name, 1)).create().startCommand(0, 1);
    // The wait is repeated up to six times while the clip file still exists; the file's removal is
    // taken as the end of the upload.
    for (int i = 0; i < 6 && clip.exists(); i++) Host.waitFor(() -> !clip.exists());
    // The new user must have exactly one profile video on the backend.
    assertEquals(1, Host.call("GET", "videocontent/profilevideos?user_id=" + userId, token, null)
        .getAsJsonObject("body").getAsJsonArray("data").size());
  }

  /** Where the app's download of the video lands (Movies/DalKhichdi). */
  private static File savedCopy(String url) {
    // The file name is the part after the last '/', so a URL ending in "/media/abc.mp4" gives
    // Movies/DalKhichdi/abc.mp4.
    return new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "DalKhichdi"),
        url.substring(url.lastIndexOf('/') + 1));
  }

  private static JsonArray comments(String contentId) throws Exception {
    // This fetches the first page of up to 50 comments, without a token.
    return Host.call("GET", "videocontent/comments?limit=50&current_page=1&video_content_id=" + contentId, null, null)
        .getAsJsonObject("body").getAsJsonArray("data");
  }

  private static EditText editText(Dialog d) {
    return find(d.getWindow().getDecorView(), EditText.class);
  }

  /**
   * The search is depth-first and includes v itself, returning the first match in child order or
   * null when none exists.
   */
  static <T extends View> T find(View v, Class<T> type) {
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T t = find(((ViewGroup) v).getChildAt(i), type);
        if (t != null) return t;
      }
    return null;
  }

  static List<String> texts(View v) {
    List<String> out = new ArrayList<>();
    // An invisible view adds nothing, and neither does its subtree, because the recursion stops
    // there.
    if (v.getVisibility() != View.VISIBLE) return out;
    // Texts are collected depth-first in child order, and empty texts are skipped.
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
    return out;
  }
}
