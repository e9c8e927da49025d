/*
 * An empty configuration type passed unchanged to the sonic factory.
 */
package com.facebook.videolite.transcoder.resizer

class SonicConfig
