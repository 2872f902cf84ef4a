/*
 * Checks that the application class is MyApplication, that the first activity matching a launcher
 * intent for this package is SplashActivity, and that the splash screen builds with its logo and
 * snowfall views.
 */
package com.dk.dalkhichdi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import androidx.test.core.app.ApplicationProvider;
import com.dk.core.MyApplication;
import com.dk.dalkhichdi.ui.splash.SplashActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

  @Test
  public void launcherIsTheSplashScreenOfMyApplication() {
    Host.start();
    Application app = ApplicationProvider.getApplicationContext();
    assertEquals(MyApplication.class, app.getClass());
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    // Setting the package limits the query to this app's activities, and get(0) takes the first
    // match.
    ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
    assertEquals(SplashActivity.class.getName(), info.activityInfo.name);

    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
    assertNotNull(splash.findViewById(R.id.ivSplashLogo1));
    assertNotNull(splash.findViewById(R.id.snowfall));
  }
}
