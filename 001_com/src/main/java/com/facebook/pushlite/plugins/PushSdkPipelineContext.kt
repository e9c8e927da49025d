/*
 * Carries one push notification through the plugin pipeline. Each plugin receives this object and
 * may change its var fields in place, such as shouldDispatch, which starts true and decides
 * whether later dispatch-dependent plugins run.
 */
package com.facebook.pushlite.plugins

import android.content.Context
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper
import com.facebook.push.trace.PushNotificationTrace
import com.facebook.pushlite.model.PushInfraMetaData

/**
 * equals and hashCode are generated from every constructor property, the var flags included, so
 * changing one after storing the object in a hash set or map changes its hash.
 */
@DataClassGenerate(
    equalsHashCode = Mode.KEEP,
    toString = Mode.OMIT,
)
data class PushSdkPipelineContext(
    val context: Context,
    val data: Data? = null,
    val binaryData: Data? = null,
    val pim: PushInfraMetaData,
    val pushSource: String,
    var fcmPriorityDiff: Int? = null,
    var wasDecrypted: Boolean = false,
    var wasDecompressed: Boolean = false,
    val pushNotifId: String? = null,
    val irisCommitCursorJobId: String? = null,
    val fbnsSenderPackageName: String? = null,
    var shouldDispatch: Boolean = true,
    val originalNotifPriority: Int = -1,
    val notifPriority: Int = -1,
    val pushNotificationTrace: PushNotificationTrace,
    val qplInstanceKey: Int? = null,
) : DataClassSuper()
