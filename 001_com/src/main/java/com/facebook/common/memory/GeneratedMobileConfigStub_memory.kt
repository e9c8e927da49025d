package com.facebook.common.memory

/** Empty stub interface for this module's mobile config. */
interface GeneratedMobileConfigStub_memory
