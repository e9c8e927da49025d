package com.dalnera.common.util.concurrent

import java.util.concurrent.ScheduledThreadPoolExecutor

/** A pool for delayed and periodic work. */
class IgScheduledThreadPool : ScheduledThreadPoolExecutor(1, IgExecutor.threadFactory("IgScheduledThreadPool"))
