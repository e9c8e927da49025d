/*
 * Streams captured audio to a websocket transcription endpoint and passes partial and final
 * transcriptions to a listener. The constructor builds the websocket client and an audio pump, and
 * start() runs the pump and connects. Socket events, pump errors and pump completion are reposted
 * to mHandler, so sendError, closeWebsocket and cleanup run on that handler's thread, as
 * assertInHandlerThread checks. mState goes from CONNECTING to SENDING_AUDIO on connect, then to
 * WAITING_FOR_RESPONSE after end of audio or a final transcription. It becomes DONE on cleanup or
 * cancel, and most callbacks that arrive in DONE are dropped.
 */
package com.facebook.voiceplatform;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.debug.log.BLog;
import com.facebook.infer.annotation.Nullsafe;
import com.facebook.speech.opus.SpeechOpusOutputStream;
import com.facebook.voiceplatform.common.NamedRunnable;
import com.facebook.voiceplatform.internal.BytePump;
import com.facebook.voiceplatform.internal.RawAudioLogOutputStream;
import com.facebook.voiceplatform.internal.WebsocketOutputStream;
import com.facebook.voiceplatform.internal.WebsocketUtils;
import com.facebook.voiceplatform.model.VoiceInteractionTranscription;
import com.facebook.voiceplatform.websocket.SocketFactoryForWebSocketClient;
import com.facebook.voiceplatform.websocket.WebSocketClient;
import com.facebook.voiceplatform.websocket.WebSocketClientInterface;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

@Nullsafe(value = Nullsafe.Mode.LOCAL)
class TranscriptionVoiceInteractionResponseImpl extends VoiceInteractionResponseBase {
    private static final String TAG = "TranscriptionVoiceInteractionResponseImpl";
    /**
     * Passed to the Opus encoder; unused when raw audio is sent.
     */
    private int mAudioSampleRate;
    /**
     * Copies mAudioInputStream into the output chain; started by start(), stopped by
     * stopRecording, cancel and cleanup.
     */
    private BytePump mBytePump;

    /**
     * Added to the client info as "domain" only when non-null.
     */
    @Nullable
    private final String mSpeechDomain;
    /**
     * True sends PCM unencoded as "audio/raw"; false inserts an Opus encoder and declares
     * "audio/opus-demo".
     */
    private final boolean mUseRawAudio;
    WebsocketListener mWebsocketListener;
    /**
     * Volatile because cancel() sets it on the caller's thread before posting; once set, sendError
     * and onMessage no longer forward errors or transcriptions to mListener.
     */
    private volatile boolean mCancelled;
    /**
     * Makes the stop-pump and clear-listener part of cleanup() run at most once.
     */
    private boolean mCleanup;
    /**
     * Client info as JSON; on connect it gains audioEncoding and domain and goes out as the first
     * text frame.
     */
    private final ObjectNode mClientNode;
    private final String mEndpoint;
    /**
     * All state changes run on this handler's thread.
     */
    private final Handler mHandler;
    private final InputStream mAudioInputStream;
    private final VoiceInteractionResponse.Listener mListener;
    private final ObjectMapper mObjectMapper;
    private RawAudioLogOutputStream mRawAudioLogOutputStream;
    /**
     * Written in the constructor, start() and handler runnables; read by runnables to decide
     * whether a callback still matters.
     */
    private volatile WebSocketState mState;
    private WebSocketClient mWebSocketClient;
    /**
     * True from onConnect until onDisconnect or onError; closeWebsocket sends a close frame only
     * while it is true.
     */
    private boolean mWebsocketActive;
    /**
     * Kept so onConnect can release it once the client info has been sent.
     */
    private WebsocketOutputStream mWebsocketOutputStream;

    /**
     * Receives socket events from the websocket client and reposts each of them except onPing to
     * mHandler.
     */
    class WebsocketListener implements WebSocketClientInterface.Listener {
        @Override
        public void onPing() {
        }

        WebsocketListener() {
        }

        @Override
        public void onConnect() {
            TranscriptionVoiceInteractionResponseImpl.this.mHandler.post(new NamedRunnable("VP-WSCL-onConnect") {
                @Override
                public void run() {
                    TranscriptionVoiceInteractionResponseImpl.this.mWebsocketActive = true;
                    BLog.d(TranscriptionVoiceInteractionResponseImpl.TAG, "Connected to %s", TranscriptionVoiceInteractionResponseImpl.this.mEndpoint);
                    // The interaction may already have ended by cancel or error before the
                    // connection completed; then nothing is sent.
                    if (TranscriptionVoiceInteractionResponseImpl.this.mState == WebSocketState.DONE) {
                        return;
                    }
                    // CONNECTING is the only state that accepts a connect; any other is reported
                    // as a PROTOCOL error, which also closes the socket.
                    if (TranscriptionVoiceInteractionResponseImpl.this.mState == WebSocketState.CONNECTING) {
                        TranscriptionVoiceInteractionResponseImpl.this.mState = WebSocketState.SENDING_AUDIO;
                        ObjectNode clientNode = TranscriptionVoiceInteractionResponseImpl.this.mClientNode;
                        boolean useRawAudio = TranscriptionVoiceInteractionResponseImpl.this.mUseRawAudio;
                        String audioEncoding = "audio/raw";
                        if (!useRawAudio) {
                            audioEncoding = "audio/opus-demo";
                        }
                        clientNode.put("audioEncoding", audioEncoding);
                        if (TranscriptionVoiceInteractionResponseImpl.this.mSpeechDomain != null) {
                            clientNode.put("domain", TranscriptionVoiceInteractionResponseImpl.this.mSpeechDomain);
                        }
                        try {
                            // Order matters: client-info text first, then the listener's
                            // onConnect, and only then is the audio output stream released.
                            TranscriptionVoiceInteractionResponseImpl.this.mWebSocketClient.sendText(TranscriptionVoiceInteractionResponseImpl.this.mObjectMapper.writeValueAsString(TranscriptionVoiceInteractionResponseImpl.this.mClientNode));
                            TranscriptionVoiceInteractionResponseImpl.this.mListener.onConnect();
                            TranscriptionVoiceInteractionResponseImpl.this.mWebsocketOutputStream.release();
                        } catch (IOException e) {
                            // Serialising an in-memory ObjectNode is not expected to fail, so any
                            // IOException is rethrown unchecked.
                            throw new RuntimeException("Error writing out JSON!  This should never happen", e);
                        }
                    } else {
                        TranscriptionVoiceInteractionResponseImpl.this.sendError(new VoiceInteractionException(VoiceInteractionException.Type.PROTOCOL, "Unexpected state during onConnect: " + TranscriptionVoiceInteractionResponseImpl.this.mState));
                    }
                }
            });
        }

        @Override
        public void onMessage(String message) {
            try {
                // JSON parsing happens on the calling thread; only the parsed node is handed to
                // the handler.
                final ObjectNode objectNode = TranscriptionVoiceInteractionResponseImpl.this.mObjectMapper.readValue(message, ObjectNode.class);
                TranscriptionVoiceInteractionResponseImpl.this.mHandler.post(new NamedRunnable("VP-WSCL-onMessage(String)") {
                    @Override
                    public void run() {
                        if (TranscriptionVoiceInteractionResponseImpl.this.mState == WebSocketState.DONE) {
                            return;
                        }
                        TranscriptionVoiceInteractionResponseImpl.this.onMessage(objectNode);
                    }
                });
            } catch (final IOException ioException) {
                TranscriptionVoiceInteractionResponseImpl.this.mHandler.post(new NamedRunnable("VP-WSCL-onMessage(String)-IOException") {
                    @Override
                    public void run() {
                        // Unparseable text is reported as a PROTOCOL error.
                        TranscriptionVoiceInteractionResponseImpl.this.sendError(new VoiceInteractionException(VoiceInteractionException.Type.PROTOCOL, ioException));
                    }
                });
            }
        }

        @Override
        public void onMessage(byte[] bytes) {
            System.arraycopy(bytes, 0, new byte[bytes.length], 0, bytes.length);
            // Binary frames are not part of this protocol: any that arrive before DONE are
            // reported as a PROTOCOL error.
            TranscriptionVoiceInteractionResponseImpl.this.mHandler.post(new NamedRunnable("VP-WSCL-onMessage(byte[])") {
                @Override
                public void run() {
                    if (TranscriptionVoiceInteractionResponseImpl.this.mState == WebSocketState.DONE) {
                        return;
                    }
                    TranscriptionVoiceInteractionResponseImpl.this.sendError(new VoiceInteractionException(VoiceInteractionException.Type.PROTOCOL, "Unexpected state during onMessage(byte[]): " + TranscriptionVoiceInteractionResponseImpl.this.mState));
                }
            });
        }

        @Override
        public void onDisconnect(final int code, final String reason) {
            TranscriptionVoiceInteractionResponseImpl.this.mHandler.post(new NamedRunnable("VP-WSCL-onDisconnect") {
                @Override
                public void run() {
                    // Cleared before the DONE check, so a later closeWebsocket will not try to
                    // close a closed socket.
                    TranscriptionVoiceInteractionResponseImpl.this.mWebsocketActive = false;
                    BLog.d(TranscriptionVoiceInteractionResponseImpl.TAG, "onDisconnect: %s - %s", Integer.valueOf(code), reason);
                    if (TranscriptionVoiceInteractionResponseImpl.this.mState == WebSocketState.DONE) {
                        return;
                    }
                    // 1000 is the normal websocket closure code: it is not reported but ends the
                    // interaction. Any other code before DONE is a NETWORK error.
                    if (code != 1000) {
                        TranscriptionVoiceInteractionResponseImpl.this.sendError(new VoiceInteractionException(VoiceInteractionException.Type.NETWORK, "Unexpected closure " + code + " with reason " + reason));
                    } else {
                        TranscriptionVoiceInteractionResponseImpl.this.cleanup();
                    }
                }
            });
        }

        @Override
        public void onError(final Exception error) {
            TranscriptionVoiceInteractionResponseImpl.this.mHandler.post(new NamedRunnable("VP-WSCL-onError") {
                @Override
                public void run() {
                    // As in onDisconnect, the socket is treated as closed; the error is reported
                    // only if the interaction is still running.
                    TranscriptionVoiceInteractionResponseImpl.this.mWebsocketActive = false;
                    if (TranscriptionVoiceInteractionResponseImpl.this.mState != WebSocketState.DONE) {
                        TranscriptionVoiceInteractionResponseImpl.this.sendError(new VoiceInteractionException(VoiceInteractionException.Type.NETWORK, "NetworkError", error));
                    }
                }
            });
        }
    }

    /**
     * Lifecycle of one transcription session; DONE is terminal.
     */
    public enum WebSocketState {
        CONNECTING,
        SENDING_AUDIO,
        WAITING_FOR_RESPONSE,
        DONE
    }

    /**
     * Public entry point: connects and starts streaming straight away.
     */
    public TranscriptionVoiceInteractionResponseImpl(VoicePlatform voicePlatform, TranscriptionVoiceInteractionRequest transcriptionVoiceInteractionRequest, VoiceInteractionResponse.Listener listener) {
        this(voicePlatform, transcriptionVoiceInteractionRequest, listener, true);
    }

    /**
     * With startImmediately false the caller must call start() itself; everything else is built
     * here either way.
     */
    TranscriptionVoiceInteractionResponseImpl(VoicePlatform voicePlatform, TranscriptionVoiceInteractionRequest transcriptionVoiceInteractionRequest, VoiceInteractionResponse.Listener listener, boolean startImmediately) {
        this.mState = WebSocketState.CONNECTING;
        this.mCancelled = false;
        this.mWebsocketActive = false;
        this.mCleanup = false;
        // Runs before any field is built, so a request that fails verify() builds no client or
        // pump.
        transcriptionVoiceInteractionRequest.verify();
        this.mObjectMapper = voicePlatform.getObjectMapper();
        // A non-empty override endpoint wins; otherwise the platform's transcription endpoint is
        // used.
        if (TextUtils.isEmpty(transcriptionVoiceInteractionRequest.getOverrideEndpoint())) {
            this.mEndpoint = voicePlatform.getTranscriptionEndpoint().toString();
        } else {
            this.mEndpoint = transcriptionVoiceInteractionRequest.getOverrideEndpoint();
        }
        this.mAudioInputStream = transcriptionVoiceInteractionRequest.getAudioInputStream();
        this.mListener = listener;
        Handler handler = transcriptionVoiceInteractionRequest.getHandler();
        // Without a request handler, callbacks run on the main thread.
        this.mHandler = handler != null ? handler : new Handler(Looper.getMainLooper());
        this.mUseRawAudio = transcriptionVoiceInteractionRequest.getUseRawAudio();
        this.mSpeechDomain = transcriptionVoiceInteractionRequest.getClientInfo().getSpeechDomain();
        this.mAudioSampleRate = transcriptionVoiceInteractionRequest.getAudioSampleRate();
        this.mClientNode = this.mObjectMapper.convertValue(transcriptionVoiceInteractionRequest.getClientInfo(), ObjectNode.class);
        // Also builds the audio pump, so mBytePump, mRawAudioLogOutputStream and
        // mWebsocketOutputStream exist before start() or getVolume().
        setupWebsocketClient(transcriptionVoiceInteractionRequest.getClientInfo().getUserAgent(), voicePlatform.getSocketFactory(), transcriptionVoiceInteractionRequest.getSocketTimeoutMs());
        if (startImmediately) {
            start();
        }
    }

    /**
     * Builds the chain pump → RawAudioLogOutputStream (16000) → optional SpeechOpusOutputStream at
     * mAudioSampleRate → WebsocketOutputStream. E.g. with raw audio it is pump → log stream →
     * websocket stream.
     */
    private void setupAudioPump() {
        WebsocketOutputStream websocketOutputStream = new WebsocketOutputStream(this.mWebSocketClient);
        OutputStream outputStream = websocketOutputStream;
        this.mWebsocketOutputStream = websocketOutputStream;
        if (!this.mUseRawAudio) {
            outputStream = new SpeechOpusOutputStream(outputStream, this.mAudioSampleRate);
        }
        this.mRawAudioLogOutputStream = new RawAudioLogOutputStream(outputStream, 16000);
        this.mBytePump = new BytePump(this.mAudioInputStream, this.mRawAudioLogOutputStream, new BytePump.Callback() {
            @Override
            public void onRead(byte[] bytes) {
                TranscriptionVoiceInteractionResponseImpl.this.mListener.onAudioDataCaptured(bytes);
            }

            @Override
            public void onError(@Nullable final Exception error) {
                // Pump errors are reposted and reported as AUDIO_SOURCE errors.
                TranscriptionVoiceInteractionResponseImpl.this.mHandler.post(new NamedRunnable("VP-BytePump-onError") {
                    @Override
                    public void run() {
                        TranscriptionVoiceInteractionResponseImpl.this.sendError(new VoiceInteractionException(VoiceInteractionException.Type.AUDIO_SOURCE, "Error pulling from source", error));
                    }
                });
            }

            @Override
            public void onComplete() {
                // onDoneSendingAudio does its own posting to the handler.
                TranscriptionVoiceInteractionResponseImpl.this.onDoneSendingAudio();
            }
        });
    }

    /**
     * Sets a User-Agent header only for a non-empty agent, and wraps the given factory so every
     * socket gets TCP_NODELAY; checkNotNull throws if the factory returns null.
     */
    private void setupWebsocketClient(@Nullable String userAgent, final SocketFactoryForWebSocketClient socketFactoryForWebSocketClient, int socketTimeoutMs) {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(userAgent)) {
            headers.put("User-Agent", userAgent);
        }
        this.mWebSocketClient = new WebSocketClient(VoicePlatformUtil.createURI(this.mEndpoint), headers, new SocketFactoryForWebSocketClient() {
            @Override
            public Socket createSocket(boolean isSsl, @Nullable URI uri, int port, int timeout) throws IOException {
                Socket createSocket = socketFactoryForWebSocketClient.createSocket(isSsl, uri, port, timeout);
                Preconditions.checkNotNull(createSocket).setTcpNoDelay(true);
                return createSocket;
            }
        }, socketTimeoutMs);
        // Must follow client creation, since the websocket output stream wraps mWebSocketClient.
        setupAudioPump();
    }

    @SuppressLint({"ConstructorMayLeakThis"})
    void start() {
        BLog.d(TAG, "Connecting to %s", this.mEndpoint);
        this.mState = WebSocketState.CONNECTING;
        this.mBytePump.start();
        this.mWebsocketListener = new WebsocketListener();
        this.mWebSocketClient.setListener(this.mWebsocketListener);
        this.mWebSocketClient.connect();
    }

    private void assertInHandlerThread() {
        // Throws when called off the handler's looper thread; the check is skipped when the
        // handler has no looper.
        if (this.mHandler.getLooper() != null && this.mHandler.getLooper().getThread() != Thread.currentThread()) {
            throw new RuntimeException("Called from the wrong thread :: " + Thread.currentThread().getName());
        }
    }

    /**
     * Logs, tells the listener unless cancelled, then closes with code 1006 and cleans up, which
     * moves the state to DONE.
     */
    private void sendError(VoiceInteractionException voiceInteractionException) {
        assertInHandlerThread();
        sDependency.BLogE(TAG, "onError", voiceInteractionException);
        if (!this.mCancelled) {
            this.mListener.onError(voiceInteractionException);
        }
        closeWebsocket(1006, voiceInteractionException.getMessage());
    }

    private void onMessage(ObjectNode objectNode) {
        assertInHandlerThread();
        // A missing "type" gives an empty string and the message is ignored, as are unknown types.
        String messageType = objectNode.path("type").asText();
        if (!TextUtils.isEmpty(messageType)) {
            if (messageType.equals("finalTranscription")) {
                // Set before notifying, so a later onDoneSendingAudio finds a state other than
                // SENDING_AUDIO and sends no end-of-audio marker.
                this.mState = WebSocketState.WAITING_FOR_RESPONSE;
                VoiceInteractionTranscription voiceInteractionTranscription = this.mObjectMapper.convertValue(objectNode, VoiceInteractionTranscription.class);
                if (!this.mCancelled) {
                    this.mListener.onFinalTranscription(voiceInteractionTranscription);
                }
            } else if (messageType.equals("intermediateTranscription")) {
                VoiceInteractionTranscription voiceInteractionTranscription = this.mObjectMapper.convertValue(objectNode, VoiceInteractionTranscription.class);
                if (!this.mCancelled) {
                    this.mListener.onPartialTranscription(voiceInteractionTranscription);
                }
            }
        }
    }

    /**
     * Sends a close frame only if the socket is still active, but always cleans up.
     */
    private void closeWebsocket(int code, @Nullable String reason) {
        assertInHandlerThread();
        if (this.mWebsocketActive) {
            this.mWebSocketClient.close(code, reason);
        }
        cleanup();
    }

    private void cleanup() {
        assertInHandlerThread();
        // Always set, even on repeat calls; only the resource release below is once-only.
        this.mState = WebSocketState.DONE;
        if (!this.mCleanup) {
            this.mCleanup = true;
            this.mBytePump.stop();
            this.mWebSocketClient.clearListener();
        }
    }

    @Override
    public void onDoneSendingAudio() {
        this.mHandler.post(new NamedRunnable("VP-BytePump-onComplete") {
            @Override
            public void run() {
                if (TranscriptionVoiceInteractionResponseImpl.this.mState != WebSocketState.SENDING_AUDIO) {
                    return;
                }
                WebsocketUtils.sendEndOfAudio(TranscriptionVoiceInteractionResponseImpl.this.mWebSocketClient);
                TranscriptionVoiceInteractionResponseImpl.this.mState = WebSocketState.WAITING_FOR_RESPONSE;
            }
        });
    }

    @Override
    public void stopRecording() {
        // Stops capture on the handler thread; the socket stays open to receive the transcription.
        this.mHandler.post(new NamedRunnable("VP-stopRecording") {
            @Override
            public void run() {
                TranscriptionVoiceInteractionResponseImpl.this.mBytePump.stop();
            }
        });
    }

    @Override
    public void cancel() {
        // Set immediately, so transcriptions and errors already queued on the handler are no
        // longer passed to the listener.
        this.mCancelled = true;
        this.mHandler.post(new NamedRunnable("VP-cancel") {
            @Override
            public void run() {
                BLog.d(TranscriptionVoiceInteractionResponseImpl.TAG, "Cancelled from state :: %s", TranscriptionVoiceInteractionResponseImpl.this.mState.name());
                // Stops the pump and marks DONE before onCancel, then closes with 1001; cleanup in
                // closeWebsocket finds DONE already set.
                TranscriptionVoiceInteractionResponseImpl.this.mBytePump.stop();
                TranscriptionVoiceInteractionResponseImpl.this.mState = WebSocketState.DONE;
                TranscriptionVoiceInteractionResponseImpl.this.mListener.onCancel();
                TranscriptionVoiceInteractionResponseImpl.this.closeWebsocket(1001, "Client abort");
            }
        });
    }

    @Override
    public double getVolume() {
        return this.mRawAudioLogOutputStream.getVolume();
    }
}
