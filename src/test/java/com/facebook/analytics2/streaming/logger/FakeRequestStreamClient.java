/*
 * Takes the place of the streaming client in tests. init returns the same instance, and
 * createStream records a FakeStream that holds the init body as UTF-8 text and the event handler.
 * Each FakeStream records every amendment together with a new, unset future as its ack. Tests
 * drive a stream by calling its handler and completing its acks, then read the recorded lists. The
 * constants provide fixed app info and a health counter provider that reports counters as off.
 */
package com.facebook.analytics2.streaming.logger;

import android.content.Context;

import com.facebook.analytics2.healthcounter.HealthCounterLogger;
import com.facebook.analytics2.healthcounter.HealthCounterLoggerProvider;
import com.facebook.pigeon.common.protocol.AppInfoProvider;
import com.facebook.realtime.requeststream.api.RequestStreamClient;
import com.facebook.realtime.requeststream.streameventhandler.StreamEventHandler;
import com.facebook.realtime.requeststream.streamref.Stream;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/** The stream client handed to the streaming loggers in tests: it records streams and amendments. */
public class FakeRequestStreamClient implements Analytics2StreamingClient, RequestStreamClient {
  /**
   * A copy-on-write list, so the test thread can read it while the logger's executor thread
   * appends to it.
   */
  public final List<FakeStream> streams = new CopyOnWriteArrayList<>();

  public static final AppInfoProvider APP_INFO =
      new AppInfoProvider() {
        @Override
        public String getAppId() {
          return "app";
        }

        @Override
        public String getAppVersion() {
          // Version "1.2" and code 3 are what the streaming tests expect to see joined as "1.2
          // (3)".
          return "1.2";
        }

        @Override
        public int getAppVersionCode() {
          return 3;
        }
      };

  public static final HealthCounterLoggerProvider NO_HEALTH_COUNTERS =
      new HealthCounterLoggerProvider() {
        @Override
        public boolean isHealthCounterEnabled() {
          return false;
        }

        @Override
        public HealthCounterLogger get() {
          // Any call to get while counters are reported off fails the test with this error.
          throw new AssertionError("health counters are off");
        }
      };

  @Override
  public RequestStreamClient init(Context context) {
    // Returning this instance means the streams created through it are recorded in the same list
    // the test reads.
    return this;
  }

  @Override
  public Stream createStream(
      String headers,
      byte[] body,
      String instrumentationData,
      StreamEventHandler handler,
      Executor executor,
      int streamType) {
    // Headers, instrumentation data, executor and stream type are ignored; only the body and the
    // handler are kept.
    FakeStream stream = new FakeStream(new String(body, StandardCharsets.UTF_8), handler);
    streams.add(stream);
    return stream;
  }

  public static class FakeStream implements Stream {
    public final String initBody;
    public final StreamEventHandler handler;
    public final List<String> amendments = new CopyOnWriteArrayList<>();
    /**
     * One ack future per amendment, at the same index as that amendment; a test completes it with
     * set to stand for the acknowledgement.
     */
    public final List<SettableFuture<Boolean>> acks = new CopyOnWriteArrayList<>();
    /**
     * volatile, so the test thread sees a cancel made on the executor thread.
     */
    public volatile boolean cancelled;

    FakeStream(String initBody, StreamEventHandler handler) {
      this.initBody = initBody;
      this.handler = handler;
    }

    @Override
    public ListenableFuture<Boolean> amendWithAck(byte[] data, @Nullable String instrumentationData) {
      amendments.add(new String(data, StandardCharsets.UTF_8));
      SettableFuture<Boolean> ack = SettableFuture.create();
      acks.add(ack);
      return ack;
    }

    @Override
    public void cancel() {
      cancelled = true;
    }

    @Override
    public long getStreamId() {
      // Stream id, attempt number and session id are fixed at 1 for every stream.
      return 1;
    }

    @Override
    public int getAttemptNumber() {
      return 1;
    }

    @Override
    public long getSessionId() {
      return 1;
    }

    @Override
    public Map<String, String> getStreamStateForDftLogging() {
      return Collections.emptyMap();
    }
  }
}
