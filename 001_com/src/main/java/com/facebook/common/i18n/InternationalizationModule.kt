/*
 * Supplies the injector with i18n helpers. The joiners are built from the application context and
 * the Locale binding, the date-time formatter is fixed to the CLDR locale, and the break-iterator
 * helper needs no dependencies.
 */
@file:InjectorModule

package com.facebook.common.i18n

import android.app.Application
import com.facebook.common.locale.Locales
import com.facebook.inject.InjectorModule
import com.facebook.inject.ProviderMethod
import com.facebook.inject.ScopedOn
import com.facebook.kinject.ApplicationScope
import com.facebook.kinject.Ultralight
import com.facebook.ultralight.`UL$id`
import com.meta.common.appcontext.AppContext
import java.util.Locale

@ProviderMethod
fun provideI18nJoiner(): I18nJoiner {
    val applicationContext = AppContext.requireApplication()
    return I18nJoiner(
        { Ultralight.getEager<Locale>(`UL$id`._UL__ULSEP_java_util_Locale_ULSEP_BINDING_ID) },
        applicationContext)
}

@ProviderMethod
fun provideSafeI18nJoiner(): SafeI18nJoiner {
    return SafeI18nJoiner(
        Ultralight.getEager<I18nJoiner>(`UL$id`._UL__ULSEP_com_facebook_common_i18n_I18nJoiner_ULSEP_BINDING_ID)
    )
}

/**
 * Only this provider is application-scoped, and its locale is read once here, so the formatter
 * keeps the locale in effect at creation.
 */
@ScopedOn(Application::class)
@ProviderMethod
fun provideBasicDateTimeFormat(): BasicDateTimeFormat {
    val co = ApplicationScope.getEager<Locales>(`UL$id`._UL__ULSEP_com_facebook_common_locale_Locales_ULSEP_BINDING_ID)
    val locale: Locale = co.cldrLocale
    val applicationContext = AppContext.requireApplication()
    return BasicDateTimeFormat(locale, applicationContext)
}

@ProviderMethod
fun provideBreakIteratorHelper(): BreakIteratorHelper {
    return BreakIteratorHelper()
}
