/*
 * Deprecated, source-only class annotation read by a code generator: DiScopeAwareGenerator applies
 * INeedInitThreadIterator.mustache to produce NeedsLowPriorityInitOnBackgroundThreadIterator in
 * com.facebook.common.init. It passes LowPriorityInitOnBackgroundThread as the bindingAnnotation
 * template value. With SOURCE retention it is gone after compilation, so only the generator sees
 * it.
 */
package com.facebook.common.init

import com.facebook.metagen.AddToMasterTemplate
import com.facebook.metagen.CodeGeneratorMetadataAnnotation
import com.facebook.metagen.GlobalTemplate
import com.facebook.metagen.MetadataAnnotationTarget
import com.facebook.metagen.TemplateMetadata

/**
 * Don't use this. Use @AppJobs e.g. AppJob.Trigger.APPLICATION_INIT.
 */
@Deprecated("Don't use this. Use @AppJobs e.g. AppJob.Trigger.APPLICATION_INIT. ")
@Retention(AnnotationRetention.SOURCE)
@CodeGeneratorMetadataAnnotation(generator = "com.facebook.metagen.generator.custom.DiScopeAwareGenerator",
targets = [MetadataAnnotationTarget.CLASS],
globalTemplates = [GlobalTemplate(
        inputName = "INeedInitThreadIterator.mustache",
        outputName = "NeedsLowPriorityInitOnBackgroundThreadIterator",
        templatePackage = "com.facebook.common.init",
        templateMetadata = TemplateMetadata(name = "bindingAnnotation", value = "com.facebook.common.init.LowPriorityInitOnBackgroundThread")
)],
)
/**
 * The gks, products and sessionlessGKs arrays all default to empty and go to the master template
 * named limitations.
 */
@AddToMasterTemplate(name = "limitations")
annotation class NeedsLowPriorityInitOnBackgroundThread (
  val gks: Array<GatekeeperLimitation> = [],
  val products: Array<ProductLimitation> = [],
  val sessionlessGKs: Array<SessionlessGatekeeperLimitation> = [],
)
