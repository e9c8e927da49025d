package com.dalnera.util.startup.tracking.common

/** How the app was started; NOT_SET until the start is known. */
enum class StartupType {
    NOT_SET,
    COLD,
    WARM,
    HOT,
}
