/*
 * Builds the mobile_config_general_cases analytics event: newInstance acquires a TypedEvent from
 * the Logger, with or without a config, and the two chainable setters write an event-name string
 * and a string-to-string map into it before log() delegates to the base class.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import java.util.Map;

import javax.annotation.Nullable;

/** Each setter writes one snake_case key into the TypedEvent acquired at creation. */
final class MobileConfigGeneralCasesImpl<T> extends TypedEventBase implements MobileConfigGeneralCases {
    private static final String sEventName = "mobile_config_general_cases";

    private MobileConfigGeneralCasesImpl(TypedEvent event) {
        super(event);
    }

    static MobileConfigGeneralCasesImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new MobileConfigGeneralCasesImpl(event);
    }

    static <ConfigType> MobileConfigGeneralCasesImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new MobileConfigGeneralCasesImpl(event);
    }

    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public MobileConfigGeneralCasesImpl setMcEventName(@Nullable String value) {
        addString("mc_event_name", value);
        return this;
    }

    @Override
    public MobileConfigGeneralCasesImpl setStrData(@Nullable Map<String, String> value) {
        // The whole map goes under the single key str_data through addStringMap, not as one key
        // per entry, so both keys and values must already be strings.
        addStringMap("str_data", value);
        return this;
    }

    @Override
    public void log() {
        super.log();
    }
}
