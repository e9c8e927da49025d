package com.facebook.http.config.proxies;

/** Hears about proxy changes; its set (486) has no members in this program. */
public interface ProxyConfigListener {}
