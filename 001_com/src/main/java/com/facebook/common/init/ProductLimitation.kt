/*
 * Source-only annotation naming one Product, used in the products limitation arrays.
 */
package com.facebook.common.init

import com.facebook.config.application.Product

@Retention(AnnotationRetention.SOURCE)
annotation class ProductLimitation (val product: Product)
