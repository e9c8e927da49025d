/*
 * Builds JSON search results and search responses, and filters JSON items by a case-insensitive
 * substring match over the given fields.
 */
package com.meta.dumpapp.internal.cli

import org.json.JSONArray
import org.json.JSONObject

object SearchUtils {

    fun buildSearchResult(id: String, label: String, data: JSONObject, availableActions: List<String>): JSONObject {
        val result = JSONObject()
        result.put("id", id)
        result.put("label", label)
        result.put("data", data)
        result.put("availableActions", JSONArray(availableActions))
        return result
    }

    fun buildSearchResponse(results: List<JSONObject>, hint: String): JSONObject {
        val response = JSONObject()
        response.put("searchable", true)
        response.put("count", results.size)
        response.put("results", JSONArray(results))
        response.put("hint", hint)
        return response
    }

    /**
     * A null or empty query returns the input list itself, unfiltered. Otherwise an item is kept
     * if any listed field contains the query, ignoring case; for example, query "Ab" matches the
     * value "xaby".
     */
    fun substringMatch(items: List<JSONObject>, query: String?, fields: List<String>): List<JSONObject> {
        if (query == null || query.isEmpty()) return items
        val lowerQuery = query.lowercase()
        val matched = mutableListOf<JSONObject>()
        for (item in items) {
            for (field in fields) {
                // Missing fields read as empty, so they never match a non-empty query.
                val value = item.optString(field, "")
                if (value.lowercase().contains(lowerQuery)) {
                    matched.add(item)
                    // Stopping at the first matching field adds each item at most once.
                    break
                }
            }
        }
        return matched
    }
}
