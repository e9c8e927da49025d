package com.facebook.common.coldstartexperiments.annotations

/** Marks an experiment interface whose values come from the MobileConfig config named [mc]. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ColdStartExperiment(val mc: String)
