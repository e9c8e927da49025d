package com.facebook.fbandroidexperiences.video;

/** The foldable-screen video settings bound at 248; ULStaticFallback names it, nothing calls into it. */
public class FoldableVideoConfig {}
