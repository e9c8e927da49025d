package com.dalnera.common.bloks.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlin.jvm.JvmStatic

/**
 * Utility class providing helper methods for working with Android contexts, activities, and fragments.
 *
 * This class contains static methods to help navigate Android's context hierarchy,
 * find activities within context chains, locate fragments in activities, and perform
 * type checking on fragments.
 */
object ContextUtils {

    /**
     * Extracts an Activity from a Context, handling context wrappers.
     *
     * This method traverses up a context hierarchy to find the containing Activity.
     *
     * @param context The starting context
     * @return The Activity instance if found, null otherwise
     */
    @JvmStatic
    fun findActivityInContext(context: Context?): Activity? {
        return when {
            context is Activity -> context
            // Unwraps one baseContext per call until an Activity appears; a null or non-wrapper
            // context ends the search with null.
            context is ContextWrapper -> findActivityInContext(context.baseContext)
            else -> null
        }
    }

    /**
     * Finds the top-most fragment of a specific type in an activity's fragment hierarchy.
     *
     * This method searches all fragments from the top of the stack downward,
     * including child fragments, to find an instance of the specified type.
     *
     * @param context A context that can be used to find an activity
     * @param clazz The class of the fragment to find
     * @return The fragment of the specified type if found, null otherwise
     */
    @JvmStatic
    fun <T> getTopFragmentOfType(context: Context?, clazz: Class<out T>): T? {
        val activity = findActivityInContext(context)
        val fragments = getFragments(activity)

        // Covers both a context with no FragmentActivity behind it (null list) and an activity
        // with no fragments.
        return if (fragments.isNullOrEmpty()) {
            null
        } else {
            getTopFragmentOfTypeRecursive(fragments, clazz)
        }
    }

    /**
     * Recursively searches for a fragment of a specific type through a list and its children.
     *
     * This traverses in reverse order to find the top-most fragment
     * of the specified type.
     *
     * @param fragments The list of fragments to search through
     * @param clazz The class of the fragment to find
     * @return The first matching fragment found, null if none found
     */
    private fun <T> getTopFragmentOfTypeRecursive(fragments: List<Fragment>, clazz: Class<out T>): T? {
        // Search from the end of the list
        for (i in fragments.indices.reversed()) {
            // Later entries in the manager's list count as higher, so the last fragment is checked
            // first.
            val currentFragment = fragments[i]

            // Check if this fragment matches
            if (clazz.isInstance(currentFragment)) {
                // A matching fragment is returned before its children are searched, so an outer
                // match wins over a nested one.
                return clazz.cast(currentFragment)
            }

            // Recursively search child fragments
            val childFragments = currentFragment.childFragmentManager.fragments
            // Depth-first: this fragment's whole child tree is searched before moving to fragments
            // lower in the list.
            val result = getTopFragmentOfTypeRecursive(childFragments, clazz)
            if (result != null) {
                return result
            }
        }

        // Nothing found at this level
        return null
    }

    /**
     * Checks if the top-most fragment in the activity is of a specific type.
     *
     * Unlike getTopFragmentOfType(), this only checks the top-level fragment,
     * not its children.
     *
     * @param context A context that can be used to find an activity
     * @param clazz The class of the fragment to check for
     * @return true if the top fragment is of the specified type, false otherwise
     */
    @JvmStatic
    fun <T> isTopFragmentOfType(context: Context?, clazz: Class<out T>): Boolean {
        val activity = findActivityInContext(context)
        val fragments = getFragments(activity)

        // Only the last top-level fragment is tested; a match among its children still gives
        // false, as does a null or empty list.
        return fragments?.isNotEmpty() == true &&
               clazz.isInstance(fragments[fragments.size - 1])
    }

    /**
     * Gets the list of fragments from an activity.
     *
     * @param activity The activity to get fragments from
     * @return The list of fragments if activity is a FragmentActivity, null otherwise
     */
    @JvmStatic
    fun getFragments(activity: Activity?): List<Fragment>? {
        // A plain Activity gives null rather than an empty list, so callers must handle both.
        return when (activity) {
            is FragmentActivity -> activity.supportFragmentManager.fragments
            else -> null
        }
    }
}
