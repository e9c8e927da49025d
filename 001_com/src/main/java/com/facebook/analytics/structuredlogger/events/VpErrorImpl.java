/*
 * Implements the VP_ERROR event by wrapping a TypedEvent acquired from a Logger and storing each
 * setter's value under a fixed snake_case key via the add methods of TypedEventBase. Construction
 * is limited to the two newInstance factories, which acquire the event by name first. Each setter
 * returns this for chaining, and log delegates to the base class.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import javax.annotation.Nullable;

final class VpErrorImpl<T> extends TypedEventBase implements VpError {
    /**
     * Both newInstance overloads hand this name to acquireEvent. The setters and keys match
     * VpClickImpl, so this string is what separates the two events.
     */
    private static final String sEventName = "VP_ERROR";

    /**
     * Kept private so every instance wraps an event already acquired through one of the
     * newInstance methods.
     */
    private VpErrorImpl(TypedEvent event) {
        super(event);
    }

    static VpErrorImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new VpErrorImpl(event);
    }

    static <ConfigType> VpErrorImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new VpErrorImpl(event);
    }

    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public VpErrorImpl setEvent(@Nullable String value) {
        // The quoted key is the field name the base class records. Changing the string, not the
        // method name, changes where the value lands.
        addString("event", value);
        return this;
    }

    /**
     * Category of the event.
     */
    @Override
    public VpErrorImpl setEventCategory(@Nullable String value) {
        addString("event_category", value);
        return this;
    }

    /**
     * Family Device ID
     */
    @Override
    public VpErrorImpl setFbFamilyDeviceId(@Nullable String value) {
        addString("fb_family_device_id", value);
        return this;
    }

    @Override
    public VpErrorImpl setIsRelease(@Nullable Boolean value) {
        // Routed through addBoolean to match the Boolean parameter. The vp_fbid setters below pass
        // their Long values through addLong.
        addBoolean("is_release", value);
        return this;
    }

    @Override
    public VpErrorImpl setLoggedInAccounts(@Nullable String value) {
        addString("logged_in_accounts", value);
        return this;
    }

    @Override
    public VpErrorImpl setScreenName(@Nullable String value) {
        addString("screen_name", value);
        return this;
    }

    @Override
    public VpErrorImpl setVpExtra(@Nullable String value) {
        addString("vp_extra", value);
        return this;
    }

    /**
     * Device enterprise ID.
     */
    @Override
    public VpErrorImpl setVpFbidDeviceEnt(@Nullable Long value) {
        addLong("vp_fbid_device_ent", value);
        return this;
    }

    /**
     * User enterprise ID.
     */
    @Override
    public VpErrorImpl setVpFbidUserEnt(@Nullable Long value) {
        addLong("vp_fbid_user_ent", value);
        return this;
    }

    @Override
    public VpErrorImpl setInstallationId(@Nullable String value) {
        addString("installation_id", value);
        return this;
    }

    @Override
    public void log() {
        super.log();
    }
}
