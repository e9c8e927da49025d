package com.meta.dumpapp.internal.cli

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * A plugin that exposes JSON command actions **and** search filtering.
 *
 * Use this when your plugin has action-based commands
 * or needs to support query-based filtering via the search action.
 */
interface StructuredDumperPlugin : DumperPlugin {

    /**
     * Returns the list of supported actions with schema descriptors.
     *
     * Actions are simply operations the plugin supports (handled via [handleAction]).
     */
    fun describeActions(): List<ActionDescriptor>

    val description: String

    /**
     * Returns filter parameter descriptors for search. Default is empty.
     */
    fun describeSearchFilters(): List<ParamDescriptor> = emptyList()

    /**
     * Default implementation: return searchable:false.
     */
    fun handleSearch(query: String?, filters: JSONObject?, context: DumperContext): JSONObject {
        // Unlike buildSearchResponse output, this default sets no hint.
        val response = JSONObject()
        response.put("searchable", false)
        response.put("count", 0)
        response.put("results", org.json.JSONArray())
        return response
    }

    /**
     * Routes an action. "search" goes to [handleSearch] when search filters are declared;
     * otherwise to [handleAction] if a "search" action is described, else to [handleSearch]
     * with no query or filters. All other actions go to [handleAction].
     *
     * @param action the action name
     * @param requestBody the parsed JSON request body
     * @param context the dumper context
     * @return the response as a JSONObject
     */
    @Throws(DumpException::class)
    fun dispatchAction(action: String, requestBody: JSONObject, context: DumperContext): JSONObject {
        if (action == "search") {
            // Without declared filters, a described "search" action takes precedence over the
            // default handleSearch.
            if (describeSearchFilters().isEmpty()) {
                // No declared filters — check if subclass has a custom "search" action
                for (descriptor in describeActions()) {
                    if (descriptor.name == "search") return handleAction(action, requestBody, context)
                }
                return handleSearch(null, null, context)
            }
            // optJSONObject yields null when "filters" is not an object, so such a value is
            // treated as absent.
            val filters = if (requestBody.has("filters")) requestBody.optJSONObject("filters") else null
            val query = requestBody.optString("query", null)
            // A top-level query wins; filters.query is used only when the top-level one is absent.
            val effectiveQuery = if (query == null && filters != null) filters.optString("query", null) else query
            return handleSearch(effectiveQuery, filters, context)
        }
        return handleAction(action, requestBody, context)
    }

    /**
     * Handle an action by name.
     *
     * @param action the action name
     * @param requestBody the parsed JSON request body (empty JSONObject if no body)
     * @param context the dumper context
     * @return the response as a JSONObject
     * @throws DumpActionException to signal a structured error
     */
    @Throws(DumpActionException::class, DumpException::class)
    fun handleAction(action: String, requestBody: JSONObject, context: DumperContext): JSONObject

    /**
     * Entry point: the first argument is the action, the second an optional JSON request body.
     */
    @Throws(DumpException::class)
    override fun dump(dumpContext: DumperContext) {
        val args = dumpContext.argsAsList
        // With no action given, fail and list the described action names.
        if (args.isEmpty()) {
            throw DumpException(
                "Expected action argument. Available actions: " +
                    describeActions().joinToString(", ") { it.name }
            )
        }

        val action = args[0]
        // Only args[1] is read as the body; when it parses as JSON, any later args are ignored.
        val requestBody = if (args.size > 1) {
            try {
                JSONObject(args[1])
            } catch (_: JSONException) {
                // Not valid JSON — collect remaining args into an "args" array
                val fallback = JSONObject()
                // For example, args search foo bar give the body {"args":["foo","bar"]}.
                fallback.put("args", org.json.JSONArray(args.subList(1, args.size)))
                fallback
            }
        } else {
            JSONObject()
        }

        try {
            val result = dispatchAction(action, requestBody, dumpContext)
            // Pretty-printed with an indent of two spaces.
            dumpContext.stdout.println(result.toString(2))
        } catch (e: DumpActionException) {
            throw StructuredDumpException.from(e)
        }
    }
}
