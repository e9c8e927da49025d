package com.facebook.crudolib.netfb;

/**
 * Listener for a FbApiException thrown by the service.
 */
public interface FbApiExceptionListener {
  /**
   * Notify listener when there has been a Exception from Fb service
   * @param e the FbAPI exception thrown by the service
   */
  public void onException(FbApiException e);
}
