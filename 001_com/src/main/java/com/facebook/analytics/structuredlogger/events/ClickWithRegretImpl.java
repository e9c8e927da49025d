/*
 * Implements the click-with-regret event. newInstance wraps a TypedEvent acquired under a fixed
 * name. The String setters use addString and the three numeric setters use addDouble, each
 * returning this so calls chain on one event. isSampled and log delegate to TypedEventBase, which
 * holds the single event that every setter of an instance writes into.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import javax.annotation.Nullable;

/** Each setter writes one snake_case key into the TypedEvent acquired at creation. */
final class ClickWithRegretImpl<T> extends TypedEventBase implements ClickWithRegret {
    /**
     * Every instance uses this name when asking the logger for an event.
     */
    private static final String sEventName = "click_with_regret";

    private ClickWithRegretImpl(TypedEvent event) {
        super(event);
    }

    /**
     * Each call acquires a fresh event. The overload below differs only by passing config.
     */
    static ClickWithRegretImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new ClickWithRegretImpl(event);
    }

    static <ConfigType> ClickWithRegretImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new ClickWithRegretImpl(event);
    }

    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public ClickWithRegretImpl setAdId(@Nullable String value) {
        addString("ad_id", value);
        return this;
    }

    @Override
    public ClickWithRegretImpl setImpClientToken(@Nullable String value) {
        addString("imp_client_token", value);
        return this;
    }

    @Override
    public ClickWithRegretImpl setDestModule(@Nullable String value) {
        addString("dest_module", value);
        return this;
    }

    @Override
    public ClickWithRegretImpl setSrcModule(@Nullable String value) {
        addString("src_module", value);
        return this;
    }

    @Override
    public ClickWithRegretImpl setClientTs(@Nullable Double value) {
        // client_ts, dwell_time_ms and version are all Doubles here. A millisecond count must
        // therefore be passed as a Double, for example 1500.0, because a Long does not match the
        // parameter type.
        addDouble("client_ts", value);
        return this;
    }

    @Override
    public ClickWithRegretImpl setDwellTimeMs(@Nullable Double value) {
        addDouble("dwell_time_ms", value);
        return this;
    }

    @Override
    public ClickWithRegretImpl setNavChain(@Nullable String value) {
        addString("nav_chain", value);
        return this;
    }

    @Override
    public ClickWithRegretImpl setVersion(@Nullable Double value) {
        // version is numeric, not a String, so a value like 2.0 is added through addDouble.
        addDouble("version", value);
        return this;
    }

    @Override
    public void log() {
        // Delegates to the base class, which logs the keys added so far.
        super.log();
    }
}
