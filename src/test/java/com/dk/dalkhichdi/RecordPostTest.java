/*
 * Drives the record-and-post flow end to end under Robolectric against a backend reached through
 * Host. It seeds sign-in state into prefs and Room, builds and clicks the recorder, preview and
 * post screens, then starts the upload service by hand with the intent the post screen queued.
 * Media files are small random-byte files whose tracks, duration, dimensions and frames are
 * registered with Robolectric's media shadows, keyed by absolute path, so the app's extractor,
 * player and metadata reads see a plausible clip. Upload progress is collected by a local receiver
 * for "video_uploading", and outcomes are checked through backend queries and the user_videos
 * table.
 */
package com.dk.dalkhichdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;
import androidx.viewpager.widget.ViewPager;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.recorder.bean.RenderingMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.dk.core.data.apimodels.audio.AudioData;
import com.dk.core.data.apimodels.constants.DataConstants;
import java.io.File;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.dk.core.data.apimodels.postvideo.ModelPostVideo;
import java.util.ArrayList;
import java.util.List;
import android.content.DialogInterface;
import android.widget.MultiAutoCompleteTextView;
import android.widget.PopupMenu;
import androidx.appcompat.app.AlertDialog;
import com.dk.core.data.apimodels.hashtags.DataHashTag;
import com.dk.recorder.filters.PostFiltersActivity;
import com.dk.recorder.models.FilterModel;
import com.dk.recorder.postvideo.PostVideoActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import android.content.Intent;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.dk.core.MyApplication;
import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.database.PrefsManager;
import com.dk.core.services.VideoUploadService;
import com.dk.dalkhichdi.ui.home.HomeActivity;
import com.dk.recorder.recording.RecorderActivity;
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordPostTest {
  /**
   * Application context captured in setUp and used for prefs, the Room helper, permission grants
   * and the started-activity and started-service queues.
   */
  private Application app;

  @Before
  public void setUp() {
    Host.start();
    app = ApplicationProvider.getApplicationContext();
    // Room's database is process-wide (DatabaseHelper.INSTANCE): earlier tests' rows are still there
    ((MyApplication) app).getDbHelper().getOpenHelper().getWritableDatabase().execSQL("DELETE FROM user_videos");
  }

  /** Signs up through the backend and stores the token and user as the app's login does. */
  private JsonObject signIn(String phone, boolean withUsername) throws Exception {
    // The login response carries the token in "authorization" and the user object under body.user;
    // the token is stored under pref_access_token, the key the app reads for authenticated calls.
    JsonObject login = Host.login(phone);
    String token = login.get("authorization").getAsString();
    PrefsManager.Companion.with(app).save("pref_access_token", token);
    JsonObject u = login.getAsJsonObject("body").getAsJsonObject("user");
    User user = new User();
    user.setId(u.get("_id").getAsString());
    // Only id and phone come from the backend; the display name is fixed for every signed-in test
    // user.
    user.setName("Rec Fourteen");
    user.setPhone(phone);
    if (withUsername) {
      // The username is "rec" plus the phone's last six characters, e.g. "+919701400006" gives
      // "rec400006", so each test's phone yields a distinct name.
      user.setUsername("rec" + phone.substring(phone.length() - 6));
      // Registers the same username on the backend so the server account matches the local User
      // row.
      Host.call("PUT", "auth/user/username", token, "{\"username\":\"" + user.getUsername() + "\"}");
    }
    // One-element array so the lambda, which may only capture effectively final locals, can flip
    // the flag once the insert has run.
    boolean[] done = {false};
    MyApplication my = (MyApplication) app;
    // The insert runs on the app's disk executor, and the wait below holds the test until the row
    // exists, before any screen reads the current user.
    my.getAppExecutors().diskIO().execute(() -> { my.getDbHelper().userDao().insertUser(user); done[0] = true; });
    Host.waitFor(() -> done[0]);
    // Token and id are added to the returned object so tests can call the backend as this user and
    // match posted_by.
    login.addProperty("token", token);
    // The constants the splash screen stores (the upload store's bucket among them).
    JsonObject constants = Host.call("GET", "constants", null, null).getAsJsonObject("body").getAsJsonObject("data");
    // Constants are fetched without a token and stored as DataConstants under pref_constants,
    // where the upload path looks up the bucket.
    PrefsManager.Companion.with(app).save("pref_constants", new Gson().fromJson(constants, DataConstants.class));
    login.addProperty("id", user.getId());
    return login;
  }

  /**
   * Builds Home after Host.device() and then pauses on a condition that is never true, so it
   * returns only when Host.waitFor stops waiting; it acts as a settling pause rather than a check.
   */
  private HomeActivity home() {
    Host.device();
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    Host.waitFor(() -> false);
    return home;
  }

  /**
   * Fails unless a dialog was shown and is still showing, then reads android.R.id.message, the
   * message view of a standard AlertDialog.
   */
  private static String dialogMessage() {
    Dialog d = ShadowDialog.getLatestDialog();
    assertNotNull(d);
    assertTrue(d.isShowing());
    return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
  }


  /** Resolves an open file's descriptor to its path, as the device's media framework reads the file itself. */
  private static void mediaFramework() throws Exception {
    // Unsafe is obtained through its private theUnsafe field so the private int fd inside
    // FileDescriptor can be read by field offset.
    java.lang.reflect.Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
    f.setAccessible(true);
    sun.misc.Unsafe unsafe = (sun.misc.Unsafe) f.get(null);
    long fdOffset = unsafe.objectFieldOffset(java.io.FileDescriptor.class.getDeclaredField("fd"));
    // Registers a transform so that when the app opens media by FileDescriptor, the shadows
    // resolve /proc/self/fd/N to the file's real path and find the entries that media() stored
    // under that path.
    DataSource.setFileDescriptorTransform((fd, offset) -> {
      try {
        return java.nio.file.Files.readSymbolicLink(java.nio.file.Paths.get("/proc/self/fd/" + unsafe.getInt(fd, fdOffset))).toString();
      } catch (java.io.IOException e) {
        // If the descriptor cannot be resolved, it falls back to a "descriptor@offset" key, which
        // matches none of the path-keyed shadow entries.
        return fd + "@" + offset;
      }
    });
  }

  /** A small media file and what the media framework reports for it: its tracks, samples and duration. */
  private static File media(File file, long durationMs, MediaFormat... tracks) throws Exception {
    // Creates parent folders such as cache/MergedVids so the write below cannot fail on a missing
    // directory.
    file.getParentFile().mkdirs();
    // The 4096 bytes are seeded with 14, so every file and every track gets the same deterministic
    // content, which also serves as each track's sample data.
    byte[] samples = new byte[4096];
    new java.util.Random(14).nextBytes(samples);
    java.nio.file.Files.write(file.toPath(), samples);
    for (MediaFormat t : tracks) {
      // The duration is given in milliseconds but MediaFormat expects microseconds, so 6000 ms
      // becomes 6,000,000. This mutates the caller's format, which is fresh from avc() or aac() at
      // each call site.
      t.setLong(MediaFormat.KEY_DURATION, durationMs * 1000);
      ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getAbsolutePath()), t, samples);
    }
    // The player shadow gets the duration in milliseconds with no preparation delay, so prepare
    // completes immediately.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo((int) durationMs, 0));
    ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
    ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
    // Only tracks carrying KEY_WIDTH, which means video tracks, supply width and height, so an
    // audio-only file like the song gets no dimension metadata.
    for (MediaFormat t : tracks) {
      if (!t.containsKey(MediaFormat.KEY_WIDTH)) continue;
      ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(t.getInteger(MediaFormat.KEY_WIDTH)));
      ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(t.getInteger(MediaFormat.KEY_HEIGHT)));
    }
    return file;
  }

  /**
   * The default is a portrait 720x1280 AVC track at 30 fps and 1 Mbit/s.
   */
  private static MediaFormat avc() {
    return avc(720, 1280);
  }

  private static MediaFormat avc(int width, int height) {
    MediaFormat f = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
    f.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
    f.setInteger(MediaFormat.KEY_BIT_RATE, 1_000_000);
    return f;
  }

  /**
   * A stereo 44.1 kHz AAC track at 128 kbit/s, used for the sound and for the merged clips' audio.
   */
  private static MediaFormat aac() {
    MediaFormat f = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44100, 2);
    f.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
    return f;
  }

  /**
   * Returns the index-th child of the ViewGroup with the given id; the tests use child 0 of
   * llBottom as the recorder's gallery button and child 1 as the post screen's Post button.
   */
  private static View child(View parent, int id, int index) {
    return ((ViewGroup) parent.findViewById(id)).getChildAt(index);
  }

  /**
   * Grants camera, storage and microphone permissions before the launch so the recorder starts
   * without a permission prompt.
   */
  private RecorderActivity recorder(String audioJson) {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    // The recorder is launched with a 32000 ms maximum and a 5000 ms minimum; the maximum shows up
    // later as a 32-second videoDuration.
    Intent intent = new Intent(app, RecorderActivity.class).putExtras(new AlivcRecordInputParam.Builder()
        .setMaxDuration(32000).setMinDuration(5000).setVideoQuality(VideoQuality.HD).setVideoCodec(VideoCodecs.H264_HARDWARE)
        .setVideoRenderingMode(RenderingMode.Race).build().toExtras());
    // The optional sound JSON goes in extra_audio_data; the tests pass null and pick the sound
    // through the sound screen instead.
    if (audioJson != null) intent.putExtra("extra_audio_data", audioJson);
    RecorderActivity r = Robolectric.buildActivity(RecorderActivity.class, intent).setup().get();
    Host.idle();
    return r;
  }

  @Test
  public void recorderTimerSoundGalleryImport_previewSavePostsTheVideo() throws Exception {
    JsonObject me = signIn("+919701400006", true);
    // The descriptor transform must be in place before any media file is opened by the recorder or
    // transcoder.
    mediaFramework();
    RecorderActivity rec = recorder(null);
    TextView audio = rec.findViewById(R.id.tvAudio);
    assertEquals(app.getString(R.string.sound), audio.getText().toString());
    ViewPager pager = rec.findViewById(R.id.vpTime);
    // The time pager opens on page 1; selecting page 0 sets videoDuration to 32, the 32000 ms
    // maximum expressed in seconds.
    assertEquals(1, pager.getCurrentItem());
    pager.setCurrentItem(0);
    Host.idle();
    assertEquals(32, (int) rec.viewModel.recordingModel.videoDuration.getValue());

    // Record: a 5-4-3-2-1-go countdown, then the camera (none here) would start the clip.
    TextSwitcher countdown = rec.findViewById(R.id.tsTimer);
    // Tapping record shows the 5-4-3-2-1 countdown first, so the switcher is visible and shows
    // "5".
    rec.findViewById(R.id.flRecording).performClick();
    Host.idle();
    assertEquals(View.VISIBLE, countdown.getVisibility());
    assertEquals("5", ((TextView) countdown.getCurrentView()).getText().toString());
    // Advances the main looper clock seven seconds, enough for the five-step countdown and its
    // "go" to finish and hide the switcher.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
    assertEquals(View.GONE, countdown.getVisibility());
    // No camera exists under Robolectric, so no clip was recorded.
    assertTrue(rec.viewModel.recordingModel.getFileList().isEmpty());

    audio.performClick();
    // The sound button starts the generic fragment host for a result, with nav_sound as its
    // navigation graph.
    Intent soundScreen = shadowOf(rec).getNextStartedActivityForResult().intent;
    assertEquals("com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity", soundScreen.getComponent().getClassName());
    assertEquals(com.dk.core.R.navigation.nav_sound, soundScreen.getIntExtra("extra_screen_nav", 0));
    // A 20-second audio-only file stands in for the downloaded song under cache/SavedAudio.
    File song = media(new File(app.getCacheDir(), "SavedAudio/rec_song.mp3"), 20000, aac());
    AudioData chosen = new AudioData();
    chosen.setAudioTitle("Fourteen Beat");
    chosen.setAudioUrl(song.getAbsolutePath());
    chosen.set_id("snd14");
    // The chosen sound comes back as Gson JSON in mSoundFile, the shape the recorder parses.
    shadowOf(rec).receiveResult(soundScreen, Activity.RESULT_OK, new Intent().putExtra("mSoundFile", new Gson().toJson(chosen)));
    Host.idle();
    assertEquals("Fourteen Beat", audio.getText().toString());
    // With a sound chosen, the recording length follows the 20-second song instead of the
    // 32-second maximum.
    assertEquals(20, (int) rec.viewModel.recordingModel.videoDuration.getValue());

    // A 6-second 720x1280 video with no audio track is the gallery clip.
    File clip = media(new File(app.getExternalFilesDir(null), "DCIM/rec_clip.mp4"), 6000, avc());
    child(rec.getWindow().getDecorView(), R.id.llBottom, 0).performClick();
    Intent chooser = shadowOf(rec).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
    assertEquals("video/*", pick.getType());
    shadowOf(rec).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
    // Picking the clip shows a loading dialog while the clip and the sound are combined.
    Dialog loader = ShadowDialog.getLatestDialog();
    assertTrue(loader.isShowing());
    // The transcoder takes the clip's video and the sound's audio; under Robolectric its video encoder
    // has no input surface, so it reports a failure and the loader closes without opening an editor.
    Host.waitFor(() -> !loader.isShowing());
    assertFalse(loader.isShowing());

    // a merge that completes hands the clip and the sound on to the preview
    File merged = mergedClip("rec_merged");
    // Calls the merge callback directly with a ready-made clip, standing in for a merge that
    // finished.
    rec.onVideosMerged(merged.getPath());
    Intent preview = shadowOf(rec).getNextStartedActivity();
    assertEquals(PostFiltersActivity.class.getName(), preview.getComponent().getClassName());
    // The preview receives a JSON model whose mergedFileName is the merged path and which carries
    // the chosen audio.
    JsonObject model = new Gson().fromJson(preview.getStringExtra("extra_video_path"), JsonObject.class);
    assertEquals(merged.getPath(), model.get("mergedFileName").getAsString());
    assertTrue(model.has("audio"));

    // preview -> Save -> the post screen -> Post -> the upload service -> the backend
    PostFiltersActivity filters = Robolectric.buildActivity(PostFiltersActivity.class, preview).setup().get();
    // Save starts PostVideoActivity through the application's queue, which the next line takes and
    // builds.
    filters.findViewById(R.id.tvSave).performClick();
    PostVideoActivity post = Robolectric.buildActivity(PostVideoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    Host.idle();
    ((TextView) post.findViewById(R.id.mtvDescription)).setText("Imported take #rectag");
    // The receiver is registered before Post is tapped so no progress broadcast is missed.
    List<Intent> seen = listenForUploadProgress();
    child(post.getWindow().getDecorView(), R.id.llBottom, 1).performClick();
    // Robolectric does not run started services, so the queued upload intent is found and the
    // service is created and started with start id 1.
    Robolectric.buildService(VideoUploadService.class, nextUpload()).create().startCommand(0, 1);
    waitForUpload(seen);
    // The first of the user's profile videos is checked; a new account has no others.
    JsonObject video = Host.call("GET", "videocontent/profilevideos?user_id=" + me.get("id").getAsString(), me.get("token").getAsString(), null)
        .getAsJsonObject("body").getAsJsonArray("data").get(0).getAsJsonObject();
    assertEquals("Imported take #rectag", video.get("caption").getAsString());
    // The backend stores the video under Prod/UserVideos with the local file's name.
    assertTrue(video.get("content_url").getAsString().endsWith("/Prod/UserVideos/rec_merged.mp4"));
  }

  /** The upload service's start, past the other services Home and Firebase start. */
  private Intent nextUpload() {
    // Takes started services in order and discards them until one targets VideoUploadService; an
    // intent with no component becomes the string "null" and is skipped. Every service taken
    // before the match is consumed.
    Intent upload = shadowOf(app).getNextStartedService();
    while (upload != null && !VideoUploadService.class.getName().equals(String.valueOf(upload.getComponent() == null ? null
        : upload.getComponent().getClassName()))) upload = shadowOf(app).getNextStartedService();
    assertNotNull(upload);
    return upload;
  }


  /** A recorded-and-merged clip (video and sound track) in cache/MergedVids, as the recorder leaves it. */
  static File mergedClip(String name) throws Exception {
    // A 6-second 540x960 clip with video and AAC tracks under cache/MergedVids, the folder that
    // merged recordings use.
    File clip = media(new File(ApplicationProvider.getApplicationContext().getCacheDir(), "MergedVids/" + name + ".mp4"), 6000, avc(540, 960), aac());
    android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(72, 128, android.graphics.Bitmap.Config.ARGB_8888);
    frame.eraseColor(android.graphics.Color.RED);
    // A red 72x128 frame is registered at 3,000,000 µs, the middle of the 6000 ms clip, for any
    // frame grab at that time.
    ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 3_000_000, frame);
    return clip;
  }

  private static String filterJson(File clip) {
    // Only mergedFileName is set; every other field of the model keeps its default, so the preview
    // opens with no audio.
    FilterModel model = new FilterModel();
    model.mergedFileName = clip.getAbsolutePath();
    return new Gson().toJson(model);
  }

  @Test
  public void previewPlayTogglesTheClip_cancelDeletesIt() throws Exception {
    File clip = mergedClip("rec_preview");
    Intent open = new Intent(app, PostFiltersActivity.class).putExtra("extra_video_path", filterJson(clip));
    PostFiltersActivity filters = Robolectric.buildActivity(PostFiltersActivity.class, open).setup().get();
    Host.idle();
    android.widget.ImageView play = filters.findViewById(R.id.ivPlay);
    android.widget.VideoView player = filters.findViewById(R.id.playerFilter);
    // The preview loads the clip path it was given into its VideoView.
    assertEquals(clip.getAbsolutePath(), shadowOf(player).getVideoPath());
    // The play icon is shown while paused and cleared while playing, so each tap toggles both the
    // player and the drawable.
    assertNotNull(play.getDrawable());
    play.performClick();
    Host.idle();
    assertTrue(player.isPlaying());
    assertEquals(null, play.getDrawable());
    play.performClick();
    Host.idle();
    assertFalse(player.isPlaying());
    assertNotNull(play.getDrawable());

    // Cancel asks for confirmation, and the positive button deletes the merged clip and finishes
    // the preview.
    filters.findViewById(R.id.tvCancel).performClick();
    assertEquals(app.getString(R.string.your_edited_video), dialogMessage());
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Host.idle();
    assertTrue(filters.isFinishing());
    assertFalse(clip.exists());
  }

  @Test
  public void postScreenSuggestsHashtagsSetsPrivacyAndStartsTheUpload() throws Exception {
    JsonObject me = signIn("+919701400003", true);
    File clip = mergedClip("rec_post");
    Intent open = new Intent(app, PostFiltersActivity.class).putExtra("extra_video_path", filterJson(clip));
    Robolectric.buildActivity(PostFiltersActivity.class, open).setup().get().findViewById(R.id.tvSave).performClick();
    PostVideoActivity post = Robolectric.buildActivity(PostVideoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    Host.idle();
    MultiAutoCompleteTextView caption = post.findViewById(R.id.mtvDescription);
    // The caption is cleared, then text is appended one character at a time so each edit passes
    // through the field's text listeners, as typing would.
    caption.setText("");
    for (char c : "Evening moves #da".toCharArray()) caption.append(String.valueOf(c));
    // Waits until the field has an adapter and its popup is open for "#da"; the first suggestion
    // comes back as "dance".
    Host.waitFor(() -> caption.getAdapter() != null && caption.isPopupShowing());
    assertEquals("dance", ((DataHashTag) caption.getAdapter().getItem(0)).getHashTag());

    TextView access = post.findViewById(R.id.tvAccess);
    assertEquals(app.getString(R.string.public_text), access.getText().toString());
    // Privacy starts as public; the privacy row opens a popup menu whose click listener is called
    // directly with the private item.
    post.findViewById(R.id.clPrivacy).performClick();
    PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
    shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.menu_private));
    Host.idle();
    assertEquals(app.getString(R.string.private_text), access.getText().toString());

    // The caption is set whole before Post so the extracted hashtags come from "#dance" and not
    // from the partial "#da".
    caption.setText("Evening moves #dance");
    child(post.getWindow().getDecorView(), R.id.llBottom, 1).performClick();
    Intent upload = nextUpload();
    // extra_video_data is the JSON the service reads: status 1 for a post, the local clip path as
    // content_url, the caption, the hashtag without '#', the private flag and the poster's id.
    JsonObject data = new Gson().fromJson(upload.getStringExtra("extra_video_data"), JsonObject.class);
    assertEquals(1, data.get("status").getAsInt());
    assertEquals(clip.getAbsolutePath(), data.get("content_url").getAsString());
    assertEquals("Evening moves #dance", data.get("caption").getAsString());
    assertEquals("dance", data.getAsJsonArray("hash_tags_used").get(0).getAsString());
    assertTrue(data.get("is_private").getAsBoolean());
    assertEquals(me.get("id").getAsString(), data.get("posted_by").getAsString());
    // After Post, Home is started with extra_video_posted set.
    Intent home = shadowOf(app).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    assertTrue(home.getBooleanExtra("extra_video_posted", false));
  }


  /** What PostViewModel.postVideo hands to VideoUploadService. */
  static Intent uploadIntent(File clip, String userId, String caption, int status) {
    ModelPostVideo model = new ModelPostVideo();
    model.setContent_url(clip.getAbsolutePath());
    model.setPosted_by(userId);
    model.setAudio_title("Audio By Recorder");
    model.setCaption(caption);
    model.setHash_tags_used(java.util.Collections.singletonList("rectag"));
    model.setStatus(status);
    return new Intent(ApplicationProvider.getApplicationContext(), VideoUploadService.class).putExtra("extra_video_data", new Gson().toJson(model));
  }

  private List<int[]> progressOf(List<Intent> seen) {
    List<int[]> out = new ArrayList<>();
    // Maps each broadcast to [progress, cover flag], with -1 when progress is absent and 1 when
    // extra_cover_pic is non-empty; every broadcast is expected to carry extra_cover_pic.
    for (Intent i : seen) out.add(new int[] {i.getIntExtra("extra_progress", -1), i.getStringExtra("extra_cover_pic").isEmpty() ? 0 : 1});
    return out;
  }

  private static boolean uploadEnded(List<Intent> seen) {
    // An upload counts as ended once there are at least two broadcasts and the last has an empty
    // cover, e.g. [0,1], [33,1], [66,1], [0,0].
    return seen.size() > 1 && seen.get(seen.size() - 1).getStringExtra("extra_cover_pic").isEmpty();
  }

  private List<Intent> listenForUploadProgress() {
    // A copy-on-write list lets waits and streams iterate it while the receiver appends, without
    // ConcurrentModificationException.
    List<Intent> seen = new java.util.concurrent.CopyOnWriteArrayList<>();
    LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        seen.add(intent);
      }
    }, new IntentFilter("video_uploading"));
    return seen;
  }

  private List<String> draftsInRoom() {
    MyApplication my = (MyApplication) app;
    List<String> ids = new ArrayList<>();
    // Reads user_videos straight from SQLite as "id:status" strings, e.g.
    // "<userId>_rec_draft.mp4:2".
    try (android.database.Cursor c = my.getDbHelper().getOpenHelper().getReadableDatabase().query("SELECT _id, status FROM user_videos")) {
      while (c.moveToNext()) ids.add(c.getString(0) + ":" + c.getInt(1));
    }
    return ids;
  }

  @Test
  public void uploadServiceStoresFilesPostsTheVideoAndShowsProgress() throws Exception {
    JsonObject me = signIn("+919701400004", true);
    String userId = me.get("id").getAsString();
    // Built like mergedClip but with its own name and an uncoloured frame, so the uploaded file
    // name is known.
    File clip = media(new File(app.getCacheDir(), "MergedVids/rec_upload.mp4"), 6000, avc(540, 960), aac());
    android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(72, 128, android.graphics.Bitmap.Config.ARGB_8888);
    ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 3_000_000, frame);
    List<Intent> seen = listenForUploadProgress();

    Robolectric.buildService(VideoUploadService.class, uploadIntent(clip, userId, "First take #rectag", 1)).create().startCommand(0, 1);
    waitForUpload(seen);

    List<int[]> progress = progressOf(seen);
    // Progress starts at 0 with a cover, passes 33 and 66 with a cover, and ends at 0 with an
    // empty cover.
    assertEquals("[0, 1]", java.util.Arrays.toString(progress.get(0)));
    assertTrue(progress.stream().anyMatch(p -> p[0] == 33 && p[1] == 1));
    assertTrue(progress.stream().anyMatch(p -> p[0] == 66 && p[1] == 1));
    assertEquals("[0, 0]", java.util.Arrays.toString(progress.get(progress.size() - 1)));
    // A finished upload clears the running flag, deletes the local clip and leaves no row in
    // user_videos.
    assertFalse(VideoUploadService.Companion.isRunning().get());
    assertFalse(clip.exists());
    assertTrue(draftsInRoom().isEmpty());

    JsonObject video = Host.call("GET", "videocontent/profilevideos?user_id=" + userId, me.get("token").getAsString(), null)
        .getAsJsonObject("body").getAsJsonArray("data").get(0).getAsJsonObject();
    assertEquals("First take #rectag", video.get("caption").getAsString());
    // Each returned URL's part from "/Prod/" onward is resolved under the stub bucket directory,
    // e.g. a content_url ending in /Prod/UserVideos/rec_upload.mp4 must exist as
    // bucket/Prod/UserVideos/rec_upload.mp4.
    String bucket = new File(Host.STORE, "dk-stub-bucket").getPath();
    for (String key : new String[] {"content_url", "video_cover_url"}) {
      String url = video.get(key).getAsString();
      assertTrue(url, new File(bucket, url.substring(url.indexOf("/Prod/"))).exists());
    }
    // The clip's audio is stored separately under Prod/VideoSounds and must also exist in the
    // bucket.
    String sound = video.getAsJsonObject("audio").get("audio_url").getAsString();
    assertTrue(sound, sound.contains("/Prod/VideoSounds/") && new File(bucket, sound.substring(sound.indexOf("/Prod/"))).exists());
    assertTrue(video.get("content_url").getAsString().endsWith("/Prod/UserVideos/rec_upload.mp4"));
  }

  private static void waitForUpload(List<Intent> seen) {
    // Repeats Host.waitFor up to six times, stopping as soon as the upload has ended, so a slow
    // upload gets up to six waits' worth of time.
    for (int i = 0; i < 6 && !uploadEnded(seen); i++) Host.waitFor(() -> uploadEnded(seen));
  }

  @Test
  public void draftStaysInRoom_refusedPostIsKeptAsDraft() throws Exception {
    JsonObject me = signIn("+919701400005", true);
    String userId = me.get("id").getAsString();
    // The draft has a video track only and a cover frame at its 3-second middle.
    File draft = media(new File(app.getCacheDir(), "MergedVids/rec_draft.mp4"), 6000, avc(540, 960));
    ShadowMediaMetadataRetriever.addFrame(draft.getAbsolutePath(), 3_000_000,
        android.graphics.Bitmap.createBitmap(54, 96, android.graphics.Bitmap.Config.ARGB_8888));
    List<Intent> seen = listenForUploadProgress();
    Robolectric.buildService(VideoUploadService.class, uploadIntent(draft, userId, "Later", 2)).create().startCommand(0, 1);
    Host.waitFor(() -> !draftsInRoom().isEmpty());
    // Status 2 stores one row keyed by the user id plus "_" and the file name, sends no progress
    // broadcast and keeps the file.
    assertEquals("[" + userId + "_rec_draft.mp4:2]", draftsInRoom().toString());
    assertTrue(seen.isEmpty());
    assertTrue(draft.exists());

    File refused = media(new File(app.getCacheDir(), "MergedVids/rec_refused.mp4"), 6000, avc(540, 960), aac());
    ShadowMediaMetadataRetriever.addFrame(refused.getAbsolutePath(), 3_000_000,
        android.graphics.Bitmap.createBitmap(54, 96, android.graphics.Bitmap.Config.ARGB_8888));
    // An invalid token makes the backend refuse the post, and the service then keeps the clip as a
    // status-2 draft beside the first one.
    PrefsManager.Companion.with(app).save("pref_access_token", "expired-token");
    Robolectric.buildService(VideoUploadService.class, uploadIntent(refused, userId, "Refused", 1)).create().startCommand(0, 1);
    waitForUpload(seen);
    Host.waitFor(() -> draftsInRoom().size() == 2);
    assertTrue(draftsInRoom().contains(userId + "_rec_refused.mp4:2"));
    // The refusal also shows the upload-error toast, clears the running flag and leaves the
    // backend with no videos for this user.
    assertEquals(app.getString(R.string.some_error_occurred_while_uploading_video), ShadowToast.getTextOfLatestToast());
    assertFalse(VideoUploadService.Companion.isRunning().get());
    assertEquals(0, Host.call("GET", "videocontent/profilevideos?user_id=" + userId, me.get("token").getAsString(), null)
        .getAsJsonObject("body").getAsJsonArray("data").size());

    // a clip that is gone when its upload starts ends the upload
    Intent goneIntent = uploadIntent(new File(app.getCacheDir(), "MergedVids/rec_gone.mp4"), userId, "Gone", 1);
    // The clip file for this intent is never created, and the audio and cover URLs are set on the
    // model before it is sent.
    ModelPostVideo gone = new Gson().fromJson(goneIntent.getStringExtra("extra_video_data"), ModelPostVideo.class);
    gone.setAudio_url("http://localhost/a.mp3");
    gone.setVideo_cover_url("http://localhost/c.jpg");
    // Clearing the list makes uploadEnded judge only this run's broadcasts.
    seen.clear();
    Robolectric.buildService(VideoUploadService.class, goneIntent.putExtra("extra_video_data", new Gson().toJson(gone))).create().startCommand(0, 1);
    Host.waitFor(() -> uploadEnded(seen));
    assertFalse(VideoUploadService.Companion.isRunning().get());
  }

  @Test
  public void recordButtonOpensTheRecorder() throws Exception {
    signIn("+919701400001", true);
    HomeActivity home = home();
    // performClick returns true only when a click listener ran.
    assertTrue(home.findViewById(R.id.ivStartRecording).performClick());
    Intent sdk = shadowOf(app).getNextStartedActivity();
    assertEquals(AlivcSvideoRecordActivity.class.getName(), sdk.getComponent().getClassName());
    // Home launches the SDK's record screen with the 32000 ms maximum.
    assertEquals(32000, sdk.getIntExtra("mMaxDuration", 0));

    AlivcSvideoRecordActivity stand = Robolectric.buildActivity(AlivcSvideoRecordActivity.class, sdk).setup().get();
    // That screen finishes as soon as it is set up and starts RecorderActivity with the 5000 ms
    // minimum.
    assertTrue(stand.isFinishing());
    Intent recorder = shadowOf(app).getNextStartedActivity();
    assertEquals(RecorderActivity.class.getName(), recorder.getComponent().getClassName());
    assertEquals(5000, recorder.getIntExtra("mMinDuration", 0));

    // The running flag is shared state, so the finally block resets it for later tests; while it
    // is set, recording is refused with a dialog and no activity starts.
    VideoUploadService.Companion.isRunning().set(true);
    try {
      home.findViewById(R.id.ivStartRecording).performClick();
      assertEquals(app.getString(R.string.you_cannot_upload), dialogMessage());
      assertEquals(null, shadowOf(app).getNextStartedActivity());
    } finally {
      VideoUploadService.Companion.isRunning().set(false);
    }
  }

  @Test
  public void recordNeedsAUsername() throws Exception {
    // The user is signed in without a username, so the record button shows the add-username dialog
    // and starts nothing.
    signIn("+919701400002", false);
    HomeActivity home = home();
    home.findViewById(R.id.ivStartRecording).performClick();
    assertEquals(app.getString(R.string.please_add_username), dialogMessage());
    assertEquals(null, shadowOf(app).getNextStartedActivity());
  }
}
