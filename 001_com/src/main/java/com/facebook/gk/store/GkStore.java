package com.facebook.gk.store;

/** A gatekeeper store read by index or by name. */
public interface GkStore extends GatekeeperStore, GkAccessorByName {}
