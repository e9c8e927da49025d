package com.facebook.liblite.mqttnano.api;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.util.Map;

import javax.annotation.Nullable;

/** Client's callback to communicate with the pubsub system */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface PubSubClient<T> {
  /** Provide a list of supported topics. */
  int[] provideSupportedTopics();

  /** Provide a list of previously supported topics - to be unsubscribed in the next connection. */
  int[] provideUnsubscribedTopics();

  /** Called once the pubsub initialized. */
  void initialize(PubSubManager psm);

  /** Called when the underlying connection is established. */
  void onConnected(long connectionId);

  /**
   * Called when the underlying connection is gone. This may be an actually disconnection or just an
   * abandon by the MqttManager, in which case the underlying connection may still exist (and some
   * data might still be flowing in).
   */
  void onDisconnected();

  /**
   * May return null, so callers must handle a missing map.
   */
  @Nullable
  Map<String, String> provideAppSpecificInfo();

  void onPubAck(int messageId);

  /**
   * The decoder is chosen per message type; its result of type T is what onPublishReceived
   * receives.
   */
  InputPayloadDecoder<T> payloadDecoder(int messageType);

  /**
   * Called upon an incoming publish.
   *
   * @param decodedObject Decoded message payload.
   * @throws IOException Alternative error handling if the user of the library would like to pass
   *     through an error.
   */
  void onPublishReceived(int messageType, T decodedObject) throws IOException;
}
