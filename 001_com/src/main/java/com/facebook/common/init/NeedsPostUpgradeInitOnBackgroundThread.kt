/*
 * Uses the same generator and template as the low-priority annotation, but the generated
 * NeedsPostUpgradeInitOnBackgroundThreadIterator is keyed on the PostUpgradeInitOnBackgroundThread
 * binding annotation instead.
 */
package com.facebook.common.init

import com.facebook.metagen.AddToMasterTemplate
import com.facebook.metagen.CodeGeneratorMetadataAnnotation
import com.facebook.metagen.GlobalTemplate
import com.facebook.metagen.MetadataAnnotationTarget
import com.facebook.metagen.TemplateMetadata

/**
 * SOURCE retention keeps it out of the compiled class, so only the code generator reads it.
 */
@Retention(AnnotationRetention.SOURCE)
@CodeGeneratorMetadataAnnotation(generator = "com.facebook.metagen.generator.custom.DiScopeAwareGenerator",
    targets = [MetadataAnnotationTarget.CLASS],
    globalTemplates = [GlobalTemplate(
        inputName = "INeedInitThreadIterator.mustache",
        outputName = "NeedsPostUpgradeInitOnBackgroundThreadIterator",
        templatePackage = "com.facebook.common.init",
        templateMetadata = TemplateMetadata(name = "bindingAnnotation", value = "com.facebook.common.init.PostUpgradeInitOnBackgroundThread")
    )],
)
/**
 * Each array defaults to empty, so a bare annotation hands no limitations to the limitations
 * template.
 */
@AddToMasterTemplate(name = "limitations")
annotation class NeedsPostUpgradeInitOnBackgroundThread(
    val gks: Array<GatekeeperLimitation> = [],
    val products: Array<ProductLimitation> = [],
    val sessionlessGKs: Array<SessionlessGatekeeperLimitation> = [],
)
