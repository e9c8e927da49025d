/*
 * Carries the client settings for a transcription session as a Jackson-mapped object. Jackson
 * reads and writes fields directly and ignores getters and setters unless they are annotated, so
 * each JSON key comes from its @JsonProperty name, not the Kotlin name.
 */
package com.facebook.voiceplatform

import android.annotation.SuppressLint
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.DataClassGenerate
import com.facebook.kotlin.compilerplugins.dataclassgenerate.annotation.Mode
import com.facebook.kotlin.compilerplugins.dataclassgenerate.superclass.DataClassSuper
import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonProperty

@DataClassGenerate(equalsHashCode = Mode.KEEP, toString_uniqueJvmName = Mode.OMIT)
@JsonAutoDetect(
    fieldVisibility = JsonAutoDetect.Visibility.ANY,
    getterVisibility = JsonAutoDetect.Visibility.NONE,
    setterVisibility = JsonAutoDetect.Visibility.NONE)
@SuppressLint("UsingDefaultJsonDeserializer")
data class TranscriptionClientInfo(
    @param:JsonProperty("accessToken") @get:JsonProperty("accessToken") var accessToken: String? = null
) : DataClassSuper() {

  // Only accessToken takes part in equals/hashCode/copy; the remaining settings are plain properties.
  @JsonProperty("graphDomain") var graphDomain: String? = null
  /**
   * The Kotlin name differs from the JSON key: this property is read and written as "domain".
   */
  @JsonProperty("domain") var speechDomain: String? = null
  @JsonProperty("audioEncoding") var audioEncoding: String? = null
  /**
   * Takes the JVM "http.agent" system property when the object is built, and is null if that
   * property is unset.
   */
  @JsonProperty("userAgent") var userAgent: String? = System.getProperty("http.agent")
  @JsonProperty("dev") var dev: Dev? = null
  /**
   * singleSegment starts true, while endpoint, enableITN and saveAudio start false; all are
   * nullable, so null can still be set.
   */
  @JsonProperty("singleSegment") var singleSegment: Boolean? = true
  @JsonProperty("endpoint") var endpoint: Boolean? = false
  @JsonProperty("enableITN") var enableITN: Boolean? = false
  @JsonProperty("saveAudio") var saveAudio: Boolean? = false
  @JsonProperty("uttType") var uttType: String? = null
  @JsonProperty("puncMode") var puncMode: String? = null

  /**
   * Serialized under the "dev" key; speechTier is its only mapped field.
   */
  @DataClassGenerate(equalsHashCode = Mode.KEEP, toString_uniqueJvmName = Mode.OMIT)
  data class Dev(@field:JsonProperty("speechTier") var speechTier: String? = null) : DataClassSuper()
}
