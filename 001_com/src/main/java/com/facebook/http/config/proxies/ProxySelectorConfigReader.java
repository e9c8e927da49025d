package com.facebook.http.config.proxies;

/** A proxy config reader bound at 485; ULStaticFallback names it, nothing calls into it. */
public class ProxySelectorConfigReader {}
