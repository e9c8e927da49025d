/*
 * Two threads share a connection: the reader thread that connect() starts, and whichever thread
 * calls sendText, sendBytes or close. mSendLock serializes every frame write together with the
 * close fields, so frames never interleave and nothing follows the close frame. Either thread can
 * end the connection, and the mFinished flag lets only the first ending reach the listener. A
 * close() that arrives before the upgrade is recorded and then carried out by run().
 */
package com.facebook.voiceplatform.websocket;

import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;

/**
 * A websocket client (RFC 6455) over a socket from the given factory. connect() opens the socket,
 * sends the upgrade request and checks the server's Sec-WebSocket-Accept on a thread of its own,
 * which then reads the server's frames: it answers pings and close frames, joins fragments and
 * hands whole messages to the listener. Frames go out masked, from the caller's thread. The
 * listener hears exactly one of onDisconnect and onError at the end.
 */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class WebSocketClient implements WebSocketClientInterface {
  private static final String TAG = "WebSocketClient";
  /**
   * Fixed by the protocol. The server appends it to the client's key before hashing.
   */
  private static final String ACCEPT_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";
  /**
   * These values go in the low four bits of a frame's first byte.
   */
  private static final int OPCODE_CONTINUATION = 0x0;
  private static final int OPCODE_TEXT = 0x1;
  private static final int OPCODE_BINARY = 0x2;
  private static final int OPCODE_CLOSE = 0x8;
  private static final int OPCODE_PING = 0x9;
  private static final int OPCODE_PONG = 0xA;
  /** The code reported when a close frame carries none. */
  private static final int CLOSE_NO_STATUS = 1005;
  /** A control frame carries at most 125 bytes: the 2-byte code and 123 of reason. */
  private static final int MAX_CLOSE_REASON_BYTES = 123;

  /** Checks the server's answer to the client's Sec-WebSocket-Key. */
  public static class SecretValidator {
    /** Whether accept is base64(SHA-1(key + the protocol's GUID)), as the server must send. */
    public boolean validate(String key, @Nullable String accept) {
      try {
        byte[] digest =
            MessageDigest.getInstance("SHA-1")
                .digest((key + ACCEPT_GUID).getBytes(StandardCharsets.US_ASCII));
        // equals(null) is false, so a response without the header fails.
        return Base64.getEncoder().encodeToString(digest).equals(accept);
      } catch (NoSuchAlgorithmException e) {
        // Every Java platform must provide SHA-1. If this is reached anyway, run() catches it as a
        // RuntimeException and reports it through onError.
        throw new IllegalStateException(e);
      }
    }
  }

  private final URI mUri;
  private final Map<String, String> mHeaders;
  private final SocketFactoryForWebSocketClient mSocketFactory;
  private final int mTimeoutMs;
  private final SecretValidator mSecretValidator;
  private final SecureRandom mRandom = new SecureRandom();
  /**
   * Guards mOutput, mCloseSent, mCloseCode and mCloseReason, along with every write to the socket.
   */
  private final Object mSendLock = new Object();
  /**
   * Set once, in finish(), by whichever thread ends the connection first.
   */
  private final AtomicBoolean mFinished = new AtomicBoolean(false);

  private volatile @Nullable Listener mListener;
  /**
   * Written by the reader thread, and read by close() from any thread so it can shut the socket.
   */
  private volatile @Nullable Socket mSocket;
  /** Set once the upgrade succeeded; frames go out only while it is set. */
  private @Nullable OutputStream mOutput;
  private volatile boolean mCloseSent;
  /**
   * Kept so the reader thread can report the requested close even if the socket breaks before the
   * server answers.
   */
  private int mCloseCode;
  private String mCloseReason = "";

  public WebSocketClient(
      URI uri,
      Map<String, String> headers,
      SocketFactoryForWebSocketClient socketFactory,
      int timeoutMs) {
    this(uri, headers, socketFactory, timeoutMs, new SecretValidator());
  }

  /**
   * The accept check is passed in, so it can be replaced.
   */
  public WebSocketClient(
      URI uri,
      Map<String, String> headers,
      SocketFactoryForWebSocketClient socketFactory,
      int timeoutMs,
      SecretValidator secretValidator) {
    mUri = uri;
    mHeaders = headers;
    mSocketFactory = socketFactory;
    mTimeoutMs = timeoutMs;
    mSecretValidator = secretValidator;
  }

  @Override
  public void setListener(Listener listener) {
    mListener = listener;
  }

  @Override
  public void clearListener() {
    mListener = null;
  }

  @Override
  public void connect() {
    // The socket connect and the handshake both run on the new thread, so connect() returns at
    // once.
    new Thread(this::run, TAG).start();
  }

  @Override
  public void sendText(String text) {
    byte[] data = text.getBytes(StandardCharsets.UTF_8);
    sendFrame(OPCODE_TEXT, data, 0, data.length);
  }

  @Override
  public void sendBytes(byte[] data, int offset, int count) {
    sendFrame(OPCODE_BINARY, data, offset, count);
  }

  /**
   * Before the upgrade there is no frame to send, and the socket is closed at once. The reason is
   * cut to what a control frame holds.
   */
  @Override
  public void close(int code, @Nullable String reason) {
    byte[] reasonBytes = reason == null ? new byte[0] : reason.getBytes(StandardCharsets.UTF_8);
    int reasonLength = Math.min(reasonBytes.length, MAX_CLOSE_REASON_BYTES);
    byte[] payload = new byte[2 + reasonLength];
    // Big-endian, so code 1000 becomes 0x03 0xE8.
    payload[0] = (byte) (code >> 8);
    payload[1] = (byte) code;
    System.arraycopy(reasonBytes, 0, payload, 2, reasonLength);
    synchronized (mSendLock) {
      // Only the first close counts. This also covers a close after the reader has echoed the
      // server's close.
      if (mCloseSent) {
        return;
      }
      mCloseCode = code;
      // The full reason is kept for onDisconnect, even when the frame carries a shortened one.
      mCloseReason = reason == null ? "" : reason;
      // The upgrade has not finished yet. Closing the socket, if one exists, makes the reader's
      // blocking call fail, and run() then reports this code and reason because mCloseSent is set.
      if (mOutput == null) {
        mCloseSent = true;
        closeSocket();
        return;
      }
      // Sent before mCloseSent is set, because sendFrame drops every frame once it is set.
      sendFrame(OPCODE_CLOSE, payload, 0, payload.length);
      mCloseSent = true;
    }
  }

  private void run() {
    try {
      // https also counts as TLS. Without a port, wss uses 443 and ws uses 80.
      boolean isSsl = "wss".equals(mUri.getScheme()) || "https".equals(mUri.getScheme());
      int port = mUri.getPort() != -1 ? mUri.getPort() : (isSsl ? 443 : 80);
      Socket socket = mSocketFactory.createSocket(isSsl, mUri, port, mTimeoutMs);
      // A null socket becomes an IOException, so it ends in onError like any failure to connect.
      if (socket == null) {
        throw new IOException("No socket for " + mUri);
      }
      mSocket = socket;
      // A close() made while the socket was being created found no socket to close, so it is
      // carried out here.
      if (mCloseSent) {
        finish(mCloseCode, mCloseReason, null);
        return;
      }
      // One buffered stream serves both the handshake and the frames, so bytes the server sends
      // right after its headers are not lost.
      InputStream input = new BufferedInputStream(socket.getInputStream());
      OutputStream output = socket.getOutputStream();
      upgrade(input, output);
      // Set only after a valid upgrade, so sendFrame drops anything sent earlier.
      synchronized (mSendLock) {
        mOutput = output;
      }
      Listener listener = mListener;
      if (listener != null) {
        listener.onConnect();
      }
      readFrames(input);
    } catch (IOException | RuntimeException e) {
      if (mCloseSent) {
        // The socket broke off while closing: the close that was asked for is what happened.
        finish(mCloseCode, mCloseReason, null);
      } else {
        // Any other failure ends in onError. This includes a refused upgrade, an unknown opcode
        // and an exception thrown by a listener callback.
        finish(0, "", e);
      }
    }
  }

  /** Sends the HTTP upgrade request and reads the server's 101 answer and its headers. */
  private void upgrade(InputStream input, OutputStream output) throws IOException {
    // A new random 16-byte key for each handshake. validate() checks the answer against this exact
    // string.
    byte[] nonce = new byte[16];
    mRandom.nextBytes(nonce);
    String key = Base64.getEncoder().encodeToString(nonce);
    // An empty path becomes "/", and the query is appended without decoding.
    String path = mUri.getRawPath() == null || mUri.getRawPath().isEmpty() ? "/" : mUri.getRawPath();
    if (mUri.getRawQuery() != null) {
      path += "?" + mUri.getRawQuery();
    }
    // Host includes the port only when the URI names one.
    String host = mUri.getPort() == -1 ? mUri.getHost() : mUri.getHost() + ":" + mUri.getPort();
    StringBuilder request = new StringBuilder();
    request.append("GET ").append(path).append(" HTTP/1.1\r\n");
    request.append("Host: ").append(host).append("\r\n");
    request.append("Upgrade: websocket\r\n");
    request.append("Connection: Upgrade\r\n");
    request.append("Sec-WebSocket-Key: ").append(key).append("\r\n");
    request.append("Sec-WebSocket-Version: 13\r\n");
    for (Map.Entry<String, String> header : mHeaders.entrySet()) {
      request.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
    }
    request.append("\r\n");
    output.write(request.toString().getBytes(StandardCharsets.UTF_8));
    output.flush();

    String statusLine = readLine(input);
    // For example, "HTTP/1.1 101 Switching Protocols" passes, and "HTTP/1.1 200 OK" throws.
    String[] status = statusLine.split(" ", 3);
    if (status.length < 2 || !status[1].equals("101")) {
      throw new ProtocolException("Upgrade refused: " + statusLine);
    }
    String accept = null;
    // readLine drops CR, so the blank line that ends the headers reads as empty. Names are matched
    // ignoring case, and the last accept header wins.
    for (String line = readLine(input); !line.isEmpty(); line = readLine(input)) {
      int colon = line.indexOf(':');
      if (colon > 0
          && line.substring(0, colon).trim().toLowerCase(Locale.US).equals("sec-websocket-accept")) {
        accept = line.substring(colon + 1).trim();
      }
    }
    if (!mSecretValidator.validate(key, accept)) {
      throw new ProtocolException("Bad Sec-WebSocket-Accept: " + accept);
    }
  }

  /** Reads frames until the server's close frame; whole messages go to the listener. */
  private void readFrames(InputStream input) throws IOException {
    ByteArrayOutputStream message = new ByteArrayOutputStream();
    int messageOpcode = OPCODE_CONTINUATION;
    while (true) {
      // The first byte holds FIN in its top bit and the opcode in its low four bits. The second
      // holds the mask flag and a 7-bit length. For example, 0x81 0x05 is a final, unmasked text
      // frame of 5 bytes.
      int head = readByte(input);
      int lengthByte = readByte(input);
      boolean fin = (head & 0x80) != 0;
      int opcode = head & 0x0F;
      long length = lengthByte & 0x7F;
      // A length of 126 means a 2-byte length follows, and 127 means an 8-byte one. For example,
      // 0x7E 0x01 0x00 gives 256.
      if (length == 126) {
        length = readNumber(input, 2);
      } else if (length == 127) {
        length = readNumber(input, 8);
      }
      if (length > Integer.MAX_VALUE) {
        throw new ProtocolException("Frame too long: " + length);
      }
      // When the frame has a mask, its four bytes are XORed over the payload in turn.
      byte[] mask = (lengthByte & 0x80) != 0 ? readFully(input, 4) : null;
      byte[] payload = readFully(input, (int) length);
      if (mask != null) {
        for (int i = 0; i < payload.length; i++) {
          payload[i] ^= mask[i % 4];
        }
      }
      Listener listener = mListener;
      switch (opcode) {
        case OPCODE_PING:
          // Echoes the ping's payload. The pong goes under mSendLock, so it cannot split a frame
          // that a caller is writing.
          sendFrame(OPCODE_PONG, payload, 0, payload.length);
          if (listener != null) {
            listener.onPing();
          }
          break;
        case OPCODE_PONG:
          break;
        case OPCODE_CLOSE:
          // For example, a payload that starts 0x03 0xE8 gives code 1000. Without two bytes the
          // code is 1005.
          int code =
              payload.length >= 2 ? ((payload[0] & 0xFF) << 8) | (payload[1] & 0xFF) : CLOSE_NO_STATUS;
          String reason =
              payload.length > 2
                  ? new String(payload, 2, payload.length - 2, StandardCharsets.UTF_8)
                  : "";
          // If close() already sent the client's frame, this is the server's answer and nothing
          // more goes out.
          synchronized (mSendLock) {
            if (!mCloseSent) {
              // Echo the server's code, as the protocol asks.
              sendFrame(OPCODE_CLOSE, payload, 0, Math.min(payload.length, 2));
              mCloseSent = true;
            }
          }
          finish(code, reason, null);
          return;
        case OPCODE_TEXT:
        case OPCODE_BINARY:
        case OPCODE_CONTINUATION:
          // A text or binary frame starts a new message and drops any unfinished one. Continuation
          // frames append to the current message.
          if (opcode != OPCODE_CONTINUATION) {
            message.reset();
            messageOpcode = opcode;
          }
          message.write(payload);
          // For example, a text frame without FIN followed by a continuation with FIN delivers one
          // string.
          if (fin) {
            byte[] data = message.toByteArray();
            message.reset();
            // Without a listener the message is dropped, but the buffer is still cleared.
            if (listener == null) {
              break;
            }
            if (messageOpcode == OPCODE_TEXT) {
              listener.onMessage(new String(data, StandardCharsets.UTF_8));
            } else {
              listener.onMessage(data);
            }
          }
          break;
        default:
          throw new ProtocolException("Unknown opcode " + opcode);
      }
    }
  }

  /**
   * Writes one masked frame. Frames given before the upgrade or after the close frame are dropped;
   * a failed write ends the connection with onError.
   */
  private void sendFrame(int opcode, byte[] data, int offset, int count) {
    synchronized (mSendLock) {
      OutputStream output = mOutput;
      // Once the close frame is sent, this also drops pongs and echoes.
      if (output == null || mCloseSent) {
        BLog.w(TAG, "Dropped a frame of %d bytes: the connection is not open", count);
        return;
      }
      // A frame header is at most 14 bytes: 2 fixed bytes, 8 of length and 4 of mask.
      ByteArrayOutputStream frame = new ByteArrayOutputStream(count + 14);
      // Every frame goes out whole with FIN set, so outgoing messages are never fragmented.
      frame.write(0x80 | opcode);
      // The top bit marks the frame as masked. For example, 300 bytes give 0xFE 0x01 0x2C.
      if (count < 126) {
        frame.write(0x80 | count);
      } else if (count <= 0xFFFF) {
        frame.write(0x80 | 126);
        frame.write(count >> 8);
        frame.write(count);
      } else {
        frame.write(0x80 | 127);
        // The int count is widened to long, so the four high bytes are written as 0.
        for (int shift = 56; shift >= 0; shift -= 8) {
          frame.write((int) ((long) count >> shift));
        }
      }
      byte[] mask = new byte[4];
      // Each frame gets a new random mask.
      mRandom.nextBytes(mask);
      frame.write(mask, 0, 4);
      for (int i = 0; i < count; i++) {
        frame.write(data[offset + i] ^ mask[i % 4]);
      }
      try {
        output.write(frame.toByteArray());
        output.flush();
      } catch (IOException e) {
        // Runs while the lock is held. Closing the socket makes the reader's read fail, and the
        // reader's own finish() then returns at once.
        finish(0, "", e);
      }
    }
  }

  /** Ends the connection once: closes the socket and tells the listener how it ended. */
  private void finish(int code, String reason, @Nullable Exception error) {
    // Only the first caller passes, whichever thread it is on.
    if (!mFinished.compareAndSet(false, true)) {
      return;
    }
    closeSocket();
    Listener listener = mListener;
    // With no listener the socket is still closed, but the ending is not reported.
    if (listener == null) {
      return;
    }
    if (error != null) {
      listener.onError(error);
    } else {
      listener.onDisconnect(code, reason);
    }
  }

  private void closeSocket() {
    // Closing the socket also unblocks a reader that is waiting in read().
    Socket socket = mSocket;
    if (socket == null) {
      return;
    }
    try {
      socket.close();
    } catch (IOException e) {
      BLog.w(TAG, e, "Error closing the socket");
    }
  }

  private static String readLine(InputStream input) throws IOException {
    ByteArrayOutputStream line = new ByteArrayOutputStream();
    // Reads up to LF and drops every CR. A stream that ends first throws EOFException.
    for (int b = readByte(input); b != '\n'; b = readByte(input)) {
      if (b != '\r') {
        line.write(b);
      }
    }
    return line.toString("UTF-8");
  }

  private static int readByte(InputStream input) throws IOException {
    int b = input.read();
    if (b < 0) {
      throw new EOFException("Connection closed without a close frame");
    }
    return b;
  }

  private static long readNumber(InputStream input, int bytes) throws IOException {
    long value = 0;
    for (int i = 0; i < bytes; i++) {
      // Big-endian, so bytes 0x01 0x00 give 256.
      value = (value << 8) | readByte(input);
    }
    return value;
  }

  private static byte[] readFully(InputStream input, int length) throws IOException {
    byte[] data = new byte[length];
    int read = 0;
    // read() may return fewer bytes than asked for, so this loops until the frame is complete. A
    // length of zero gives an empty array.
    while (read < length) {
      int count = input.read(data, read, length - read);
      if (count < 0) {
        throw new EOFException("Connection closed within a frame");
      }
      read += count;
    }
    return data;
  }
}
