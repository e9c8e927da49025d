package com.facebook.kinject

import com.facebook.inject.InjectorLike

/** What a generated factory hands a Kotlin class: the injector and its dependencies' binding ids. */
class KInjector(val injector: InjectorLike, val bindingIds: IntArray)
