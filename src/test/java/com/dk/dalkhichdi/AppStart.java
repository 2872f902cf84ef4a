/*
 * Drives the app under Robolectric from its launcher activity through at most eight activities,
 * printing each screen's visible texts and saving a PNG of its window. start resolves the launcher
 * through the package manager and builds that activity. It then alternates short real sleeps with
 * main-looper idling until the activity starts another one or the polling runs out, and the next
 * started intent becomes the next activity to build. show renders the decor view into a bitmap,
 * and dump walks the view tree depth-first, skipping invisible subtrees.
 */
package com.dk.dalkhichdi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start under Robolectric (not a *Test class, so `mvn test` skips it):
 *   mvn -q test -Dtest=AppStart
 * Resolves the launcher activity through the manifest, launches it, follows each activity it starts,
 * prints every screen's texts and writes target/screens/NN-Activity.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    Host.start();
    Host.device();
    Application app = ApplicationProvider.getApplicationContext();
    Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    // get(0) takes the first matching launcher activity; if the manifest declares none, the list
    // is empty and this throws IndexOutOfBoundsException before anything is shown.
    ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
    Intent next = launch.setClassName(app, info.activityInfo.name);
    File dir = new File("target/screens");
    dir.mkdirs();
    // The loop ends when an activity starts nothing or after the eighth screen, and n also numbers
    // the PNG files, so they run from 01 to 08 at most.
    for (int n = 1; next != null && n <= 8; n++) {
      Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(cls, next).setup().get();
      // Up to 60 rounds of a 100 ms real sleep plus 200 ms of looper time. peekNextStartedActivity
      // leaves the intent queued, so the getNextStartedActivity after show still receives it.
      for (int i = 0; i < 60 && shadowOf(app).peekNextStartedActivity() == null; i++) {
        Thread.sleep(100); // the backend answers on its own threads
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      }
      show(activity, new File(dir, String.format("%02d-%s.png", n, cls.getSimpleName())));
      next = shadowOf(app).getNextStartedActivity();
    }
  }

  static void show(Activity activity, File png) throws Exception {
    View root = activity.getWindow().getDecorView();
    System.out.println("== " + activity.getClass().getName());
    dump(root, "  ");
    // Math.max(1, …) keeps a decor view that was never laid out from reaching Bitmap.createBitmap
    // with a width or height of 0, which it rejects.
    Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(shot));
    try (FileOutputStream out = new FileOutputStream(png)) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== screen written to " + png.getPath());
  }

  private static void dump(View v, String indent) {
    // A hidden or gone view ends the walk for its whole subtree. Every printed TextView gets the
    // same indent, because the recursion passes indent on unchanged.
    if (v.getVisibility() != View.VISIBLE) return;
    if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
      System.out.println(indent + v.getClass().getSimpleName() + " \"" + ((TextView) v).getText() + "\"");
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent);
    }
  }
}
