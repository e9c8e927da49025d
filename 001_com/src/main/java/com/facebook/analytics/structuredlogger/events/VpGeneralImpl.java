package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import javax.annotation.Nullable;

/**
 * Builds one "VP_GENERAL" event. Each setter writes one keyed field and returns this, so calls can
 * be chained before log().
 */
final class VpGeneralImpl<T> extends TypedEventBase implements VpGeneral {

  private static final String sEventName = "VP_GENERAL";

  private VpGeneralImpl(TypedEvent typedEvent) {
    super(typedEvent);
  }

  /**
   * Acquires the event from the logger without a config. Both factories must pass the same name,
   * or they would build different events.
   */
  static VpGeneralImpl newInstance(Logger logger) {
    TypedEvent typedEvent = logger.acquireEvent("VP_GENERAL");
    return new VpGeneralImpl<>(typedEvent);
  }

  /**
   * Same as above, but the config is handed to the logger along with the name. ConfigType ties the
   * config to the logger's type.
   */
  static <ConfigType> VpGeneralImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
    TypedEvent typedEvent = logger.acquireEvent("VP_GENERAL", config);
    return new VpGeneralImpl<ConfigType>(typedEvent);
  }

  @Override
  public boolean isSampled() {
    return super.isSampled();
  }

  /** Name of the event sent to VP */
  @Override
public VpGeneralImpl setEvent(@Nullable String event) {
    addString("event", event);
    return this;
}

  /** Event Category of the event sent to VP */
  @Override
public VpGeneralImpl setEventCategory(@Nullable String eventCategory) {
    addString("event_category", eventCategory);
    return this;
}

  /** FBID of the device */
  @Override
public VpGeneralImpl setFbFamilyDeviceId(@Nullable String fbFamilyDeviceId) {
    // This key and vp_fbid_device_ent share a description but are separate fields of different
    // types, so each must be set on its own.
    addString("fb_family_device_id", fbFamilyDeviceId);
    return this;
}

  /** device is release or dev build */
  @Override
public VpGeneralImpl setIsRelease(@Nullable Boolean isRelease) {
    addBoolean("is_release", isRelease);
    return this;
}

  /** list of currently logged in accounts */
  @Override
public VpGeneralImpl setLoggedInAccounts(@Nullable String loggedInAccounts) {
    addString("logged_in_accounts", loggedInAccounts);
    return this;
}

  /** Name of the surface the event was sent from */
  @Override
public VpGeneralImpl setScreenName(@Nullable String screenName) {
    addString("screen_name", screenName);
    return this;
}

  /** Miscellaneous string passed along to VP */
  @Override
public VpGeneralImpl setVpExtra(@Nullable String vpExtra) {
    addString("vp_extra", vpExtra);
    return this;
}

  /** FBID of the device */
  @Override
public VpGeneralImpl setVpFbidDeviceEnt(@Nullable Long vpFbidDeviceEnt) {
    addLong("vp_fbid_device_ent", vpFbidDeviceEnt);
    return this;
}

  /** FBID of the (logged in) user on the device */
  @Override
public VpGeneralImpl setVpFbidUserEnt(@Nullable Long vpFbidUserEnt) {
    addLong("vp_fbid_user_ent", vpFbidUserEnt);
    return this;
}

  /** Client side generated ID unique for any app install. */
  @Override
public VpGeneralImpl setInstallationId(@Nullable String installationId) {
    addString("installation_id", installationId);
    return this;
}

  /**
   * Behaviour comes wholly from TypedEventBase.
   */
  @Override
public void log() {
    super.log();
  }

}
