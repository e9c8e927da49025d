package com.facebook.voiceplatform;

import android.net.TrafficStats;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.voiceplatform.websocket.SocketFactoryForWebSocketClient;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;

/**
 * Creates plain or SSL sockets for the websocket client, tagging the thread's traffic for
 * TrafficStats and applying the given timeout to both connect and read.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class VoicePlatformSocketFactory implements SocketFactoryForWebSocketClient {

  private static final int THREAD_ID = 10000;

  @Override
  public Socket createSocket(boolean isSsl, URI uri, int port, int timeout) throws IOException {
    // The tag is set on the calling thread and never cleared here, so any later sockets opened on
    // that thread are counted under it too.
    TrafficStats.setThreadStatsTag(THREAD_ID);
    Socket socket =
        isSsl
            ? HttpsURLConnection.getDefaultSSLSocketFactory().createSocket()
            : SocketFactory.getDefault().createSocket();
    // The timeout is in milliseconds; zero means connect waits without limit.
    socket.connect(new InetSocketAddress(uri.getHost(), port), timeout);
    // The same value bounds each blocking read, which throws SocketTimeoutException if it stalls
    // longer.
    socket.setSoTimeout(timeout);
    return socket;
  }
}
