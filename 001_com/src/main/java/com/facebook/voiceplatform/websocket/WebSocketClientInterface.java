package com.facebook.voiceplatform.websocket;

import com.facebook.infer.annotation.Nullsafe;

import javax.annotation.Nullable;

/** A websocket connection: opened once, sends text and binary messages, closed with a code. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public interface WebSocketClientInterface {

  /** Receives the connection's events, on the client's reader thread. */
  interface Listener {
    /** The upgrade succeeded; messages may be sent from now on. */
    void onConnect();

    /** A complete text message arrived. */
    void onMessage(String message);

    /** A complete binary message arrived. */
    void onMessage(byte[] data);

    /** The connection ended with a close frame carrying this code and reason. */
    void onDisconnect(int code, String reason);

    /** The connection failed or broke off without a close frame. */
    void onError(Exception error);

    /** The server pinged; the pong has been sent. */
    void onPing();
  }

  /** Opens the connection in the background; the listener hears onConnect or onError. */
  void connect();

  void setListener(Listener listener);

  /** No further events reach the listener that was set. */
  void clearListener();

  void sendText(String text);

  void sendBytes(byte[] data, int offset, int count);

  /** Sends a close frame; the connection ends when the server answers it. */
  void close(int code, @Nullable String reason);
}
