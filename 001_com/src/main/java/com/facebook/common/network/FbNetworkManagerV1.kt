/*
 * Caches the active NetworkInfo under a lock, so isConnected is a cheap read. register takes a
 * first reading without broadcasting and then listens for connectivity broadcasts. Each broadcast
 * is handed to the shared executor. A refresh that flips the connected state posts a broadcast
 * runnable to the main looper.
 */
package com.facebook.common.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import com.facebook.base.broadcast.LocalFbBroadcastManager
import com.facebook.common.appjobs.scheduler.AppJobsScheduler
import com.facebook.kinject.ApplicationScope
import com.facebook.secure.context.SecureContextHelperCoreImpl
import com.facebook.secure.receiver.BroadcastReceiverLike
import com.facebook.secure.receiver.ProtectedActionDynamicBroadcastReceiver
import com.facebook.secure.receiver.SecureActionReceiver
import com.facebook.ultralight.`UL$id`
import com.meta.common.appcontext.AppContext
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Keeps the active network that ConnectivityManager reports. On each connectivity broadcast it
 * refreshes it on the shared executor, then tells the app on the main thread: a local broadcast
 * and the app jobs of the connectivity trigger.
 */
class FbNetworkManagerV1 : FbNetworkManager {
  private val context: Context = AppContext.requireApplication()
  private val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
  /**
   * Makes the body of register run once, even when it is called again or from several threads.
   */
  private val registered = AtomicBoolean(false)

  val localBroadcastManager: LocalFbBroadcastManager by
      ApplicationScope.get(`UL$id`._UL__ULSEP_com_facebook_base_broadcast_LocalFbBroadcastManager_ULSEP_BINDING_ID)
  val appJobsScheduler: AppJobsScheduler by
      ApplicationScope.get(`UL$id`._UL__ULSEP_com_facebook_common_appjobs_scheduler_AppJobsScheduler_ULSEP_BINDING_ID)
  val executorService: ExecutorService by
      ApplicationScope.get(`UL$id`._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_BINDING_ID)

  /**
   * Guards currentNetworkInfo, so the read-compare-write of a refresh and the read in isConnected
   * don't interleave.
   */
  val currentNetworkInfoLock = Any()
  var currentNetworkInfo: NetworkInfo? = null

  override fun register() {
    if (registered.compareAndSet(false, true)) {
      // The first reading is stored without a broadcast, before the receiver is registered, so
      // listeners only hear of later changes.
      refreshCurrentNetworkInfo(false)
      SecureContextHelperCoreImpl.get()
          .registerBroadcastReceiver(
              context, ProtectedActionDynamicBroadcastReceiver(NetworkChangedActionReceiver()))
    }
  }

  override fun isConnected(): Boolean =
      synchronized(currentNetworkInfoLock) { currentNetworkInfo?.isConnected == true }

  /** Reads the active network; with broadcastIfChanged, a changed connection is broadcast. */
  fun refreshCurrentNetworkInfo(broadcastIfChanged: Boolean) {
    // ConnectivityManager is queried outside the lock. A null manager or no active network counts
    // as disconnected.
    val networkInfo = connectivityManager?.activeNetworkInfo
    val changed =
        synchronized(currentNetworkInfoLock) {
          val wasConnected = currentNetworkInfo?.isConnected == true
          currentNetworkInfo = networkInfo
          // Only the connected flag is compared. Moving from one connected network to another,
          // e.g. from Wi-Fi to mobile, stores the new info but reports no change.
          wasConnected != (networkInfo?.isConnected == true)
        }
    if (broadcastIfChanged && changed) {
      broadcastConnectivityChange()
    }
  }

  fun refreshNetworkAndBroadcast() {
    refreshCurrentNetworkInfo(true)
  }

  fun broadcastConnectivityChange() {
    // Posting to the main looper makes listeners run on the main thread, whichever thread did the
    // refresh.
    Handler(Looper.getMainLooper()).post(BroadcastConnectivityChangeRunnable(false, this))
  }

  /** Takes the system's connectivity broadcasts for the manager. */
  inner class NetworkChangedActionReceiver : SecureActionReceiver {
    override fun getIntentFilters(): List<IntentFilter> =
        listOf(IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))

    override fun onReceive(context: Context, intent: Intent, receiver: BroadcastReceiverLike) {
      OnReceiveRunnable1(this, intent, receiver).run()
    }

    /** Runs while the broadcast is delivered, when the receiver can tell a sticky one. */
    fun onReceiveImpl(intent: Intent, receiver: BroadcastReceiverLike) {
      // The sticky flag is read here, while the receiver is still delivering the broadcast, before
      // the work moves to the executor thread.
      val isInitialStickyBroadcast = (receiver as BroadcastReceiver).isInitialStickyBroadcast
      executorService.execute(
          ReceiveImplRunnable(this@FbNetworkManagerV1, isInitialStickyBroadcast, intent))
    }
  }
}
