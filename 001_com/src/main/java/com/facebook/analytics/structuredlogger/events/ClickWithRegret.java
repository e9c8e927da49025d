package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import javax.annotation.Nullable;

/**
 * A structured analytics event. Every field is optional (e.g. it may be set or not set, independent of other fields).
 * Datatypes must match (e.g. if a string is listed here, only String may be used, not Long or Double).
 */
public interface ClickWithRegret extends SampleableEvent, StructuredEventLoggable<ClickWithRegret> {

    ClickWithRegret setAdId(@Nullable String value);

    ClickWithRegret setImpClientToken(@Nullable String value);

    ClickWithRegret setDestModule(@Nullable String value);

    ClickWithRegret setSrcModule(@Nullable String value);

    ClickWithRegret setClientTs(@Nullable Double value);

    ClickWithRegret setDwellTimeMs(@Nullable Double value);

    ClickWithRegret setNavChain(@Nullable String value);

    ClickWithRegret setVersion(@Nullable Double value);

    class Factory {
        public static ClickWithRegret create(Logger logger) {
            return ClickWithRegretImpl.newInstance(logger);
        }

        public static <ConfigType> ClickWithRegret create(Logger<ConfigType> logger, ConfigType config) {
            return ClickWithRegretImpl.newInstance(logger, config);
        }
    }
}
