/*
 * Bridges Android connectivity and app-state events to native code through an fbjni hybrid object
 * that getOrCreate builds once per process. The constructor binds the native peer and registers a
 * background-state listener. On API 24+ it also starts a thread that registers two
 * ConnectivityManager callbacks. The general callback keeps knownNetworks current and reports each
 * network's availability, loss and transport. The default-network callback tracks which handle is
 * the current default. The @DoNotStrip methods answer queries by network handle using
 * knownNetworks and the system ConnectivityManager.
 */
package com.facebook.tigon.connectivity

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import com.facebook.common.executors.NamedThreadFactory
import com.facebook.debug.log.BLog
import com.facebook.jni.HybridData
import com.facebook.perf.background.BackgroundStartupDetector
import com.facebook.proguard.annotations.DoNotStrip
import com.facebook.soloader.SoLoader
import com.meta.common.appcontext.AppContext
import java.net.Inet4Address
import java.net.Inet6Address
import java.util.concurrent.ConcurrentHashMap

@SuppressLint("MissingPermission")
class AndroidMNSConnectivityCallbacks private constructor(context: Context) {

  private val ctx: Context = context.applicationContext
  /**
   * Keyed by networkHandle, the same long passed to native. It is filled and emptied by the
   * general network callback and read by isAddressFamilySupportedByNetwork on other threads, so it
   * must be a concurrent map; it stays empty until registration has run.
   */
  private val knownNetworks = ConcurrentHashMap<Long, Network>()
  private val bsdListener: BackgroundStartupDetector.Listener
  @DoNotStrip private val mHybridData: HybridData

  init {
    bsdListener =
        object : BackgroundStartupDetector.Listener {
          override fun onIsBackgroundChange(isBackground: Boolean?) {
            // A null state is dropped; true is sent as 1 and false as 0.
            isBackground?.let { onAppStateChangedNative(if (it) 1 else 0) }
          }

          override fun onColdStartModeChanged(coldStartMode: Int, isForeground: Boolean) {}
        }
    // The native peer must exist before setJavaHolderNative, an instance native method, is called
    // on it.
    mHybridData = initHybrid()
    setJavaHolderNative(this)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      // Registration runs off the constructing thread, so getOrCreate returns before any callback
      // is registered. Any Throwable there is only logged, leaving migration silently off.
      NamedThreadFactory("ConnMigrationInit", 5)
          .newThread(
              Runnable {
                try {
                  enableActiveConnectionMigration()
                } catch (e: Throwable) {
                  BLog.d(TAG, "enableActiveConnectionMigration thread failed: %s", e)
                }
              })
          .start()
    } else {
      BLog.d(TAG, "Connection migration disabled on API < 24")
    }
    BackgroundStartupDetector.addListener(bsdListener)
  }

  @DoNotStrip
  fun isAddressFamilySupportedByNetwork(networkHandle: Long, family: Int): Boolean {
    // Every path that cannot decide answers true: old API, no ConnectivityManager, an unknown
    // handle or missing link properties. An unknown network is therefore treated as supporting the
    // family.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return true
    try {
      val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
      if (cm == null) {
        return true
      }
      val network = knownNetworks.get(networkHandle)
      if (network == null) {
        return true
      }
      val lp = cm.getLinkProperties(network)
      if (lp == null) {
        return true
      }
      try {
        // A non-List result makes the as? cast yield null, and any reflection exception is logged.
        // Both fall through to the public linkAddresses in hasAddressFamily.
        val m = android.net.LinkProperties::class.java.getDeclaredMethod("getAllLinkAddresses")
        val all = m.invoke(lp) as? List<android.net.LinkAddress>
        if (all != null) {
          for (la in all) {
            val addr = la.address
            if (family == AF_INET && addr is Inet4Address) return true
            // Link-local IPv6 does not count. Example: family 10 with only an fe80:: address gives
            // false, while adding a global IPv6 address gives true.
            if (family == AF_INET6 && addr is Inet6Address && !addr.isLinkLocalAddress) return true
          }
          return false
        }
      } catch (e: Exception) {
        BLog.d(TAG, "getAllLinkAddresses reflection failed: %s", e)
      }
      return hasAddressFamily(lp, family)
    } catch (e: RuntimeException) {
      BLog.d(TAG, "isAddressFamilySupportedByNetwork failed: %s", e)
    }
    return true
  }

  @DoNotStrip
  fun reportNetworkNotConnected() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return
    try {
      val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
      if (cm == null) {
        return
      }
      val activeNetwork = cm.getActiveNetwork()
      if (activeNetwork == null) {
        return
      }
      // Tells the system the active network looks unusable; nothing happens when there is no
      // active network.
      cm.reportNetworkConnectivity(activeNetwork, false)
    } catch (e: RuntimeException) {
      BLog.d(TAG, "reportNetworkConnectivity failed: %s", e)
    }
  }

  private fun enableActiveConnectionMigration() {
    try {
      val cm = ctx.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
      if (cm == null) {
        return
      }
      val req =
          NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
      cm.registerNetworkCallback(
          req,
          object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
              knownNetworks.put(network.networkHandle, network)
              onNetworkChangedNative(
                  NETWORK_CHANGE_AVAILABLE,
                  network.networkHandle,
                  getNetworkTransport(cm, network))
            }

            override fun onLost(network: Network) {
              knownNetworks.remove(network.networkHandle)
              onNetworkChangedNative(
                  NETWORK_CHANGE_LOST, network.networkHandle, getNetworkTransport(cm, network))
            }

            // A link-property change is re-announced as AVAILABLE with a freshly read transport;
            // knownNetworks is not touched.
            override fun onLinkPropertiesChanged(network: Network, lp: android.net.LinkProperties) {
              onNetworkChangedNative(
                  NETWORK_CHANGE_AVAILABLE,
                  network.networkHandle,
                  getNetworkTransport(cm, network))
            }
          })
      cm.registerDefaultNetworkCallback(
          object : ConnectivityManager.NetworkCallback() {
            // 0 means no default is known; it is touched only from this callback's own calls.
            private var lastDefaultHandle: Long = 0

            override fun onAvailable(network: Network) {
              val t = getNetworkTransport(cm, network)
              lastDefaultHandle = network.networkHandle
              onDefaultNetworkChangedNative(network.networkHandle, t)
              onNetworkChangedNative(NETWORK_CHANGE_AVAILABLE, network.networkHandle, t)
            }

            override fun onCapabilitiesChanged(network: Network, caps: NetworkCapabilities) {
              // Once cleared to 0, the next capabilities update adopts its network. Example: after
              // onLost clears it, an update for handle 5 makes 5 the default, and a later update
              // for handle 7 is ignored while 5 holds.
              if (lastDefaultHandle == 0L || lastDefaultHandle == network.networkHandle) {
                lastDefaultHandle = network.networkHandle
                onDefaultNetworkChangedNative(
                    network.networkHandle, deriveTransport(caps))
              }
            }

            override fun onLost(network: Network) {
              if (lastDefaultHandle == network.networkHandle) {
                lastDefaultHandle = 0
                // A handle of 0 with OTHER tells native there is currently no default network.
                onDefaultNetworkChangedNative(0, NETWORK_TRANSPORT_OTHER)
              }
            }
          })
    } catch (e: RuntimeException) {
      BLog.d(TAG, "enableActiveConnectionMigration failed: %s", e)
    }
  }

  /**
   * Fallback used when the reflective lookup fails; it applies the same family rules to the public
   * address list.
   */
  private fun hasAddressFamily(lp: android.net.LinkProperties, family: Int): Boolean {
    for (la in lp.linkAddresses) {
      val addr = la.address
      if (family == AF_INET && addr is Inet4Address) return true
      if (family == AF_INET6 && addr is Inet6Address && !addr.isLinkLocalAddress) return true
    }
    return false
  }

  private fun getNetworkTransport(cm: ConnectivityManager, network: Network): Int {
    val caps = cm.getNetworkCapabilities(network)
    if (caps == null) {
      return NETWORK_TRANSPORT_OTHER
    }
    return deriveTransport(caps)
  }

  /**
   * Wi-Fi is checked before cellular, so a network with both transports reports Wi-Fi; anything
   * else, or null, is OTHER.
   */
  private fun deriveTransport(caps: NetworkCapabilities?): Int {
    if (caps == null) return NETWORK_TRANSPORT_OTHER
    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
      return NETWORK_TRANSPORT_WIFI
    }
    if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
      return NETWORK_TRANSPORT_CELLULAR
    }
    return NETWORK_TRANSPORT_OTHER
  }

  private external fun onDefaultNetworkChangedNative(networkHandle: Long, transport: Int)

  private external fun onNetworkChangedNative(changeType: Int, networkHandle: Long, transport: Int)

  private external fun onAppStateChangedNative(isBackground: Int)

  private external fun setJavaHolderNative(self: AndroidMNSConnectivityCallbacks)

  companion object {
    private const val TAG = "AndroidMNSConnectivityCallbacks"
    // These match the Linux socket family numbers that callers pass as family.
    private const val AF_INET = 2
    private const val AF_INET6 = 10
    // The change and transport codes are the integers onNetworkChangedNative and
    // onDefaultNetworkChangedNative receive.
    private const val NETWORK_CHANGE_AVAILABLE = 0
    private const val NETWORK_CHANGE_LOST = 1
    private const val NETWORK_TRANSPORT_WIFI = 0
    private const val NETWORK_TRANSPORT_CELLULAR = 1
    private const val NETWORK_TRANSPORT_OTHER = 2

    // Volatile so the unlocked read in getOrCreate sees a fully built instance; the synchronized
    // block rechecks so at most one is constructed.
    @Volatile private var instance: AndroidMNSConnectivityCallbacks? = null

    @JvmStatic
    fun getOrCreate(): AndroidMNSConnectivityCallbacks {
      instance?.let {
        return it
      }
      synchronized(this) {
        return instance ?: AndroidMNSConnectivityCallbacks(AppContext.requireApplication()).also {
          instance = it
        }
      }
    }

    @JvmStatic
    private external fun initHybrid(): HybridData

    init {
      // Runs on first use of the companion, before initHybrid or any external method can be
      // called.
      SoLoader.loadLibrary("tigon-connectivity-jni")
    }
  }
}
