package com.facebook.secure.urifilter;

/** A rule that lets a URI be opened; the web view callbacks name the filter that let it. */
public interface UriFilter {}
