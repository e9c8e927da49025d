/*
 * Boots the app under Robolectric with native graphics and reports what the launcher screen shows.
 * start prints the Application class from the app info and sets up MainActivity. It then idles the
 * main looper, dumps the decor view tree through print, and draws that same decor view into a
 * bitmap saved as a PNG.
 */
package com.facebook.anna.run;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.anna.app.AnnaAppShell;
import com.facebook.anna.app.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (mvn test -Pstart): the manifest's Application, AnnaAppShell, then its launcher
 * MainActivity, under Robolectric. Prints the view tree on the screen and writes
 * target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AnnaAppShell.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    System.out.println(
        "Application: " + RuntimeEnvironment.getApplication().getApplicationInfo().className);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Idling runs the work posted during setup, so views added or changed by that work appear in
    // both the dump and the picture.
    shadowOf(Looper.getMainLooper()).idle();
    View root = activity.getWindow().getDecorView();
    System.out.println("Screen of " + activity.getClass().getName() + ":");
    print(root, "  ");

    // The bitmap takes the decor view's current size. A width or height of 0 makes createBitmap
    // throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The relative path resolves against the working directory, and the target directory must
    // already exist for the stream to open.
    File screenshot = new File("target/screenshot.png");
    try (FileOutputStream out = new FileOutputStream(screenshot)) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + screenshot.getAbsolutePath());
  }

  /** One line a view: its class, id, text or description, and size; children indented. */
  static void print(View view, String indent) {
    StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
    // An id with no resource entry makes getResourceEntryName throw, so it is printed in hex
    // instead; an id of 42, for example, prints as #2a.
    if (view.getId() != View.NO_ID) {
      try {
        line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
      } catch (RuntimeException e) {
        line.append(" #").append(Integer.toHexString(view.getId()));
      }
    }
    if (view instanceof TextView) {
      line.append(" \"").append(((TextView) view).getText()).append('"');
    }
    if (view instanceof ImageView && view.getContentDescription() != null) {
      line.append(" [").append(view.getContentDescription()).append(']');
    }
    line.append(' ').append(view.getWidth()).append('x').append(view.getHeight());
    System.out.println(line);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each level adds two spaces, so with the starting indent of two, a child of the root is
        // indented four and a grandchild six.
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }
}
