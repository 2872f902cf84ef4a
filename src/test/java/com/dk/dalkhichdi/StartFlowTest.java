/*
 * Robolectric tests of the app's start. They cover the splash screen against Host's backend, a
 * user deep link, a session restored through GET auth/user, the update dialogs, the splash banner,
 * the interests and languages steps, and a rejected token. startApp empties the Room user table
 * before each test. Helpers then store a session in prefs and Room, launch the splash screen as
 * the launcher would, and wait either for the next started activity or for a dialog tied to a
 * given screen. A test that changes a backend constant or the default Locale restores it in
 * finally, because the constant is changed on the running backend and the Locale is process-wide.
 */
package com.dk.dalkhichdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import com.dk.core.MyApplication;
import com.dk.core.data.apimodels.constants.DataConstants;
import com.dk.core.data.apimodels.interests.InterestsData;
import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.database.PrefsManager;
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity;
import com.dk.dalkhichdi.ui.home.HomeActivity;
import com.dk.dalkhichdi.ui.loginsignup.LoginSignupActivity;
import com.dk.dalkhichdi.ui.splash.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

  /**
   * This is the application object of the Robolectric run, used for prefs, strings, Room and
   * shadowOf.
   */
  private final Application app = ApplicationProvider.getApplicationContext();

  @Before
  public void startApp() throws Exception {
    Host.device();
    // The app keeps one Room instance per process, so rows of earlier tests would still be there.
    ((MyApplication) app).getDbHelper().userDao().deleteUserData();
  }

  private SplashActivity launchSplash() {
    Host.start();
    // This is the launcher's intent shape; setClass pins it to SplashActivity.
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
    return Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
  }

  private Intent waitForNextActivity() {
    // The start runs asynchronously. Peeking leaves the intent in the queue until it is present,
    // and only then is it taken.
    Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
    return shadowOf(app).getNextStartedActivity();
  }

  /** The dialog the screen shows (a late reply to an earlier test's screen may show one on that screen). */
  private static AlertDialog waitForDialog(Activity screen) {
    // dialogOn is searched again after the wait, so the dialog returned is the one showing on this
    // screen and not one on another test's screen.
    Host.waitFor(() -> dialogOn(screen) != null);
    Dialog d = dialogOn(screen);
    assertNotNull("a dialog shows", d);
    return (AlertDialog) d;
  }

  /**
   * A dialog's context is a chain of wrappers whose base is eventually the activity. The screen
   * owns a dialog only if unwrapping that chain reaches the screen itself.
   */
  private static Dialog dialogOn(Activity screen) {
    Dialog found = null;
    for (Dialog d : ShadowDialog.getShownDialogs()) {
      Context c = d.getContext();
      while (c instanceof ContextWrapper && c != screen) c = ((ContextWrapper) c).getBaseContext();
      // Later matches overwrite earlier ones, so the last showing dialog in the shown list wins;
      // the result is null if none is showing on the screen.
      if (c == screen && d.isShowing()) found = d;
    }
    return found;
  }

  private static String message(AlertDialog d) {
    // android.R.id.message is the framework id of AlertDialog's message text.
    return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
  }

  private static User roomUser() {
    MyApplication a = ApplicationProvider.getApplicationContext();
    // This can be null when the table is empty, as it is right after startApp, so callers check
    // for null before reading fields.
    return a.getDbHelper().userDao().getUser();
  }

  /** Signs a new user up on the backend and stores the session the way the login flow leaves it. */
  private String storeSession(String phone, boolean withDob) throws Exception {
    JsonObject reply = Host.login(phone);
    String token = reply.get("authorization").getAsString();
    // The date of birth is set only on the backend, never in the Room row.
    if (withDob) Host.call("PUT", "auth/user/dob", token, "{\"dob\":\"2000-01-01\"}");
    User user = new User();
    user.setId(reply.getAsJsonObject("body").getAsJsonObject("user").get("_id").getAsString());
    MyApplication a = ApplicationProvider.getApplicationContext();
    a.getDbHelper().userDao().insertUser(user);
    // The first run is marked as done, so the start takes the session path and not the interests
    // steps.
    PrefsManager.Companion.with(app).save("pref_first_time", false);
    PrefsManager.Companion.with(app).save("pref_access_token", token);
    return token;
  }

  // a first run saves the constants, applies the language setting and goes on to the interests.
  @Test
  public void firstRunSavesConstantsAndOpensInterests() {
    Locale before = Locale.getDefault();
    try {
      PrefsManager.Companion.with(app).save("LNG_SETTING", "2");
      launchSplash();
      // The stored language setting must already be applied to the default locale once setup of
      // the splash screen returns.
      assertEquals("ta", Locale.getDefault().getLanguage());
      Intent next = waitForNextActivity();
      assertEquals(FragmentNavCommonActivity.class.getName(), next.getComponent().getClassName());
      assertEquals(R.navigation.navigation_interests, next.getIntExtra("extra_screen_nav", 0));
      DataConstants constants = PrefsManager.Companion.with(app).getObject("pref_constants", DataConstants.class);
      assertEquals("dk-stub-bucket", constants.getBucket_name());
      // The constants are saved in prefs under "pref_constants"; 44 is the seeded
      // android_appVersion that the update test raises above.
      assertEquals(Integer.valueOf(44), constants.getAndroid_appVersion());
    } finally {
      // Locale.setDefault is process-wide, so it is put back for later tests.
      Locale.setDefault(before);
    }
  }

  // a link to a user opens that user's profile beside the start.
  @Test
  public void userLinkOpensTheProfile() {
    Host.start();
    Robolectric.buildActivity(SplashActivity.class,
        new Intent(Intent.ACTION_VIEW, Uri.parse("dalkhichdi://open/u2")).setClass(app, SplashActivity.class)).setup();
    Intent[] profile = new Intent[1];
    // The start can open more than one activity. Draining the queue and keeping the intent that
    // has "extra_other_user" finds the profile in any order, and the one-element array lets the
    // lambda store it.
    Host.waitFor(() -> {
      for (Intent n; (n = shadowOf(app).getNextStartedActivity()) != null; )
        if (n.hasExtra("extra_other_user")) profile[0] = n;
      return profile[0] != null;
    });
    assertNotNull("the profile opens", profile[0]);
    assertEquals(R.navigation.navigation_profile, profile[0].getIntExtra("extra_screen_nav", 0));
    // The quotes make the check match the id value "u2" exactly, so a longer id such as "u20"
    // would not pass.
    assertTrue(profile[0].getStringExtra("extra_other_user").contains("\"u2\""));
  }

  // a saved token and stored user are checked with GET auth/user; with a dob the user goes Home,
  // without one to the birth-date step. The backend's user is stored in Room.
  @Test
  public void savedSessionIsRestoredThroughAuthUser() throws Exception {
    storeSession("+919700004001", true);
    launchSplash();
    Intent next = waitForNextActivity();
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    // Room is updated asynchronously after GET auth/user. The backend's dob appearing in the row
    // shows that the id-only user was replaced by the backend's.
    Host.waitFor(() -> roomUser() != null && "2000-01-01".equals(roomUser().getDob()));
    // The phone can only have come from the backend, because storeSession stored just the id.
    assertEquals("+919700004001", roomUser().getPhone());

    storeSession("+919700004002", false);
    launchSplash();
    next = waitForNextActivity();
    assertEquals(LoginSignupActivity.class.getName(), next.getComponent().getClassName());
    // Without a dob the login screen is opened with the birth-date action as its
    // "extra_screen_nav" extra.
    assertEquals(R.id.action_loginSignupFragment_to_birthDateFragment3, next.getIntExtra("extra_screen_nav", 0));
  }

  // a newer forced version shows a mandatory dialog whose Cancel closes the app; a newer optional
  // version shows a dialog whose Later goes on with the start.
  @Test
  public void updateDialogs() {
    try {
      // The served forced version is raised to 45, one above the seeded 44, so the app finds a
      // newer required version.
      Host.start().setConstant("android_force_appVersion", new JsonPrimitive(45));
      SplashActivity splash = launchSplash();
      AlertDialog forced = waitForDialog(splash);
      assertEquals(app.getString(R.string.update_mandatory), message(forced));
      assertEquals(app.getString(R.string.cancel), forced.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
      forced.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      Host.idle();
      // Cancel on the mandatory dialog finishes the splash screen and starts no other screen.
      assertTrue(splash.isFinishing());
      assertNull(shadowOf(app).getNextStartedActivity());
    } finally {
      // The seed value is restored in finally, so later tests see 44 even when an assertion above
      // fails.
      Host.start().setConstant("android_force_appVersion", new JsonPrimitive(44));
    }
    try {
      Host.start().setConstant("android_appVersion", new JsonPrimitive(45));
      SplashActivity splash = launchSplash();
      AlertDialog optional = waitForDialog(splash);
      assertEquals(app.getString(R.string.update_optional), message(optional));
      // The negative button of the optional dialog goes on with the start, which on a first run
      // leads to the interests graph.
      optional.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      Intent next = waitForNextActivity();
      assertEquals(FragmentNavCommonActivity.class.getName(), next.getComponent().getClassName());
    } finally {
      Host.start().setConstant("android_appVersion", new JsonPrimitive(44));
    }
  }

  // a splash banner shows for 5 s before the start goes on.
  @Test
  public void splashBannerShowsBeforeTheStartGoesOn() {
    try {
      Host.start().setConstant("splash_banner", new JsonPrimitive(Host.start().baseUrl().replace("/api/v1/", "") + "/media/user_u1.png"));
      SplashActivity splash = launchSplash();
      Host.waitFor(() -> splash.findViewById(R.id.ivSplashLogo1).getVisibility() == View.VISIBLE);
      assertEquals(View.VISIBLE, splash.findViewById(R.id.ivSplashLogo1).getVisibility());
      assertEquals(View.VISIBLE, splash.findViewById(R.id.snowfall).getVisibility());
      // While the banner is on screen no activity has started yet; the next one is expected only
      // after the banner's time.
      assertNull(shadowOf(app).peekNextStartedActivity());
      Intent next = waitForNextActivity();
      assertEquals(FragmentNavCommonActivity.class.getName(), next.getComponent().getClassName());
    } finally {
      Host.start().setConstant("splash_banner", new JsonPrimitive(""));
    }
  }

  /**
   * This opens the interests graph directly, without passing through the splash screen.
   */
  private FragmentNavCommonActivity openInterests() {
    Host.start();
    Intent intent = new Intent(app, FragmentNavCommonActivity.class).putExtra("extra_screen_nav", R.navigation.navigation_interests);
    return Robolectric.buildActivity(FragmentNavCommonActivity.class, intent).setup().get();
  }

  private static RecyclerView waitForGrid(Activity activity, String firstItem) {
    // textAt returns null for any missing piece, so the wait may begin before the grid exists.
    // Both steps use the same rvRecycler id, so waiting for a known first item also detects the
    // change from interests to languages.
    Host.waitFor(() -> firstItem.equals(textAt(activity.findViewById(R.id.rvRecycler), 0)));
    return activity.findViewById(R.id.rvRecycler);
  }

  private static String textAt(RecyclerView grid, int position) {
    RecyclerView.ViewHolder holder = grid == null ? null : grid.findViewHolderForAdapterPosition(position);
    return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.cbInterest)).getText().toString();
  }

  private static void tapItem(RecyclerView grid, int position) {
    // Tapping an item's cbInterest toggles whether it is chosen.
    grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.cbInterest).performClick();
    Host.idle();
  }

  // the interests and languages grids come from the backend; Next is enabled only with a choice;
  // the choice is stored in Room and the flow ends in Home's shell.
  @Test
  public void chosenInterestsAndLanguagesAreStoredAndHomeOpens() throws Exception {
    FragmentNavCommonActivity activity = openInterests();
    RecyclerView grid = waitForGrid(activity, "Comedy");
    int categories = Host.call("GET", "categories", null, null).getAsJsonObject("body").getAsJsonArray("data").size();
    // The grid must show every category the backend returns.
    assertEquals(categories, grid.getAdapter().getItemCount());
    View next = activity.findViewById(R.id.tvNext);
    assertFalse(next.isEnabled());
    tapItem(grid, 1);
    assertTrue(next.isEnabled());
    next.performClick();

    grid = waitForGrid(activity, "English");
    next = activity.findViewById(R.id.tvNext);
    assertEquals(app.getString(R.string.choose_your_language), ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    assertFalse(next.isEnabled());
    tapItem(grid, 1);
    assertTrue(next.isEnabled());
    // A second tap on the same item unchooses it and Next is disabled again; the third tap chooses
    // it once more, so Next goes on with one language.
    tapItem(grid, 1);
    assertFalse(next.isEnabled());
    tapItem(grid, 1);
    next.performClick();

    Intent home = waitForNextActivity();
    assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    Host.waitFor(() -> roomUser() != null && roomUser().getContentLanguages() != null);
    User stored = roomUser();
    // No one logged in, so the stored user has no id, yet the choices are still kept on a user
    // row.
    assertNull(stored.getId());
    assertEquals(1, stored.getContentInterests().size());
    // Position 1 was picked on both grids, and the ids expected for those items are cat2 and
    // lang2.
    assertEquals("cat2", stored.getContentInterests().get(0).getCategory_id());
    assertEquals("lang2", stored.getContentLanguages().get(0).getLanguage_id());

    // HomeActivity is built from the intent the flow started, to check its shell.
    HomeActivity shell = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
    Host.idle();
    assertEquals(View.VISIBLE, shell.findViewById(R.id.tabHome).getVisibility());
    assertNotNull(shell.findViewById(R.id.fragNavHost));
    // The default passed is true, so the check passes only if the flow stored false.
    assertFalse(PrefsManager.Companion.with(app).getBoolean("pref_first_time", true));
  }

  // Skip on both steps goes on with nothing chosen.
  @Test
  public void skipGoesHomeWithNothingChosen() {
    FragmentNavCommonActivity activity = openInterests();
    TextView skip = activity.findViewById(R.id.tvInfo);
    assertEquals(app.getString(R.string.skip), skip.getText().toString());
    // An item is chosen before Skip to show that Skip stores nothing, even with a choice made.
    tapItem(waitForGrid(activity, "Comedy"), 0);
    skip.performClick();
    waitForGrid(activity, "English");
    skip.performClick();
    Intent next = waitForNextActivity();
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    // A non-null languages list marks that the choices, empty here, have been saved.
    Host.waitFor(() -> roomUser() != null && roomUser().getContentLanguages() != null);
    assertTrue(roomUser().getContentInterests().isEmpty());
    assertTrue(roomUser().getContentLanguages().isEmpty());
  }

  // a rejected token on a call with the error dialog on shows the bad-token dialog; OK removes
  // the user's data (keeping the interests) and the open screen hands over to the login screen.
  @Test
  public void rejectedTokenLogsTheUserOutAndOpensLogin() throws Exception {
    storeSession("+919700004003", true);
    User user = roomUser();
    // Interests are put on the stored user so the test can check that they survive the logout.
    user.setContentInterests(new java.util.ArrayList<>(java.util.List.of(new InterestsData("cat1", "Comedy"))));
    ((MyApplication) ApplicationProvider.getApplicationContext()).getDbHelper().userDao().insertUser(user);
    // The backend does not know this token, so the start's call is rejected.
    PrefsManager.Companion.with(app).save("pref_access_token", "no-such-token");
    AlertDialog dialog = waitForDialog(launchSplash());
    assertEquals(app.getString(R.string.bad_token_content), message(dialog));
    // Nothing is started until the dialog is answered.
    assertNull(shadowOf(app).peekNextStartedActivity());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

    Intent next = waitForNextActivity();
    assertEquals(LoginSignupActivity.class.getName(), next.getComponent().getClassName());
    // The logout runs asynchronously, so the test waits until the id is cleared and the token is
    // empty.
    Host.waitFor(() -> roomUser() != null && roomUser().getId() == null
        && PrefsManager.Companion.with(app).getString("pref_access_token", "").isEmpty());
    assertNull(roomUser().getId());
    assertEquals("cat1", roomUser().getContentInterests().get(0).getCategory_id());
    assertEquals("", PrefsManager.Companion.with(app).getString("pref_access_token", ""));
    // The first-run flag reads true again; true is also the default if the key has been removed.
    assertTrue(PrefsManager.Companion.with(app).getBoolean("pref_first_time", true));
  }
}
