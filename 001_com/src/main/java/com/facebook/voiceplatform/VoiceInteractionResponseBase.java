/*
 * Abstract response base whose subclasses share one VoicePlatformDependency, created when the
 * class loads and reassignable because it is non-final.
 */
package com.facebook.voiceplatform;

import com.facebook.infer.annotation.Nullsafe;
import com.facebook.voiceplatform.common.VoicePlatformDependency;

@Nullsafe(value = Nullsafe.Mode.LOCAL)
public abstract class VoiceInteractionResponseBase implements VoiceInteractionResponse {

  protected static VoicePlatformDependency sDependency = new VoicePlatformDependency();
}
