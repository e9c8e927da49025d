/*
 * Routes Android memory-pressure signals to two groups of receivers: TrimListeners, notified with
 * a TrimType, and MemoryTrimmables, trimmed with a MemoryTrimType. System trim and low-memory
 * calls map the level and app state to a MemoryTrimType in runTrimMemory, then trim on the shared
 * executor. A ResourceManager listener registered in init handles TRIM_MEMORY_COMPLETE through
 * onCloseToDalvikHeapLimit, which trims on the calling thread. trimMemory is synchronized on the
 * instance, so trims never overlap. For critical trims it raises the thread priority and restores
 * it afterwards.
 */
package com.facebook.common.memory.manager

import android.app.Application
import android.content.Context
import android.os.Process
import androidx.annotation.VisibleForTesting
import com.facebook.auth.usersession.FbUserSession
import com.facebook.auth.usersession.manager.FbUserSessionManager
import com.facebook.auth.viewercontext.ViewerContextManager
import com.facebook.auth.viewercontextmanager.ViewerContextManagerProvider
import com.facebook.common.appstate.intf.IAppStateManager
import com.facebook.common.diagnostics.VMMemoryInfo
import com.facebook.common.init.INeedInit
import com.facebook.common.memory.MemoryTrimType
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry
import com.facebook.debug.log.BLog
import com.facebook.device.resourcemonitor.MemoryUsageChangedListener
import com.facebook.device.resourcemonitor.ResourceManager
import com.facebook.errorreporting.appstate.GlobalAppState
import com.facebook.inject.ScopedOn
import com.facebook.kinject.ApplicationScope
import com.facebook.kinject.Ultralight
import com.facebook.mobileconfig.factory.module.FbMetaConfig
import com.facebook.ultralight.Inject
import com.facebook.ultralight.`UL$id`
import com.google.common.collect.MapMaker
import com.meta.common.appcontext.AppContext
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean

@ScopedOn(Application::class)
class MemoryManager
@Inject
constructor() : MemoryTrimmableRegistry,
    INeedInit
 {
    // Guards init so the ResourceManager listener is registered once. It is set only after
    // registration returns, so an exception leaves it false and a later init retries.
    @VisibleForTesting
    @JvmField
    var isInitialized: Boolean = false

    override fun init() {
        if (!isInitialized) {
            registerMemoryUsageChangeListener(
                FbUserSessionManager.getOrCreateSessionForPropagation(
                    Ultralight.getEager(
                        `UL$id`._UL__ULSEP_com_facebook_auth_viewercontext_ViewerContextManager_ULSEP_BINDING_ID
                    ) as ViewerContextManager
                )
            )
            isInitialized = true
        }
    }

    override fun getSimpleName(): String {
        return "MemoryManager"
    }
    //
    // MEMORY TRIM LISTENER RELATED STUFF -----
    //
    private val trimListeners: MutableSet<TrimListener>

    // The session is captured here at init and reused for every later callback. Only
    // TRIM_MEMORY_COMPLETE triggers a trim; onMemoryUsageChanged ignores its input.
    private fun registerMemoryUsageChangeListener(session: FbUserSession) {
        val listener: MemoryUsageChangedListener =
            object : MemoryUsageChangedListener {
                override fun onTrimMemory(
                    memoryInfo: VMMemoryInfo,
                    level: Int,
                ) {
                    if (level == android.content.ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
                        onCloseToDalvikHeapLimit(session)
                    }
                }

                override fun onMemoryUsageChanged(memoryInfo: VMMemoryInfo) {}
            }

        resourceManager.registerMemoryUsageChangedListener(listener)
    }

    // Copies the set under its lock, so listeners run without holding the lock, and a listener
    // that registers another during onTrim cannot break the iteration. HashSet gives no defined
    // notification order.
    private val trimListenerList: List<TrimListener>
        get() {
            synchronized(trimListeners) {
                return Collections.unmodifiableList(
                    ArrayList(
                        trimListeners
                    )
                )
            }
        }

    // Set semantics mean registering the same listener twice keeps one entry. Listeners are never
    // removed.
    fun registerTrimListener(trimListener: TrimListener) {
        synchronized(trimListeners) {
            trimListeners.add(trimListener)
        }
    }

    private val appContext: Context = AppContext.requireApplication()
    private val appStateManager: IAppStateManager by
        ApplicationScope.get(`UL$id`._UL__ULSEP_com_facebook_common_appstate_intf_IAppStateManager_ULSEP_BINDING_ID)

    private val resourceManager: ResourceManager by
        ApplicationScope.get(`UL$id`._UL__ULSEP_com_facebook_device_resourcemonitor_ResourceManager_ULSEP_BINDING_ID)

    //
    // TRIMMABLE STUFF -----
    //
    private val trimmables: MutableMap<MemoryTrimmable, Boolean>
    // Synchronized on the instance, the same lock trimMemory holds, so a registration waits for a
    // running trim. Because the map has weak keys, a trimmable that nothing else references drops
    // out without being unregistered; TRUE is only a marker.
    @Synchronized
    override fun registerMemoryTrimmable(trimmable: MemoryTrimmable) {
        trimmables[trimmable] = java.lang.Boolean.TRUE
        BLog.d(TAG, "Registered %s", trimmable.javaClass.name)
    }

    // Not synchronized. This relies on the MapMaker map being concurrent, so removing during a
    // trim does not throw, though that trim may still reach the removed trimmable.
    override fun unregisterMemoryTrimmable(trimmable: MemoryTrimmable) {
        trimmables.remove(trimmable)
        BLog.d(TAG, "Unregistered %s", trimmable.javaClass.name)
    }

    private val executorService: ExecutorService by
        ApplicationScope.get(`UL$id`._UL__ULSEP_java_util_concurrent_ExecutorService_ULSEP_com_facebook_common_executors_annotations_SharedNormalExecutor_ULSEP_BINDING_ID)

    private val isTrimTaskPending = AtomicBoolean(false)

    /**
     * Handles a trim level from [android.content.ComponentCallbacks2]. We do 2 things:
     *
     * - Notify trim listeners
     *
     * - Trim the registered trimmables
     *
     * @param level
     */
    fun onSystemTrimMemory(level: Int) {
        // Listeners are notified synchronously on the caller's thread, and only when the level
        // maps to a TrimType. Trimmables are trimmed for every level.
        BLog.d(TAG, "onSystemTrimMemory %d", level)
        // Notify trim listeners
        val trimType = TrimListener.TrimType.fromComponentCallbacksLevel(level)
        if (trimType != null) {
            for (trimListener in trimListenerList) {
                trimListener.onTrim(trimType)
            }
        }
        // Notify trimmables
        val viewerContextManager =
            (Ultralight.getEager(`UL$id`._UL__ULSEP_com_facebook_auth_viewercontextmanager_ViewerContextManagerProvider_ULSEP_BINDING_ID) as ViewerContextManagerProvider).get(appContext)
        val session = FbUserSessionManager.getOrCreateSessionForPropagation(viewerContextManager)
        runTrimMemory(session, level)
    }

    // Treated as TRIM_MEMORY_RUNNING_CRITICAL for trimmables. Trim listeners are not notified on
    // this path.
    fun onSystemLowMemory() {
        BLog.d(TAG, "onSystemLowMemory")
        val viewerContextManager =
            (Ultralight.getEager(`UL$id`._UL__ULSEP_com_facebook_auth_viewercontextmanager_ViewerContextManagerProvider_ULSEP_BINDING_ID) as ViewerContextManagerProvider).get(appContext)
        val session = FbUserSessionManager.getOrCreateSessionForPropagation(viewerContextManager)
        runTrimMemory(session, android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL)
    }

    // Examples: UI_HIDDEN gives OnAppBackgrounded without reading the experiment. MODERATE with
    // the experiment on gives OnSystemModerateMemory even in the background. RUNNING_CRITICAL in
    // the foreground gives the critically-low type, but the low-severity background type when
    // backgrounded. COMPLETE in the foreground gives OnSystemLowMemoryWhileAppInForeground.
    private fun runTrimMemory(session: FbUserSession, trimLevel: Int) {
        GlobalAppState.forceSync()
        // The trim type depends on whether the app is currently in the background at the time the
        // callback is received.
        val type: MemoryTrimType

        if (trimLevel == android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            type = MemoryTrimType.OnAppBackgrounded
        } else {
            val meta = FbMetaConfig.user(session)

            // This experiment seperates handling for the moderate trim case
            if (meta.getBoolean(MC.qe_android_memory_trim_experiment.handle_trim_memory_moderate_seperately) &&
                (trimLevel == android.content.ComponentCallbacks2.TRIM_MEMORY_MODERATE || trimLevel == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_MODERATE)) {
                type = MemoryTrimType.OnSystemModerateMemory
            } else if (!appStateManager.isAppBackgrounded) {
                // if we are not in background state, FG state type is assigned.
                type = if (trimLevel == android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
                    MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground
                } else {
                    MemoryTrimType.OnSystemLowMemoryWhileAppInForeground
                }
            } else {
                // app is in background: low severity background type.
                type = MemoryTrimType.OnSystemLowMemoryWhileAppInBackgroundLowSeverity
            }
        }

        // Moves the trim off the caller's thread, often the main thread, so slow trimmables do not
        // block it.
        trimMemoryOnNonUiThread(session, type)
    }

    /**
     * This is called when the Dalvik heap is almost full.
     *
     *
     * This will be called multiple times if the heap continues to stay close to being full
     */
    fun onCloseToDalvikHeapLimit(fbUserSession: FbUserSession) {
        // Unlike the system paths, this notifies listeners first and then trims synchronously on
        // the caller's thread.
        for (trimListener in trimListenerList) {
            trimListener.onTrim(TrimListener.TrimType.JAVA_HEAP_ALMOST_FULL)
        }
        trimMemory(fbUserSession, MemoryTrimType.OnCloseToDalvikHeapLimit)
    }

    private fun trimMemoryOnNonUiThread(session: FbUserSession, trimType: MemoryTrimType) {
        executorService.execute(
            object : Runnable {
                override fun run() {
                    trimMemory(session, trimType)
                }
            })
    }

    @VisibleForTesting
    @Synchronized
    fun trimMemory(fbUserSession: FbUserSession, trimType: MemoryTrimType) {
        BLog.d(TAG, "trimMemory: %s", trimType.name)
        // For critical trims, raise the thread priority while trimming and restore it afterwards.
        var oldThreadPriority = 0
        val isCritical =
          trimType == MemoryTrimType.OnSystemMemoryCriticallyLowWhileAppInForeground
        val priorityThreshold = FbMetaConfig.user(fbUserSession).getLong(
          MC.qe_android_memory_trim_experiment.urgent_trim_thread_priority
        )
            .toInt()
        if (isCritical) {
          val currentThreadPriority = Process.getThreadPriority(Process.myTid())
          oldThreadPriority = currentThreadPriority
          // lower priority has higher value.
          if (currentThreadPriority > priorityThreshold) {
            try {
              Process.setThreadPriority(priorityThreshold)
            } catch (e: SecurityException) {
              // no-op
            }
          }
        }
        try {
          // A trimmable that throws ends the loop and skips the rest. The finally block still
          // restores the priority before the exception propagates.
          for (trimmable in trimmables.keys) {
            trimmable.trim(trimType)
          }
          BLog.d(TAG, "trimMemory complete: %s", trimType.name)
        } finally {
          if (isCritical) {
            try {
              Process.setThreadPriority(oldThreadPriority)
            } catch (e: Exception) {
              // no-op
            }
          }
          isTrimTaskPending.set(false)
        }
    }

    companion object {
        private val TAG: Class<*> = MemoryManager::class.java
    }

    // trimListeners is a plain HashSet guarded by locking on itself. trimmables is a concurrent
    // map with weak, identity-compared keys.
    init {
        this.trimListeners = HashSet()
        val mapMaker = MapMaker()
        trimmables = mapMaker.weakKeys().makeMap()
    }
}
