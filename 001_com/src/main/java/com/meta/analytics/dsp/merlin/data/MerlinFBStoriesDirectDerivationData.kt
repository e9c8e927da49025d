/*
 * Holds story-viewing fields that can be filled in piecemeal, since every property is a nullable
 * var that starts as null.
 */
package com.meta.analytics.dsp.merlin.data

import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper

/**
 * The annotation sets equals/hashCode generation to OMIT and keeps the toString JVM name, and the
 * class extends DataClassSuper.
 */
@DataClassGenerate(equalsHashCode = Mode.OMIT, toString_uniqueJvmName = Mode.KEEP)
public data class MerlinFBStoriesDirectDerivationData(
    public var bucketId: String? = null,
    public var clientViewerSessionId: String? = null,
    public var storyCardFbid: String? = null,
    public var storyMediaId: String? = null,
    public var storyOwnerType: String? = null,
    public var tofuTraySessionId: String? = null,
    public var viewerSessionSource: String? = null,
    public var viewerSessionStoryBucketType: String? = null,
    public var viewerSessionStoryPogConsumptionIndex: Long? = null,
) : DataClassSuper()
