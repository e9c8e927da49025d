/*
 * Writes one structured event that pairs the IPv4 and IPv6 target hostnames with the client's
 * public address and the probing server's address for each family. Each call builds a fresh event
 * from the injected logger provider using EventConfig.DEFAULT. Fields are filled and written only
 * when that event is sampled.
 */
package com.facebook.sonarprober;

import com.facebook.analytics.structuredlogger.base.Logger;
import com.facebook.analytics.structuredlogger.events.NetseerIpaddrAssoc;
import com.facebook.analytics.structuredloggeradapter.EventConfig;
import com.facebook.infer.annotation.Nullsafe;

import javax.inject.Provider;

@Nullsafe(Nullsafe.Mode.LOCAL)
public class IpAddrAssocLogger {
  /**
   * The provider is queried on every call, so each event uses whatever logger it supplies at that
   * moment.
   */
  private final Provider<Logger> mLoggerProvider;

  public IpAddrAssocLogger(Provider<Logger> loggerProvider) {
    mLoggerProvider = loggerProvider;
  }

  public void logIPAddrAssoc(
      String v4Hostname,
      String fbPublicIpv4,
      String probingServerIpv4,
      String v6Hostname,
      String fbPublicIpv6,
      String probingServerIpv6) {
    // When the event is not sampled, nothing is set and nothing is written.
    NetseerIpaddrAssoc event =
        NetseerIpaddrAssoc.Factory.create(this.mLoggerProvider.get(), EventConfig.DEFAULT);
    if (event.isSampled()) {
      NetseerIpaddrAssoc.Loggable loggable =
          event.setTargetHostnameV4(v4Hostname).setTargetHostnameV6(v6Hostname);
      // An empty string leaves that address field unset, while the hostnames are set even when
      // empty. A null address would throw here, because equals is called on it.
      if (!fbPublicIpv4.equals("")) {
        loggable.setClientPublicIpv4(fbPublicIpv4);
      }
      if (!probingServerIpv4.equals("")) {
        loggable.setServerIpv4(probingServerIpv4);
      }
      if (!fbPublicIpv6.equals("")) {
        loggable.setClientPublicIpv6(fbPublicIpv6);
      }
      if (!probingServerIpv6.equals("")) {
        loggable.setServerIpv6(probingServerIpv6);
      }
      loggable.log();
    }
  }
}
