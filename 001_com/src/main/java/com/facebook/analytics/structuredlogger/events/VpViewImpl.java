package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.TypedEvent;
import com.facebook.analytics.structuredlogger.base.TypedEventBase;

import javax.annotation.Nullable;

/**
 * Builds one "VP_VIEW" event. It uses the same keys as VpGeneralImpl and differs only in the event
 * name it acquires. Each setter writes one keyed field and returns this.
 */
final class VpViewImpl<T> extends TypedEventBase implements VpView {

  private static final String sEventName = "VP_VIEW";

  private VpViewImpl(TypedEvent typedEvent) {
    super(typedEvent);
  }

  /**
   * The name acquired here decides which event the fields land in. It must match the one used in
   * the config overload below.
   */
  static VpViewImpl newInstance(Logger logger) {
    TypedEvent typedEvent = logger.acquireEvent("VP_VIEW");
    return new VpViewImpl<>(typedEvent);
  }

  /**
   * Variant that hands the config to the logger with the name.
   */
  static <ConfigType> VpViewImpl newInstance(Logger<ConfigType> logger, ConfigType config) {
    TypedEvent typedEvent = logger.acquireEvent("VP_VIEW", config);
    return new VpViewImpl<ConfigType>(typedEvent);
  }

  @Override
  public boolean isSampled() {
    return super.isSampled();
  }

  /** Name of the event sent to VP */
  @Override
public VpViewImpl setEvent(@Nullable String event) {
    addString("event", event);
    return this;
}

  /** Event Category of the event sent to VP */
  @Override
public VpViewImpl setEventCategory(@Nullable String eventCategory) {
    addString("event_category", eventCategory);
    return this;
}

  /** FBID of the device */
  @Override
public VpViewImpl setFbFamilyDeviceId(@Nullable String fbFamilyDeviceId) {
    // The key and type differ from vp_fbid_device_ent despite the shared description, so the two
    // are separate fields.
    addString("fb_family_device_id", fbFamilyDeviceId);
    return this;
}

  /** device is release or dev build */
  @Override
public VpViewImpl setIsRelease(@Nullable Boolean isRelease) {
    addBoolean("is_release", isRelease);
    return this;
}

  /** list of currently logged in accounts */
  @Override
public VpViewImpl setLoggedInAccounts(@Nullable String loggedInAccounts) {
    addString("logged_in_accounts", loggedInAccounts);
    return this;
}

  /** Name of the surface the event was sent from */
  @Override
public VpViewImpl setScreenName(@Nullable String screenName) {
    addString("screen_name", screenName);
    return this;
}

  /** Miscellaneous string passed along to VP */
  @Override
public VpViewImpl setVpExtra(@Nullable String vpExtra) {
    addString("vp_extra", vpExtra);
    return this;
}

  /** FBID of the device */
  @Override
public VpViewImpl setVpFbidDeviceEnt(@Nullable Long vpFbidDeviceEnt) {
    addLong("vp_fbid_device_ent", vpFbidDeviceEnt);
    return this;
}

  /** FBID of the (logged in) user on the device */
  @Override
public VpViewImpl setVpFbidUserEnt(@Nullable Long vpFbidUserEnt) {
    addLong("vp_fbid_user_ent", vpFbidUserEnt);
    return this;
}

  /** Client side generated ID unique for any app install. */
  @Override
public VpViewImpl setInstallationId(@Nullable String installationId) {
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
