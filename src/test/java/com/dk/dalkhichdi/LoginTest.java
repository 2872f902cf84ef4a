/*
 * Robolectric tests of the login and sign-up screens, run against a backend reached through Host.
 * Each test opens LoginSignupActivity (or HomeActivity) the way the app does, drives its views by
 * id and waits for navigation with Host.waitFor. It then checks three places: the nav destination,
 * the token pref and Room user row, and the backend's own view of the user fetched with the stored
 * token. Helpers give either a logged-out start (openLogin) or a logged-in one (loggedIn). setUp
 * clears the Facebook SDK's static session first so no test inherits another test's login.
 */
package com.dk.dalkhichdi;

import com.dk.stubs.server.FacebookGraph;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;
import com.dk.core.MyApplication;
import com.dk.core.data.apimodels.interests.InterestsData;
import com.dk.core.data.apimodels.language.LanguageData;
import com.dk.core.data.apimodels.loginsignup.User;
import com.dk.core.database.PrefsManager;
import com.dk.dalkhichdi.ui.home.HomeActivity;
import com.dk.dalkhichdi.ui.loginsignup.LoginSignupActivity;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.facebook.Profile;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
  private Application app;

  @Before
  public void setUp() throws Exception {
    Host.start();
    Host.device();
    app = ApplicationProvider.getApplicationContext();
    // a fresh install has no Facebook session (the SDK keeps it in static state across tests)
    AccessToken.setCurrentAccessToken(null);
    Profile.setCurrentProfile(null);
  }

  /** LoginSignupActivity with the extras HomeBaseViewModel.proceedToLogin puts in (a logged-out user). */
  private LoginSignupActivity openLogin() {
    Intent intent = new Intent(app, LoginSignupActivity.class)
        .putParcelableArrayListExtra("extra_interests", new ArrayList<>())
        .putParcelableArrayListExtra("extra_languages", new ArrayList<>());
    return open(intent);
  }

  /**
   * setup() takes the activity through create, start and resume so its views and nav host exist.
   * Every UI helper here (open, type, click) ends with Host.idle, so a test reads the screen only
   * after that call returns.
   */
  private static LoginSignupActivity open(Intent intent) {
    LoginSignupActivity activity = Robolectric.buildActivity(LoginSignupActivity.class, intent).setup().get();
    Host.idle();
    return activity;
  }

  /** A user signed up and logged in at the backend, stored as the app stores it (token pref, Room). */
  private User loggedIn(String phone, boolean withInterests) throws Exception {
    JsonObject login = Host.login(phone);
    User user = new Gson().fromJson(login.getAsJsonObject("body").get("user"), User.class);
    if (withInterests) {
      user.setContentInterests(new ArrayList<>(Arrays.asList(new InterestsData("c1", "Comedy"))));
      user.setContentLanguages(new ArrayList<>(Arrays.asList(new LanguageData("Hindi", "l1"))));
    }
    PrefsManager.Companion.with(app).save("pref_access_token", login.get("authorization").getAsString());
    MyApplication my = (MyApplication) app;
    Thread write = new Thread(() -> my.getDbHelper().userDao().insertUser(user));
    write.start();
    write.join();
    return user;
  }

  /**
   * An empty string means no token is stored; tests use it to check that nothing was saved after a
   * refused login or after logout.
   */
  private static String token(Application app) {
    return PrefsManager.Companion.with(app).getString("pref_access_token", "");
  }

  /**
   * Id of the fragment the nav host currently shows, compared with R.id destinations to tell which
   * step of the flow is on screen.
   */
  private static int destination(LoginSignupActivity a) {
    NavController nav = Navigation.findNavController(a, R.id.fragNavHost);
    return nav.getCurrentDestination().getId();
  }

  private static void type(LoginSignupActivity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
    Host.idle();
  }

  /**
   * performClick returns true only when a click listener is set, so the assert also fails if the
   * view has no handler.
   */
  private static void click(LoginSignupActivity a, int id) {
    assertTrue(a.findViewById(id).performClick());
    Host.idle();
  }

  /**
   * The read runs on a separate thread. get() waits for it and rethrows a DAO failure wrapped in
   * ExecutionException, which the test method passes on.
   */
  private User roomUser() throws Exception {
    MyApplication my = (MyApplication) app;
    FutureTask<User> read = new FutureTask<>(() -> my.getDbHelper().userDao().getUser());
    new Thread(read).start();
    return read.get();
  }

  /**
   * A null latest dialog fails instanceof, so this can be polled with Host.waitFor before any
   * dialog has appeared; a dismissed dialog counts as not shown.
   */
  private static boolean alertShown() {
    Dialog d = ShadowDialog.getLatestDialog();
    return d instanceof AlertDialog && d.isShowing();
  }

  /**
   * Unlike alertShown, this fails the test outright when no dialog is up. android.R.id.message is
   * the view AlertDialog puts its message text in.
   */
  private static String dialogMessage() {
    Dialog d = ShadowDialog.getLatestDialog();
    assertNotNull(d);
    assertTrue(d.isShowing());
    return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
  }

  @Test
  public void phoneSignUpWithOtpOpensBirthDate() throws Exception {
    // Ten-digit local number. The app sends it with the +91 prefix, which is why the OTP lookup
    // and the stored phone both use "+91" + number.
    String number = "9700050001";
    LoginSignupActivity a = openLogin();
    assertEquals(R.id.loginSignupFragment, destination(a));
    click(a, R.id.tvUsePhone);
    assertEquals(R.id.emailPhoneFragment, destination(a));

    View send = a.findViewById(R.id.tvSendCode);
    // The first nine digits keep Send disabled; the full ten enable it.
    type(a, R.id.etEmailPhone, number.substring(0, 9));
    assertFalse(send.isEnabled());
    type(a, R.id.etEmailPhone, number);
    assertTrue(send.isEnabled());
    click(a, R.id.tvSendCode);
    Host.waitFor(() -> destination(a) == R.id.otpFragment);
    assertEquals(R.id.otpFragment, destination(a));

    // The OTP the backend issued for this phone, read back through Host so the test can type the
    // real code.
    String otp = Host.start().lastOtp("+91" + number);
    assertNotNull(otp);
    View heading = a.findViewById(R.id.tvOtpHeading);
    // The sent-to line is read as the second child of the heading's parent.
    TextView sentTo = (TextView) ((ViewGroup) heading.getParent()).getChildAt(1);
    assertEquals("Enter the 4-digit code sent to +91" + number, sentTo.getText().toString());
    View verify = a.findViewById(R.id.tvVerify);
    assertFalse(verify.isEnabled());
    int[] boxes = {R.id.etOtpFirst, R.id.etOtpSecond, R.id.etOtpThird, R.id.etOtpFourth};
    // One digit per box, in order: for an OTP of 4821 the boxes get 4, 8, 2 and 1. Verify is
    // disabled before the four boxes are filled and enabled after.
    for (int i = 0; i < 4; i++) type(a, boxes[i], otp.substring(i, i + 1));
    assertTrue(verify.isEnabled());
    click(a, R.id.tvVerify);
    Host.waitFor(() -> destination(a) == R.id.birthDateFragment);
    assertEquals(R.id.birthDateFragment, destination(a));

    // A new phone user lands on the birth-date step with a token saved and a Room row with no date
    // of birth yet. The backend must report the same _id for that token.
    String token = token(app);
    assertFalse(token.isEmpty());
    User stored = roomUser();
    assertEquals("+91" + number, stored.getPhone());
    assertNull(stored.getDob());
    JsonObject me = Host.call("GET", "auth/user", token, null);
    assertEquals(200, me.get("status").getAsInt());
    assertEquals(stored.getId(), me.getAsJsonObject("body").getAsJsonObject("userDetails").get("_id").getAsString());
  }

  @Test
  public void emailTabChecksTheAddressAndAWrongOtpIsRefused() throws Exception {
    String email = "asha9705@example.com";
    LoginSignupActivity a = openLogin();
    click(a, R.id.tvUsePhone);
    ((TabLayout) a.findViewById(R.id.tabPhoneEmail)).getTabAt(1).select();
    Host.idle();
    assertEquals(View.GONE, a.findViewById(R.id.ccp).getVisibility());
    View send = a.findViewById(R.id.tvSendCode);
    // An address with no dot after the @ part keeps Send disabled.
    type(a, R.id.etEmailPhone, "asha9705@example");
    assertFalse(send.isEnabled());
    type(a, R.id.etEmailPhone, email);
    assertTrue(send.isEnabled());
    click(a, R.id.tvSendCode);
    Host.waitFor(() -> destination(a) == R.id.otpFragment);
    assertEquals(R.id.otpFragment, destination(a));
    TextView sentTo = (TextView) ((ViewGroup) a.findViewById(R.id.tvOtpHeading).getParent()).getChildAt(1);
    assertEquals("Enter the 4-digit code sent to " + email, sentTo.getText().toString());

    // Picks a code that differs from the real one: if the issued OTP is 0000 the test types 1111,
    // otherwise 0000.
    String wrong = "0000".equals(Host.start().lastOtp(email)) ? "1111" : "0000";
    int[] boxes = {R.id.etOtpFirst, R.id.etOtpSecond, R.id.etOtpThird, R.id.etOtpFourth};
    for (int i = 0; i < 4; i++) type(a, boxes[i], wrong.substring(i, i + 1));
    click(a, R.id.tvVerify);
    // A refused OTP leaves the screen on the OTP step with an alert and no token saved.
    Host.waitFor(LoginTest::alertShown);
    assertEquals("Invalid OTP", dialogMessage());
    assertEquals(R.id.otpFragment, destination(a));
    assertEquals("", token(app));
  }

  @Test
  public void googleAccountSignsUpAsSocialAccount() throws Exception {
    LoginSignupActivity a = openLogin();
    click(a, R.id.tvGoogle);
    // Tapping Google starts the sign-in picker for a result with request code 1001; the test
    // answers it itself instead of running the picker.
    ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
    assertNotNull(picker);
    assertEquals(1001, picker.requestCode);

    // expirationTime is in epoch seconds, one hour past the current clock, so the account's expiry
    // lies in the future: at 1,700,000,000,000 ms it is 1,700,003,600.
    GoogleSignInAccount account = GoogleSignInAccount.zaa("{\"id\":\"g9705001\",\"tokenId\":\"idtoken\","
        + "\"email\":\"ravi9705@gmail.example\",\"displayName\":\"Ravi Kumar\",\"givenName\":\"Ravi\","
        + "\"familyName\":\"Kumar\",\"photoUrl\":\"http://photos.example/ravi.png\","
        + "\"expirationTime\":\"" + (System.currentTimeMillis() / 1000 + 3600) + "\","
        + "\"obfuscatedIdentifier\":\"g9705001\",\"grantedScopes\":[\"email\",\"profile\"]}");
    // RESULT_OK carries the account under the googleSignInAccount extra. The backend then records
    // the Google id and sets account_type social-account.
    shadowOf(a).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("googleSignInAccount", account));
    Host.waitFor(() -> destination(a) == R.id.birthDateFragment);
    assertEquals(R.id.birthDateFragment, destination(a));

    User stored = roomUser();
    assertEquals("ravi9705@gmail.example", stored.getEmail());
    JsonObject me = Host.call("GET", "auth/user", token(app), null).getAsJsonObject("body").getAsJsonObject("userDetails");
    assertEquals(stored.getId(), me.get("_id").getAsString());
    assertEquals("g9705001", me.get("google_id").getAsString());
    assertEquals("social-account", me.get("account_type").getAsString());
    assertEquals("Ravi Kumar", me.get("name").getAsString());
  }

  @Test
  public void cancelledGoogleOrFacebookWithoutEmailShowsAnError() throws Exception {
    LoginSignupActivity a = openLogin();
    click(a, R.id.tvGoogle);
    ShadowActivity.IntentForResult picker = shadowOf(a).getNextStartedActivityForResult();
    // A cancelled result carries a Status with SIGN_IN_CANCELLED, and the app's error dialog text
    // begins with that numeric code.
    shadowOf(a).receiveResult(picker.intent, Activity.RESULT_CANCELED,
        new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
    Host.idle();
    assertTrue(dialogMessage().startsWith(String.valueOf(GoogleSignInStatusCodes.SIGN_IN_CANCELLED)));
    // Dismissed so that the Facebook half below waits for a new alert rather than finding this one
    // still shown.
    ShadowDialog.getLatestDialog().dismiss();

    // Facebook's login activity answers with a token for an account that did not share its e-mail;
    // Graph /me then answers without one.
    facebookLogin(a, "fbtoken9705", "fb9705", null);
    Host.waitFor(LoginTest::alertShown);
    assertEquals(app.getString(R.string.fb_email_not_found), dialogMessage());
    assertEquals(R.id.loginSignupFragment, destination(a));
    assertEquals("", token(app));
  }

  @Test
  public void facebookAccountSignsUpAsSocialAccount() throws Exception {
    LoginSignupActivity a = openLogin();
    facebookLogin(a, "fbtoken9705s", "fb9705002", "meera9705@fb.example");
    Host.waitFor(() -> destination(a) == R.id.birthDateFragment);
    assertEquals(R.id.birthDateFragment, destination(a));

    User stored = roomUser();
    assertEquals("meera9705@fb.example", stored.getEmail());
    JsonObject me = Host.call("GET", "auth/user", token(app), null).getAsJsonObject("body").getAsJsonObject("userDetails");
    assertEquals(stored.getId(), me.get("_id").getAsString());
    assertEquals("fb9705002", me.get("fb_id").getAsString());
    assertEquals("social-account", me.get("account_type").getAsString());
    assertEquals("Meera Shah", me.get("name").getAsString());
  }

  /**
   * Taps Facebook and hands the app the LoginResult Facebook's login activity returns for an account
   * (userId, access token); Graph /me answers for that token with the given e-mail (null: none shared).
   */
  private void facebookLogin(LoginSignupActivity a, String accessToken, String userId, String email) throws Exception {
    // Fields the Graph stub returns for /me. When email is null the email key is left out entirely
    // rather than set to null.
    Map<String, String> account = new LinkedHashMap<>();
    account.put("id", userId);
    account.put("name", "Meera Shah");
    account.put("first_name", "Meera");
    account.put("last_name", "Shah");
    if (email != null) account.put("email", email);
    // The account is keyed by the access token, so it answers only for the token passed in below.
    FacebookGraph.install().put(accessToken, account);
    FacebookSdk.setExecutor(Executors.newSingleThreadExecutor()); // the profile fetch answers before the app's /me

    click(a, R.id.tvFacebook);
    // Tapping Facebook starts the SDK's FacebookActivity for a result. Its intent carries the
    // login request in a bundle, which is reused to build the result.
    ShadowActivity.IntentForResult fb = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(FacebookActivity.class.getName(), fb.intent.getComponent().getClassName());
    Parcelable request = fb.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
    // A token granting email and public_profile for this user id under the app's Facebook
    // application id.
    AccessToken fbToken = new AccessToken(accessToken, FacebookSdk.getApplicationId(), userId,
        Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.WEB_VIEW, null, null, null);
    // createTokenResult is looked up by reflection on the nested LoginClient$Result class, with
    // the request's runtime class as parameter type. setAccessible lets the test call it from
    // outside the SDK. invoke(null, …) works because the method is static.
    Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
        .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
    tokenResult.setAccessible(true);
    // The result parcel goes back under the key the SDK's login fragment reads, as if the user had
    // approved the login.
    shadowOf(a).receiveResult(fb.intent, Activity.RESULT_OK,
        new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, fbToken)));
  }

  @Test
  public void birthDateIsCappedAtThirteenYearsAndSavedBeforeHome() throws Exception {
    // A logged-in user with no date of birth and no interests.
    User user = loggedIn("+919700050004", false);
    // as SplashViewModel opens it for a logged-in user without a date of birth
    LoginSignupActivity a = open(new Intent(app, LoginSignupActivity.class)
        .putExtra("extra_screen_nav", R.id.action_loginSignupFragment_to_birthDateFragment3));
    // Waits until the view model has loaded the stored user, so the date step acts on that user.
    Host.waitFor(() -> a.getViewModel().getUserLiveDataObserver().getValue() != null);
    assertEquals(R.id.birthDateFragment, destination(a));

    DatePicker picker = a.findViewById(R.id.dpBirthDate);
    // cap is today minus 13 years. Asking the picker for cap year + 5 leaves it at the cap year,
    // so no later year can be chosen. If the current year is Y, cap is Y−13 and a request for Y−8
    // stays at Y−13.
    Calendar cap = Calendar.getInstance();
    cap.add(Calendar.YEAR, -13);
    picker.updateDate(cap.get(Calendar.YEAR) + 5, 0, 1);
    assertEquals(cap.get(Calendar.YEAR), picker.getYear());
    // DatePicker months are zero-based, so month 4 is May and the saved value reads 2001-05-09.
    picker.updateDate(2001, 4, 9);
    click(a, R.id.tvVerify);
    // Verify saves the date, finishes the activity and starts HomeActivity. Room and the backend
    // must then hold the same date.
    Host.waitFor(() -> a.isFinishing());
    Intent next = shadowOf(a).getNextStartedActivity();
    assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

    assertEquals("2001-05-09", roomUser().getDob());
    JsonObject me = Host.call("GET", "auth/user", token(app), null).getAsJsonObject("body").getAsJsonObject("userDetails");
    assertEquals(user.getId(), me.get("_id").getAsString());
    assertEquals("2001-05-09", me.get("dob").getAsString());
  }

  @Test
  public void logoutFromProfileClearsTheSessionButKeepsInterests() throws Exception {
    // One interest and one language, which logout must keep in Room.
    loggedIn("+919700050006", true);
    Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a9705e00d0c0006"); // as on a device
    HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    Host.idle();
    ((BottomNavigationView) home.findViewById(R.id.tabHome)).setSelectedItemId(R.id.profileFragment);
    Host.waitFor(() -> home.findViewById(R.id.vpProfile) != null);

    assertNotNull(home.findViewById(R.id.vpProfile));
    // The logout menu item first asks for confirmation; only the positive button logs out.
    shadowOf(home).clickMenuItem(R.id.menu_logout);
    Host.idle();
    AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals(app.getString(R.string.do_you_want_to), dialogMessage());
    confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // peek leaves the started intent queued, so getNextStartedActivity can still take it below.
    Host.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);

    Intent next = shadowOf(home).getNextStartedActivity();
    assertEquals(LoginSignupActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.hasExtra("extra_interests"));
    assertEquals("", token(app));
    // Logout clears the token and the Room user's id but keeps its interests and languages. The
    // login screen is opened with the interests extra.
    User reset = roomUser();
    assertNull(reset.getId());
    assertEquals("Comedy", reset.getContentInterests().get(0).getCategory());
    assertEquals("Hindi", reset.getContentLanguages().get(0).getLanguage());
  }
}
