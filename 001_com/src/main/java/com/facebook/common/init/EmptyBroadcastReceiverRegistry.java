package com.facebook.common.init;

/** The receiver registry with no receivers, bound at 318; ULStaticFallback names it, nothing calls into it. */
public class EmptyBroadcastReceiverRegistry {}
