package com.facebook.common.locale;

/** The app locale holder bound at 236; ULStaticFallback names it, nothing calls into it. */
public class Locales {}
