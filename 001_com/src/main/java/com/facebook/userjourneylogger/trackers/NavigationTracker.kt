package com.facebook.userjourneylogger.trackers

import com.facebook.userjourneylogger.Journey

/**
 * Tracks screen navigation patterns — soft vs hard navigation, back/forward navigation,
 * and navigation depth.
 *
 * Maintains a navigation stack to determine navigation type:
 * - navigate: Forward navigation to a new or repeated screen
 * - back_forward: Returning to a previously visited screen
 * - reload: Re-entering the same screen
 *
 * Thread-safe: navigation stack operations are synchronized.
 */
class NavigationTracker {

  companion object {
    const val NAV_TYPE_NAVIGATE = "navigate"
    const val NAV_TYPE_BACK_FORWARD = "back_forward"
    const val NAV_TYPE_RELOAD = "reload"

    private const val MAX_STACK_SIZE = 50
  }

  private val navigationStack = mutableListOf<String>()

  /**
   * Records a navigation event and logs related annotations to the journey.
   *
   * @param journey The journey being tracked.
   * @param pointName The point the annotations are attached to.
   * @param sourceModule The module being navigated from.
   * @param destModule The module being navigated to. If equal to sourceModule, treated as reload.
   */
  @Synchronized
  fun onNavigationPoint(
      journey: Journey,
      pointName: String,
      sourceModule: String,
      destModule: String
  ) {
    val isReload = (sourceModule == destModule)
    // Any destination already on the stack counts as back/forward. indexOf below pops to its first
    // occurrence.
    val isBackForward = !isReload && navigationStack.contains(destModule)

    val navType = when {
      isReload -> NAV_TYPE_RELOAD
      isBackForward -> NAV_TYPE_BACK_FORWARD
      else -> NAV_TYPE_NAVIGATE
    }

    // Update navigation stack
    when (navType) {
      NAV_TYPE_RELOAD -> {
        // Don't modify stack on reload
      }
      NAV_TYPE_BACK_FORWARD -> {
        // Pop back to the target screen
        val targetIndex = navigationStack.indexOf(destModule)
        // Drops everything above the target so it becomes the top. For example, [A, B, C] with
        // destination A leaves [A].
        while (navigationStack.size > targetIndex + 1) {
          navigationStack.removeAt(navigationStack.size - 1)
        }
      }
      NAV_TYPE_NAVIGATE -> {
        // The source is pushed only when it is not already on top. This seeds the first navigation
        // without duplicating entries.
        if (navigationStack.isEmpty() || navigationStack.last() != sourceModule) {
          navigationStack.add(sourceModule)
        }
        navigationStack.add(destModule)
        // Cap stack depth to avoid memory growth in long-lived sessions
        while (navigationStack.size > MAX_STACK_SIZE) {
          // The oldest entries go first; a stack of 52 is trimmed to its last 50.
          navigationStack.removeAt(0)
        }
      }
    }

    // Depth is size minus one, floored at zero for an empty stack; for example, [A, B, C] gives 2.
    val navigationDepth = (navigationStack.size - 1).toLong().coerceAtLeast(0L)

    journey.addPointAnnotation(pointName, "navigation_type", navType)
    // True only for a reload; back/forward and navigate both log false.
    journey.addPointAnnotation(pointName, "is_soft_navigation", isReload)
    journey.addPointAnnotation(pointName, "navigation_funnel_depth", navigationDepth)
  }
}
