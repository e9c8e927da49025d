/*
 * Exercises the audio module's promise-based bridge calls against Robolectric's ShadowMediaPlayer.
 * setUp registers four URLs: two with durations of 2500 and 4000 ms, one whose data source throws,
 * and one whose preparation never completes on its own. Each call gets an Answer's promise, and
 * the answer is read only after the main looper idles. The tests cover preparing clips, reading a
 * duration, interrupting one clip when another plays, rejecting a failed preparation and trying it
 * again later, and rejecting a rate change when nothing has played.
 */
package com.facebook.anna.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.os.Looper;

import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeArray;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnnaAudioManagerModuleTest {
  /**
   * Local URLs used only as keys into the shadow's media info table.
   */
  private static final String U1 = "https://127.0.0.1/u1.m4a";
  private static final String U2 = "https://127.0.0.1/u2.m4a";
  private static final String BROKEN = "https://127.0.0.1/broken.m4a";
  private static final String UNPLAYABLE = "https://127.0.0.1/unplayable.m4a";

  private AnnaAudioManagerModule mModule;

  @Before
  public void setUp() {
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(U1), new ShadowMediaPlayer.MediaInfo(2500, 0));
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(U2), new ShadowMediaPlayer.MediaInfo(4000, 0));
    ShadowMediaPlayer.addException(DataSource.toDataSource(BROKEN), new IOException("unreadable"));
    // A preparation delay of -1 never completes; the test fails it through the error listener.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(UNPLAYABLE), new ShadowMediaPlayer.MediaInfo(1000, -1));
    mModule = new AnnaAudioManagerModule(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
  }

  /** "resolve" with the value or "reject" with the code, once the main looper has run. */
  private static final class Answer {
    /**
     * Holds whatever either callback receives; get expects exactly one entry.
     */
    final List<Object> mAnswers = new ArrayList<>();
    /**
     * Resolve stores the value itself, and reject stores "reject " followed by the error code, so
     * one list holds both outcomes and a test compares a single object.
     */
    final PromiseImpl mPromise =
        new PromiseImpl(
            args -> mAnswers.add(args[0]),
            args -> mAnswers.add("reject " + ((ReadableMap) args[0]).getString("code")));

    Object get() {
      // Pending main looper work runs first, so answers posted there are recorded before the count
      // is checked.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(1, mAnswers.size());
      return mAnswers.get(0);
    }
  }

  private static WritableNativeArray urls(String... urls) {
    WritableNativeArray array = new WritableNativeArray();
    for (String url : urls) {
      array.pushString(url);
    }
    return array;
  }

  @Test
  public void preparesPlaysAndInterruptsThePreviousClip() {
    Answer prepared = new Answer();
    mModule.prepareAudio(urls(U1, U2), prepared.mPromise);
    assertEquals(true, prepared.get());

    Answer duration = new Answer();
    mModule.getDuration(U1, duration.mPromise);
    // The media info gave 2500 ms, so 2.5 shows the duration is reported in seconds.
    assertEquals(2.5, duration.get());

    List<String> interrupts = new ArrayList<>();
    Answer first = new Answer();
    mModule.playAudio(U1, args -> interrupts.add("u1"), first.mPromise);
    assertEquals(true, first.get());
    Answer second = new Answer();
    mModule.playAudio(U2, args -> interrupts.add("u2"), second.mPromise);
    assertEquals(true, second.get());

    // Only the first clip's interrupt callback fired, when the second play started; the second
    // clip was never interrupted.
    assertEquals(List.of("u1"), interrupts);
  }

  @Test
  public void aSecondPlayBeforeTheFirstStartsInterruptsTheFirst() {
    List<String> interrupts = new ArrayList<>();
    Answer first = new Answer();
    Answer second = new Answer();
    // Both plays are issued before the looper runs, so the second arrives before the first has
    // started, and it still interrupts the first.
    mModule.playAudio(U1, args -> interrupts.add("u1"), first.mPromise);
    mModule.playAudio(U2, args -> interrupts.add("u2"), second.mPromise);
    assertEquals(true, first.get());
    assertEquals(true, second.get());

    assertEquals(List.of("u1"), interrupts);
  }

  @Test
  public void aPreparationThatFailsRejectsAndIsTriedAgain() {
    List<ShadowMediaPlayer> players = new ArrayList<>();
    // Collects each shadow player the module creates, so the test can drive the first one and
    // count how many were made.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    Answer answer = new Answer();
    mModule.playAudio(UNPLAYABLE, args -> {}, answer.mPromise);
    // The UNPLAYABLE preparation never finishes by itself, so the error listener is invoked by
    // hand, and the promise rejects with code 1.
    players.get(0).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
    assertEquals("reject 1", answer.get());

    mModule.getDuration(UNPLAYABLE, new Answer().mPromise);
    // A second player exists after getDuration, so the failed URL was not kept and its preparation
    // was tried again.
    assertEquals(2, players.size());
  }

  @Test
  public void setPlaybackRateRejectsBeforeAnyPlay() {
    Answer answer = new Answer();
    mModule.setPlaybackRate(1.5, answer.mPromise);
    // No clip has been played, and setPlaybackRate rejects with code 1.
    assertEquals("reject 1", answer.get());
  }

  @Test
  public void aDataSourceThatThrowsRejectsThePreparation() {
    Answer answer = new Answer();
    mModule.prepareAudio(urls(U1, BROKEN), answer.mPromise);
    // U1 is valid but BROKEN throws from its data source, and the whole preparation gives one
    // rejection with code 1.
    assertEquals("reject 1", answer.get());
  }
}
