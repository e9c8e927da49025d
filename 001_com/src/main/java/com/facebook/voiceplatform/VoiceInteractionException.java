/*
 * Checked exception for voice interactions that tags each failure with a Type: AUDIO_SOURCE,
 * NETWORK or PROTOCOL. The four constructors mirror Exception's and each adds the type.
 */
package com.facebook.voiceplatform;

import com.facebook.infer.annotation.Nullsafe;

import java.util.Objects;

import javax.annotation.Nullable;

@Nullsafe(value = Nullsafe.Mode.LOCAL)
public class VoiceInteractionException extends Exception {
    private final Type mType;

    public enum Type {
        AUDIO_SOURCE,
        NETWORK,
        PROTOCOL
    }

    public VoiceInteractionException(Type type) {
        this.mType = type;
    }

    public VoiceInteractionException(Type type, String message) {
        super(message);
        this.mType = type;
    }

    public VoiceInteractionException(Type type, String message, Throwable cause) {
        super(message, cause);
        this.mType = type;
    }

    public VoiceInteractionException(Type type, Throwable cause) {
        super(cause);
        this.mType = type;
    }

    public Type getType() {
        return this.mType;
    }

    /**
     * Equality uses only type and message, so two exceptions with different causes still compare
     * equal; two null messages count as equal too. hashCode hashes the same two fields.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof VoiceInteractionException)) {
            return false;
        }
        VoiceInteractionException voiceInteractionException = (VoiceInteractionException) obj;
        if (voiceInteractionException.mType != this.mType || !Objects.equals(voiceInteractionException.getMessage(), getMessage())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.mType, getMessage());
    }
}
