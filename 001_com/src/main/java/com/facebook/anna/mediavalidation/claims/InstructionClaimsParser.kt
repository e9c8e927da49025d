/*
 * Turns a JSON string into an InstructionClaims by reading four optional top-level arrays, each
 * handled by its own helper that builds a list. parse is the only public entry point. Any
 * exception thrown anywhere below it drops the whole document and returns an empty
 * InstructionClaims, never a partly filled one; this happens for malformed JSON, a non-object
 * element or a missing id or label. Within each helper, entries missing their required string
 * fields are skipped one by one, and optional numeric fields fall back to fixed defaults.
 */
package com.facebook.anna.mediavalidation.claims

import com.facebook.debug.log.BLog
import org.json.JSONArray
import org.json.JSONObject

/**
 * Parses InstructionClaims from JSON.
 */
object InstructionClaimsParser {

    private const val TAG = "InstructionClaimsParser"

    /**
     * Parse InstructionClaims from a JSON string.
     * Returns an empty InstructionClaims on parse failure.
     */
    fun parse(jsonString: String): InstructionClaims {
        // Because the catch wraps everything, one subject without an id also discards every
        // interaction and constraint that parsed correctly.
        return try {
            val json = JSONObject(jsonString)
            parseFromJsonObject(json)
        } catch (e: Exception) {
            BLog.e(TAG, "Failed to parse InstructionClaims", e)
            InstructionClaims()
        }
    }

    /**
     * Parse InstructionClaims from a JSONObject.
     */
    private fun parseFromJsonObject(json: JSONObject): InstructionClaims {
        // optJSONArray yields null when a key is absent or not an array, and every helper maps
        // null to an empty list, so missing sections are not errors.
        return InstructionClaims(
            subjects = parseSubjects(json.optJSONArray("subjects")),
            spatialConstraints = parseSpatialConstraints(json.optJSONArray("spatialConstraints")),
            interactions = parseInteractions(json.optJSONArray("interactions")),
            textConstraints = parseTextConstraints(json.optJSONArray("textConstraints")),
        )
    }

    /**
     * Parse text constraints from JSON array.
     */
    private fun parseTextConstraints(array: JSONArray?): List<TextConstraint> {
        if (array == null) return emptyList()

        val result = mutableListOf<TextConstraint>()
        for (i in 0 until array.length()) {
            // getJSONObject throws for a non-object element, and that exception reaches parse and
            // empties the entire result.
            val obj = array.getJSONObject(i)
            val requiredLanguage = obj.optString("requiredLanguage", "")
            // Entries with an absent or empty requiredLanguage are dropped. The fallback id still
            // uses the raw index, so an element at i=2 without an id becomes "t2" even if element
            // 1 was skipped.
            if (requiredLanguage.isEmpty()) continue

            result.add(
                TextConstraint(
                    id = obj.optString("id", "").ifEmpty { "t$i" },
                    requiredLanguage = requiredLanguage,
                    minConfidence = obj.optDouble("minConfidence", 0.7).toFloat(),
                    minTextBlocks = obj.optInt("minTextBlocks", 1),
                )
            )
        }
        return result
    }

    /**
     * Parse spatial constraints from JSON array.
     */
    private fun parseSpatialConstraints(array: JSONArray?): List<SpatialConstraint> {
        if (array == null) return emptyList()

        val result = mutableListOf<SpatialConstraint>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            val type = obj.optString("type", "")
            // Only type is required here; a constraint with no subjects array is kept with an
            // empty subject list.
            if (type.isEmpty()) continue

            result.add(
                SpatialConstraint(
                    type = type,
                    subjects = parseStringList(obj.optJSONArray("subjects")),
                )
            )
        }
        return result
    }

    /**
     * Parse interactions from JSON array.
     */
    private fun parseInteractions(array: JSONArray?): List<Interaction> {
        if (array == null) return emptyList()

        val result = mutableListOf<Interaction>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)
            val type = obj.optString("type", "")
            val targetSubject = obj.optString("targetSubject", "")
            // Both fields must be non-empty; an interaction missing either one is skipped without
            // a log entry.
            if (type.isEmpty() || targetSubject.isEmpty()) continue

            result.add(Interaction(type = type, targetSubject = targetSubject))
        }
        return result
    }

    /**
     * Parse subjects from JSON array.
     */
    private fun parseSubjects(array: JSONArray?): List<SubjectClaim> {
        if (array == null) return emptyList()

        val result = mutableListOf<SubjectClaim>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i)

            // Safety check: ensure accept > reject to prevent inverted logic
            val acceptThreshold = obj.optDouble("acceptThreshold", 0.23).toFloat()
            val rejectThreshold = obj.optDouble("rejectThreshold", 0.15).toFloat()
            // The comparison is strict, so equal values also fall back. For example, accept 0.1
            // with no reject key compares 0.1 > 0.15, which is false, and both thresholds become
            // 0.23 and 0.15, not just the bad one.
            val (finalAccept, finalReject) = if (acceptThreshold > rejectThreshold) {
                Pair(acceptThreshold, rejectThreshold)
            } else {
                BLog.w(TAG, "Subject ${obj.optString("id")} has invalid thresholds " +
                    "(accept=$acceptThreshold, reject=$rejectThreshold); using defaults")
                Pair(0.23f, 0.15f) // Use defaults
            }

            // The id and label keys are read with getString, which throws when they are absent.
            // Unlike the optional fields, that failure aborts the whole parse instead of skipping
            // the subject.
            result.add(
                SubjectClaim(
                    id = obj.getString("id"),
                    label = obj.getString("label"),
                    textPrompts = parseStringList(obj.optJSONArray("textPrompts")),
                    textEmbeddings = parseEmbeddings(obj.optJSONArray("textEmbeddings")),
                    imageEmbeddings = parseEmbeddings(obj.optJSONArray("imageEmbeddings")),
                    acceptThreshold = finalAccept,
                    rejectThreshold = finalReject,
                    rejectWhenPresent = obj.optBoolean("rejectWhenPresent", false),
                )
            )
        }
        return result
    }

    /**
     * Parse a string array from JSON.
     */
    private fun parseStringList(array: JSONArray?): List<String> {
        if (array == null) return emptyList()

        val result = mutableListOf<String>()
        for (i in 0 until array.length()) {
            // Every element is added with no skipping, so one unreadable element fails the whole
            // document rather than shortening the list.
            result.add(array.getString(i))
        }
        return result
    }

    /**
     * Parse embeddings from JSON array.
     * Supports both formats:
     * - Direct arrays: [0.1, 0.2, ...]
     * - Objects with 'embedding' field: {"embedding": [0.1, 0.2, ...], ...}
     */
    private fun parseEmbeddings(array: JSONArray?): List<FloatArray> {
        if (array == null) return emptyList()

        val result = mutableListOf<FloatArray>()
        for (i in 0 until array.length()) {
            // Items that are neither arrays nor objects holding an "embedding" array are dropped
            // silently, so the result can be shorter than the input. Vector lengths are not
            // compared. A non-numeric value inside a vector makes getDouble throw and aborts
            // parsing.
            val item = array.get(i)

            val embedding = when (item) {
                is JSONArray -> {
                    // Direct array format: [0.1, 0.2, ...]
                    FloatArray(item.length()) { item.getDouble(it).toFloat() }
                }
                is JSONObject -> {
                    // Object format with 'embedding' field: {"embedding": [0.1, 0.2, ...], ...}
                    val embeddingArray = item.optJSONArray("embedding")
                    if (embeddingArray != null) {
                        FloatArray(embeddingArray.length()) {
                            embeddingArray.getDouble(it).toFloat()
                        }
                    } else {
                        null
                    }
                }
                else -> null
            }

            if (embedding != null) {
                result.add(embedding)
            }
        }
        return result
    }
}
