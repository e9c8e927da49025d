/*
 * Exposes audio playback to JavaScript as a React Native module that keeps one prepared
 * MediaPlayer per URL. ensureMediaPlayerAsync is the shared entry point: it returns the cached
 * Task for a URL, or creates a player, prepares it asynchronously and caches a Task that later
 * completes with the player or with null on error. Every other method except setPlaybackRate
 * chains on that Task. Playback control goes through mLastPlayer and mLastAudioInterrupt, which
 * hold the player started by the last playAudio call and the callback to run when it is stopped.
 */
package com.facebook.anna.app;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.util.LruCache;

import androidx.annotation.Nullable;

import com.facebook.fbreact.specs.NativeAnnaAudioManagerModuleSpec;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.module.annotations.ReactModule;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@ReactModule(name = AnnaAudioManagerModule.MODULE_NAME)
public class AnnaAudioManagerModule extends NativeAnnaAudioManagerModuleSpec {
  public static final String MODULE_NAME = "AnnaAudioManagerModule";

  public AnnaAudioManagerModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getName() {
    return MODULE_NAME;
  }

  // <uri, task>
  private final LruCache<String, Task<MediaPlayer>> mAudioTaskDictionary =
      new LruCache<String, Task<MediaPlayer>>(50) {
        // When an entry is evicted from the 50-entry cache, a successfully prepared player is
        // released unless it is the current mLastPlayer. Entries dropped through remove() pass
        // evicted as false and are not released here.
        @Override
        protected void entryRemoved(
            boolean evicted,
            String key,
            Task<MediaPlayer> oldValue,
            @Nullable Task<MediaPlayer> newValue) {
          if (evicted
              && oldValue.isSuccessful()
              && oldValue.getResult() != null
              && oldValue.getResult() != mLastPlayer) {
            oldValue.getResult().release();
          }
        }
      };
  // Players that are still being prepared
  private final LruCache<String, MediaPlayer> mTempMediaPlayerDictionary = new LruCache<>(50);

  /**
   * Set only by playAudio once its player is ready, and cleared by every stopAudio call.
   */
  @Nullable private MediaPlayer mLastPlayer = null;
  @Nullable private Callback mLastAudioInterrupt = null;

  @ReactMethod
  @Override
  public void prepareAudio(ReadableArray urls, final Promise promise) {
    // Each URL is requested at once; a URL that is already cached reuses its Task, so its
    // preparation is not repeated.
    ArrayList<Task<MediaPlayer>> playerTaskList = new ArrayList<>();
    for (int i = 0; i < urls.size(); i++) {
      playerTaskList.add(ensureMediaPlayerAsync(urls.getString(i)));
    }
    // Preparation failures complete their Task with null instead of failing it, so whenAllSuccess
    // still resolves and the null check below is what detects them.
    Tasks.whenAllSuccess(playerTaskList)
        .continueWith(
            new Continuation<List<Object>, Void>() {
              @Nullable
              @Override
              public Void then(Task<List<Object>> task) throws Exception {
                List<Object> result = task.getResult();
                for (Object obj : result) {
                  if (obj == null) {
                    // One null among the results rejects the whole call, even though the other
                    // players stay cached and ready.
                    promise.reject("1", "prepareAudio - failed to initialize at least 1 MediaPlayer");
                    return null;
                  }
                }
                promise.resolve(true);
                return null;
              }
            });
  }

  @ReactMethod
  @Override
  public void playAudio(final String url, final Callback onAudioInterrupt, final Promise promise) {
    // Stops any current audio immediately, and again once this player is ready, because another
    // playAudio may have started a player in the meantime.
    stopAudio(null);
    ensureMediaPlayerAsync(url)
        .continueWith(
            new Continuation<MediaPlayer, Void>() {
              @Nullable
              @Override
              public Void then(Task<MediaPlayer> task) throws Exception {
                MediaPlayer player = task.getResult();

                if (player == null) {
                  promise.reject("1", "playAudio - Unable to get MediaPlayer");
                  return null;
                }

                stopAudio(null);
                mLastPlayer = player;
                mLastAudioInterrupt = onAudioInterrupt;
                // Cached players are reused across plays, so each play starts again from the
                // beginning.
                player.seekTo(0);
                player.start();
                promise.resolve(true);
                return null;
              }
            });
  }

  @ReactMethod
  @Override
  public void stopAudio(@Nullable Promise promise) {
    // The interrupt callback runs only if audio was actually playing; a paused or finished player
    // is simply forgotten.
    if (mLastPlayer != null && mLastPlayer.isPlaying()) {
      mLastPlayer.pause();

      if (mLastAudioInterrupt != null) {
        mLastAudioInterrupt.invoke();
      }
    }
    mLastPlayer = null;
    mLastAudioInterrupt = null;

    if (promise != null) {
      promise.resolve(true);
    }
  }

  @ReactMethod
  @Override
  public void getDuration(final String url, final Promise promise) {
    ensureMediaPlayerAsync(url)
        .continueWith(
            new Continuation<MediaPlayer, Void>() {
              @Nullable
              @Override
              public Void then(Task<MediaPlayer> task) throws Exception {
                MediaPlayer player = task.getResult();

                if (player != null) {
                  // MediaPlayer reports milliseconds, so a duration of 2500 resolves as 2.5
                  // seconds.
                  promise.resolve(player.getDuration() / 1000.0);
                } else {
                  promise.reject("1", "getDuration - unable to get MediaPlayer");
                }
                return null;
              }
            });
  }

  @ReactMethod
  @Override
  public void setPlaybackRate(double speedRate, Promise promise) {
    // PlaybackParams need API 23; on older devices, or when no player has been started, the
    // promise is rejected instead.
    if (mLastPlayer != null && Build.VERSION.SDK_INT >= 23) {
      PlaybackParams params = mLastPlayer.getPlaybackParams();
      params.setSpeed((float) speedRate);
      mLastPlayer.setPlaybackParams(params);
      promise.resolve(true);
    } else {
      promise.reject("1", "setPlaybackRate - Unable to get MediaPlayer");
    }
  }

  @ReactMethod
  @Override
  public void seekTo(final String url, final double positionSeconds, final Promise promise) {
    ensureMediaPlayerAsync(url)
        .continueWith(
            new Continuation<MediaPlayer, Void>() {
              @Nullable
              @Override
              public Void then(Task<MediaPlayer> task) throws Exception {
                MediaPlayer player = task.getResult();

                if (player != null) {
                  // Seconds are turned into whole milliseconds by truncation; for example 1.5
                  // becomes 1500, and 0.0004 becomes 0.
                  player.seekTo((int) (positionSeconds * 1000));
                  promise.resolve(true);
                } else {
                  promise.reject("1", "seekTo - unable to get MediaPlayer");
                }
                return null;
              }
            });
  }

  /**
   * Only sets attributes and the data source, leaving preparation to the caller so it can run
   * asynchronously.
   */
  private MediaPlayer createMediaPlayer(String uri) throws IOException {
    MediaPlayer player = new MediaPlayer();
    player.setAudioAttributes(
        new AudioAttributes.Builder()
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .build());
    player.setDataSource(uri);
    return player;
  }

  private Task<MediaPlayer> ensureMediaPlayerAsync(final String url) {
    final TaskCompletionSource<MediaPlayer> source = new TaskCompletionSource<>();

    // A cached Task may still be pending, so callers asking for the same URL share one preparation
    // instead of creating a second player.
    Task<MediaPlayer> existingTask = mAudioTaskDictionary.get(url);
    if (existingTask != null) {
      return existingTask;
    }

    MediaPlayer player;
    try {
      player = createMediaPlayer(url);
    } catch (IOException e) {
      // A creation failure is not cached, so the next request for this URL tries again from
      // scratch.
      source.setResult(null);
      return source.getTask();
    }
    // Holds the player while it prepares, and both listeners drop it once preparation ends either
    // way.
    mTempMediaPlayerDictionary.put(url, player);
    player.setOnPreparedListener(
        new MediaPlayer.OnPreparedListener() {
          @Override
          public void onPrepared(MediaPlayer mediaPlayer) {
            mTempMediaPlayerDictionary.remove(url);
            source.setResult(mediaPlayer);
          }
        });
    player.setOnErrorListener(
        new MediaPlayer.OnErrorListener() {
          @Override
          public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            // trySetResult returns false when the Task has already completed, for example an error
            // after a successful prepare; in that case the cached entry and the player are left in
            // place.
            if (source.trySetResult(null)) {
              mTempMediaPlayerDictionary.remove(url);
              // Dropping the failed Task lets a later request create a new player; because
              // remove() passes evicted as false, entryRemoved does not release it a second time.
              mAudioTaskDictionary.remove(url);
              mediaPlayer.release();
            }
            // Returning true marks the error as handled, so MediaPlayer does not also call its
            // completion listener.
            return true;
          }
        });
    player.prepareAsync();
    // The Task is cached before this method returns, so a second request arriving during
    // preparation finds and shares it.
    mAudioTaskDictionary.put(url, source.getTask());
    return source.getTask();
  }
}
