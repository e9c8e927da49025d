package com.facebook.dialtone.common;

/** Extra status that dialtone (the free, text-only data mode) shows; none while it is off. */
public class DialtoneExtraStatusData {}
