/*
 * Maps each push-token API request source to a fixed string, which getValue returns to callers
 * that use the EnumBase<String> interface.
 */
package com.facebook.analytics.structuredlogger.enums;

import com.facebook.analytics.structuredlogger.base.EnumBase;

public enum PushTokenAPIRequestSource implements EnumBase<String> {
    /**
     * Each string is the constant's name in lowercase, so ADMIN_TOOL gives admin_tool.
     */
    ADMIN_TOOL("admin_tool"),
    COLD_START("cold_start"),
    SESSION_CHANGE("session_change"),
    CLIENT_OTHER("client_other"),
    DISABLED_BY_ADMIN_TOOL("disabled_by_admin_tool"),
    DISABLE_USER_EDGE("disable_user_edge"),
    DISABLED_BY_FEEDBACK("disabled_by_feedback"),
    FBNS_FEEDBACK("fbns_feedback"),
    GCM_FEEDBACK("gcm_feedback"),
    LOGOUT("logout"),
    PASSWORD_CHANGE("password_change"),
    USER_DELETION("user_deletion"),
    USER_UNREGISTER_PUSH_CALLBACK_API("user_unregister_push_callback_api"),
    USER_REGISTER_PUSH_CALLBACK_API_TRAIT("user_register_push_callback_api_trait"),
    GRAPH_USER_PUSH_TOKENS_POST_BASE("graph_user_push_tokens_post_base");

    /**
     * Set once per constant by the constructor and never changed afterward.
     */
    private final String mValue;

    private PushTokenAPIRequestSource(String value) {
        this.mValue = value;
    }

    @Override
    public String getValue() {
        // Returns the stored string, not name(), so callers get the lowercase form.
        return this.mValue;
    }
}
