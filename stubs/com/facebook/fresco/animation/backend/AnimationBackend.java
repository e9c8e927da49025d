// Stand-in for Fresco's AnimationBackend (com.facebook.fresco.animation.backend): draws the frames
// of an animation. Only its type is used here.
package com.facebook.fresco.animation.backend;

public interface AnimationBackend {}
