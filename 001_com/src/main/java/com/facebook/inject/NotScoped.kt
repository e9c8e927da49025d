package com.facebook.inject

/** A new instance on every lookup; also the qualifier of the unscoped set bindings. */
annotation class NotScoped
