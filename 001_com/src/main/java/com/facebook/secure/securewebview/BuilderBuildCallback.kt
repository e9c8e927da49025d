package com.facebook.secure.securewebview

/** Default implementation for the UriNavigationCallback. */
internal class BuilderBuildCallback : UriNavigationCallback
