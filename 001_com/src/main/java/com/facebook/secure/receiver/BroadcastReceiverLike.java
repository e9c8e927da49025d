package com.facebook.secure.receiver;

/** The receiver that handed a broadcast on to a {@link SecureActionReceiver}. */
public interface BroadcastReceiverLike {}
