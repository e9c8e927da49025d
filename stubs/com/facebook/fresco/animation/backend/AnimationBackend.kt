// Stand-in for Fresco's AnimationBackend (not served): only named as a type here.
package com.facebook.fresco.animation.backend

interface AnimationBackend
