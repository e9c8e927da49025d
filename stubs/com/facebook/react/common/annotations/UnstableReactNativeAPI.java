// Stand-in for React Native's UnstableReactNativeAPI (com.facebook.react.common.annotations): marks
// React Native API that may still change; no effect here.
package com.facebook.react.common.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface UnstableReactNativeAPI {}
