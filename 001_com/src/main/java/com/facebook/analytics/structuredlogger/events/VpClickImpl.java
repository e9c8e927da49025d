/*
 * Implements the VP_CLICK event by wrapping a TypedEvent acquired from a Logger and writing each
 * setter's value under a fixed snake_case key through the add methods of TypedEventBase. Instances
 * come only from the two newInstance methods, which acquire the event by name before construction.
 * Setters return this so calls chain, and log delegates to the base class.
 */
package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import javax.annotation.Nullable;

final class VpClickImpl<T> extends TypedEventBase implements VpClick {
    /**
     * Both newInstance overloads pass this same name to acquireEvent, so editing it changes the
     * name under which every VpClick event is acquired.
     */
    private static final String sEventName = "VP_CLICK";

    /**
     * Kept private so the only way to build one is through newInstance, which always supplies an
     * event already taken from a logger.
     */
    private VpClickImpl(TypedEvent event) {
        super(event);
    }

    static VpClickImpl newInstance(Logger logger) {
        TypedEvent event = logger.acquireEvent(sEventName);
        return new VpClickImpl(event);
    }

    static <ConfigType> VpClickImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
        TypedEvent event = logger.acquireEvent(sEventName, config);
        return new VpClickImpl(event);
    }

    @Override
    public boolean isSampled() {
        return super.isSampled();
    }

    @Override
    public VpClickImpl setEvent(@Nullable String value) {
        // The literal key, not the method name, is what the base class receives. Renaming the
        // method leaves the field as it is, but editing the string changes which field is written.
        addString("event", value);
        return this;
    }

    /**
     * Category of the event.
     */
    @Override
    public VpClickImpl setEventCategory(@Nullable String value) {
        addString("event_category", value);
        return this;
    }

    /**
     * Family Device ID
     */
    @Override
    public VpClickImpl setFbFamilyDeviceId(@Nullable String value) {
        addString("fb_family_device_id", value);
        return this;
    }

    @Override
    public VpClickImpl setIsRelease(@Nullable Boolean value) {
        // is_release goes through addBoolean to match its Boolean parameter. The two vp_fbid
        // setters below use addLong in the same way.
        addBoolean("is_release", value);
        return this;
    }

    @Override
    public VpClickImpl setLoggedInAccounts(@Nullable String value) {
        addString("logged_in_accounts", value);
        return this;
    }

    @Override
    public VpClickImpl setScreenName(@Nullable String value) {
        addString("screen_name", value);
        return this;
    }

    @Override
    public VpClickImpl setVpExtra(@Nullable String value) {
        addString("vp_extra", value);
        return this;
    }

    /**
     * Device enterprise ID.
     */
    @Override
    public VpClickImpl setVpFbidDeviceEnt(@Nullable Long value) {
        addLong("vp_fbid_device_ent", value);
        return this;
    }

    /**
     * User enterprise ID.
     */
    @Override
    public VpClickImpl setVpFbidUserEnt(@Nullable Long value) {
        addLong("vp_fbid_user_ent", value);
        return this;
    }

    @Override
    public VpClickImpl setInstallationId(@Nullable String value) {
        addString("installation_id", value);
        return this;
    }

    @Override
    public void log() {
        super.log();
    }
}
