package com.facebook.liblite.mqttnano.api;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * This interface allows to instrument the internals of the protocol processing for better
 * visibility and testability.
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface InstrumentationHooks {
  /**
   * Provides an opportunity for the client of the library to observe, wrap or even manipulate
   * streamed data.
   */
  OutputStream hookSocketOutputStream(
      OutputStream originalStream, Map<String, InputPayloadDecoder> payloadDecoders);

  /**
   * Input-side counterpart of hookSocketOutputStream; it may return the original stream or a
   * wrapper around it.
   */
  InputStream hookSocketInputStream(
      InputStream originalStream, Map<String, InputPayloadDecoder> payloadDecoders);

  void onConnecting(String host, int port);

  /**
   * The topic may be null, so implementations of this and onMessageDecoded must accept that.
   */
  void onMessageEncoded(int rawMessageType, int totalEncodedSize, @Nullable String topic);

  void onMessageDecoded(int rawMessageType, int totalEncodedSize, @Nullable String topic);

  void onDisconnect(@Nullable IOException e);
}
