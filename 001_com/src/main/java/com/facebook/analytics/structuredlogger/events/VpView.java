package com.facebook.analytics.structuredlogger.events;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.base.SampleableEvent;
import com.facebook.analytics.structuredlogger.base.StructuredEventLoggable;

import javax.annotation.Nullable;

/**
 * Interface for the "VP_VIEW" event. Setters return VpView so calls chain, and every field accepts
 * null.
 */
public interface VpView extends SampleableEvent, StructuredEventLoggable<VpView> {

  /** Name of the event sent to VP */
  VpView setEvent(@Nullable String event);

  /** Event Category of the event sent to VP */
  VpView setEventCategory(@Nullable String eventCategory);

  /** FBID of the device */
  VpView setFbFamilyDeviceId(@Nullable String fbFamilyDeviceId);

  /** Client side generated ID unique for any app install. */
  VpView setInstallationId(@Nullable String installationId);

  /** device is release or dev build */
  VpView setIsRelease(@Nullable Boolean isRelease);

  /** list of currently logged in accounts */
  VpView setLoggedInAccounts(@Nullable String loggedInAccounts);

  /** Name of the surface the event was sent from */
  VpView setScreenName(@Nullable String screenName);

  /** Miscellaneous string passed along to VP */
  VpView setVpExtra(@Nullable String vpExtra);

  /** FBID of the device */
  VpView setVpFbidDeviceEnt(@Nullable Long vpFbidDeviceEnt);

  /** FBID of the (logged in) user on the device */
  VpView setVpFbidUserEnt(@Nullable Long vpFbidUserEnt);

  /**
   * Gives code outside the package a way to build the event, because VpViewImpl is
   * package-private. Callers only ever see the VpView interface.
   */
  static class Factory {

    public static VpView create(Logger logger) {
      return VpViewImpl.newInstance(logger);
    }

    /**
     * The config goes to the logger along with the event name.
     */
    public static <ConfigType> VpView create(Logger<ConfigType> logger, ConfigType config) {
      return VpViewImpl.newInstance(logger, config);
    }

  }

}
