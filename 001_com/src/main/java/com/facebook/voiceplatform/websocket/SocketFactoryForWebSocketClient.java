package com.facebook.voiceplatform.websocket;

import com.facebook.infer.annotation.Nullsafe;

import java.io.IOException;
import java.net.Socket;
import java.net.URI;

import javax.annotation.Nullable;

/** Opens the connected socket that a {@link WebSocketClient} speaks its protocol over. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public interface SocketFactoryForWebSocketClient {
  /**
   * @param isSsl whether the URI asks for TLS (wss)
   * @param uri the websocket URI, whose host is connected to
   * @param port the port to connect to
   * @param timeout the connect and read timeout in milliseconds
   */
  @Nullable
  Socket createSocket(boolean isSsl, @Nullable URI uri, int port, int timeout) throws IOException;
}
