/*
 * Keeps a process-wide synchronized set of class names whose AppJobs are switched on at runtime.
 * The enable and disable calls add and remove names, and both isJobClassEnabled overloads test
 * membership. Instance-level calls bypass the set and go to AppJobsInstanceManager.
 */
package com.facebook.common.appjobs;

import com.facebook.infer.annotation.Nullsafe;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** This class allows certain AppJobs to be enabled at runtime. */
@Nullsafe(Nullsafe.Mode.RUNTIME)
public class RuntimeEnabledAppJobs {

    /**
     * Entries come from Class.getName(), so a String lookup must use the binary name, with '$' for
     * nested classes. Adding the same class twice leaves a single entry.
     */
    private static final Set<String> mEnabledJobClasses = Collections.synchronizedSet(new HashSet<>());

    public static void enableJobsInClass(Class<?> clazz) {
        mEnabledJobClasses.add(clazz.getName());
    }

    public static void disableJobsInClass(Class<?> clazz) {
        mEnabledJobClasses.remove(clazz.getName());
    }

    public static boolean isJobClassEnabled(String className) {
        return mEnabledJobClasses.contains(className);
    }

    public static boolean isJobClassEnabled(Class<?> clazz) {
        return isJobClassEnabled(clazz.getName());
    }

    public static void enableJobsInInstance(Object instance) {
        AppJobsInstanceManager.enableInstance(instance);
    }

    public static void disableJobsInInstance(Object instance) {
        AppJobsInstanceManager.disableInstance(instance);
    }
}
