package com.facebook.contextual.configs;

import com.facebook.infer.annotation.Nullsafe;

/** The bucket matchers that the config factory hands to the configs it creates. */
@Nullsafe(Nullsafe.Mode.LOCAL)
public class BucketMatcherFactoryImpl {}
