/*
 * Declares typed MobileConfig parameter handles for the sonar prober, grouped under one nested
 * class. Each handle wraps a parameter constant from one of four MobileConfigParams holders. The
 * handle also fixes the value type that a config read returns (String, Long or Boolean), with
 * values resolved per user id. Readers such as SonarProberLogger pass these handles to a
 * user-scoped config to get current values.
 */
package com.facebook.sonarprober;

import com.facebook.mobileconfig.MobileConfigLegacyLocalConfigIds;
import com.facebook.mobileconfig.MobileConfigParams0;
import com.facebook.mobileconfig.MobileConfigParams1;
import com.facebook.mobileconfig.MobileConfigParams2;
import com.facebook.mobileconfig.MobileConfigParams3;
import com.facebook.mobileconfig.factory.MCSpecifier;
import com.facebook.mobileconfig.factory.MCUnitType;

/**
 * Silences unused warnings for constants that have no reader.
 */
@SuppressWarnings("unused")
public final class MC {
  /**
   * The lowercase class name matches the config name used by the legacy id and by every parameter
   * constant below.
   */
  public static class sonar_prober {
    /**
     * Taken from the legacy local id table and kept as a separate field beside the fixed numeric
     * CONFIG_ID. Neither value is derived from the other.
     */
    public static final int __CONFIG__ = MobileConfigLegacyLocalConfigIds.sonar_prober;
    public static final int CONFIG_ID = 5231;

    /**
     * The generic types tie each handle to its value type and to user-id units. The wrapped
     * constant decides which stored parameter is read.
     */
    public static final MCSpecifier<java.lang.String, MCUnitType.UserId> latency_params = new MCSpecifier<>(MobileConfigParams0.sonar_prober_latency_params);

    public static final MCSpecifier<java.lang.Long, MCUnitType.UserId> probing_delay_seconds = new MCSpecifier<>(MobileConfigParams0.sonar_prober_probing_delay_seconds);

    public static final MCSpecifier<java.lang.Long, MCUnitType.UserId> bandwidth_upload_size_bytes = new MCSpecifier<>(MobileConfigParams0.sonar_prober_bandwidth_upload_size_bytes);

    public static final MCSpecifier<java.lang.String, MCUnitType.UserId> bandwidth_upload_path = new MCSpecifier<>(MobileConfigParams0.sonar_prober_bandwidth_upload_path);

    public static final MCSpecifier<java.lang.Long, MCUnitType.UserId> bandwidth_timeout_sec = new MCSpecifier<>(MobileConfigParams0.sonar_prober_bandwidth_timeout_sec);

    public static final MCSpecifier<java.lang.String, MCUnitType.UserId> target_hostname_v6 = new MCSpecifier<>(MobileConfigParams1.sonar_prober_target_hostname_v6);

    public static final MCSpecifier<java.lang.String, MCUnitType.UserId> bandwidth_upload_params = new MCSpecifier<>(MobileConfigParams1.sonar_prober_bandwidth_upload_params);

    public static final MCSpecifier<java.lang.String, MCUnitType.UserId> connectivity_test_host_v6 = new MCSpecifier<>(MobileConfigParams1.sonar_prober_connectivity_test_host_v6);

    public static final MCSpecifier<java.lang.Long, MCUnitType.UserId> bandwidth_download_sample_rate = new MCSpecifier<>(MobileConfigParams1.sonar_prober_bandwidth_download_sample_rate);

    public static final MCSpecifier<java.lang.String, MCUnitType.UserId> bandwidth_download_params = new MCSpecifier<>(MobileConfigParams2.sonar_prober_bandwidth_download_params);

    public static final MCSpecifier<java.lang.String, MCUnitType.UserId> target_hostname_v4 = new MCSpecifier<>(MobileConfigParams3.sonar_prober_target_hostname_v4);

    public static final MCSpecifier<java.lang.String, MCUnitType.UserId> connectivity_test_host_v4 = new MCSpecifier<>(MobileConfigParams3.sonar_prober_connectivity_test_host_v4);

    public static final MCSpecifier<java.lang.String, MCUnitType.UserId> bandwidth_download_path = new MCSpecifier<>(MobileConfigParams3.sonar_prober_bandwidth_download_path);

    public static final MCSpecifier<java.lang.Long, MCUnitType.UserId> latency_sample_rate = new MCSpecifier<>(MobileConfigParams3.sonar_prober_latency_sample_rate);

    public static final MCSpecifier<java.lang.String, MCUnitType.UserId> sonar_prober_endpoint = new MCSpecifier<>(MobileConfigParams3.sonar_prober_sonar_prober_endpoint);

    /**
     * Boolean handles like this one are read as flags, and none of them is consulted by
     * SonarProberLogger.
     */
    public static final MCSpecifier<java.lang.Boolean, MCUnitType.UserId> enabled = new MCSpecifier<>(MobileConfigParams0.sonar_prober_enabled);

    public static final MCSpecifier<java.lang.Boolean, MCUnitType.UserId> enable_bandwidth_probe = new MCSpecifier<>(MobileConfigParams3.sonar_prober_enable_bandwidth_probe);

    public static final MCSpecifier<java.lang.Boolean, MCUnitType.UserId> is_network_assoc_enabled = new MCSpecifier<>(MobileConfigParams2.sonar_prober_is_network_assoc_enabled);

    public static final MCSpecifier<java.lang.Boolean, MCUnitType.UserId> is_probing_delay_enabled = new MCSpecifier<>(MobileConfigParams1.sonar_prober_is_probing_delay_enabled);

    public static final MCSpecifier<java.lang.Long, MCUnitType.UserId> assoc_probe_interval_minutes = new MCSpecifier<>(MobileConfigParams1.sonar_prober_assoc_probe_interval_minutes);

    public static final MCSpecifier<java.lang.Boolean, MCUnitType.UserId> is_connectivity_test_enabled = new MCSpecifier<>(MobileConfigParams0.sonar_prober_is_connectivity_test_enabled);

    /**
     * SonarProberLogger casts this value to int and treats -1 as unset. A peak-hour flag is
     * computed only when both this value and bandwidth_peak_hours_end differ from -1.
     */
    public static final MCSpecifier<java.lang.Long, MCUnitType.UserId> bandwidth_peak_hours_start = new MCSpecifier<>(MobileConfigParams3.sonar_prober_bandwidth_peak_hours_start);

    public static final MCSpecifier<java.lang.Long, MCUnitType.UserId> bandwidth_upload_sample_rate = new MCSpecifier<>(MobileConfigParams2.sonar_prober_bandwidth_upload_sample_rate);

    /**
     * This is the inclusive end hour, compared against Calendar.HOUR_OF_DAY, so a value of 22
     * still counts hour 22 as peak.
     */
    public static final MCSpecifier<java.lang.Long, MCUnitType.UserId> bandwidth_peak_hours_end = new MCSpecifier<>(MobileConfigParams2.sonar_prober_bandwidth_peak_hours_end);
  }
}
