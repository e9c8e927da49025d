package com.facebook.gk.store;

import com.facebook.common.util.TriState;
import com.facebook.infer.annotation.Nullsafe;

import java.util.SortedMap;

/**
 * Interface for Gatekeepers to retrieve information with names as strings
 */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public interface GkAccessorByName {

  /**
   * Returns whether a Gatekeeper with the specified name exists in this store.
   */
  public boolean exists(String name);

  /**
   * Gets the status of a Gatekeeper by name.
   */
  public TriState get(String name);

  /**
   * Gets the actual status of a Gatekeeper by name.
   */
  public TriState getActual(String name);

  /**
   * Gets all Gatekeepers mapped by name with the status of the Gatekeeper as a string.
   */
  public SortedMap<String, String> getAllGatekeepers();

  /**
   * Returns the value of the specified Gatekeeper or the default if it is not found.
   */
  public boolean get(String name, boolean defaultValue);

  /**
   * Returns whether the specified Gatekeeper is initialized.
   */
  public boolean isInitialized(String name);

  /**
   * Returns whether the Gatekeeper is overridden.
   */
  public boolean isOverridden(String name);
}
