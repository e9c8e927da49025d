package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import java.util.Map;

import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface MobileConfigGeneralCases extends SampleableEvent, StructuredEventLoggable<MobileConfigGeneralCases> {

    MobileConfigGeneralCases setMcEventName(@Nullable String value);

    MobileConfigGeneralCases setStrData(@Nullable Map<String, String> value);

    class Factory {
        public static MobileConfigGeneralCases create(Logger logger) {
            return MobileConfigGeneralCasesImpl.newInstance(logger);
        }

        public static <ConfigType> MobileConfigGeneralCases create(Logger<ConfigType> logger, ConfigType config) {
            return MobileConfigGeneralCasesImpl.newInstance(logger, config);
        }
    }
}
