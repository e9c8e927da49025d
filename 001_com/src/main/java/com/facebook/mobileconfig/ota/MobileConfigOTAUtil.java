package com.facebook.mobileconfig.ota;

/** Marks that the params map may come from an over-the-air resource. */
public class MobileConfigOTAUtil {}
