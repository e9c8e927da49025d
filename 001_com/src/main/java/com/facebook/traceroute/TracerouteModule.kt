/*
 * Adds TracerouteObserver to the multibound set of FbHttpFlowObserver instances through one
 * abstract binding method.
 */
package com.facebook.traceroute

import com.facebook.http.observer.FbHttpFlowObserver
import com.facebook.inject.AddToMultiBind
import com.facebook.inject.InjectorModule

/** Module that contains traceroute bits. */
@InjectorModule
abstract class TracerouteModule {
  @AddToMultiBind abstract fun addFbHttpFlowObserver(observer: TracerouteObserver): FbHttpFlowObserver
}
