package com.facebook.voiceplatform.model;

import com.facebook.infer.annotation.Nullsafe;

/** Common base class for client states. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class ClientStateBase {}
