package com.facebook.voltron.api

/**
 * Marks an int as the download code of an app module request: the code the download gave, or one
 * of [AppModuleRequestResult]'s negative values when none did.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class VoltronDownloadCode
