package com.facebook.http.config;

/** The network settings bound at 60; ULStaticFallback names it, nothing calls into it. */
public class NetworkConfig {}
