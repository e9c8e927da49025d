/*
 * Joins map entries into name=value pairs separated by "&", URL-encoding only the values in UTF-8;
 * keys are appended as they are.
 */
package com.facebook.anna.app;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class QueryStringBuilder {
    public static String buildQueryString(Map<String, Object> parameters) {
        // A null map yields an empty string, so callers still get a usable query.
        if (parameters == null) {
            return "";
        }

        List<String> parameterNames = new ArrayList<>(parameters.keySet());
        StringBuilder queryString = new StringBuilder();
        boolean firstParam = true;
        for (String parameterName : parameterNames) {
            // A null value becomes "", producing "name=".
            String encodedParam = Objects.toString(parameters.get(parameterName), "");
            try {
                // URLEncoder turns a space into "+", so "a b" becomes "a+b".
                queryString.append((firstParam ? "" : "&") + parameterName + "=" + URLEncoder.encode(encodedParam, "UTF-8"));
            } catch (Exception e) {
                // noop
            }
            firstParam = false;
        }
        return queryString.toString();
    }
}
