package com.facebook.http.config.proxies;

/** A proxy config reader bound at 484; ULStaticFallback names it, nothing calls into it. */
public class ProxyInfoConfigReader {}
