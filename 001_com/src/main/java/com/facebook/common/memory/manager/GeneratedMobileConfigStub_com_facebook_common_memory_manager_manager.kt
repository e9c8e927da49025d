package com.facebook.common.memory.manager

/** Empty stub interface for this module's mobile config. */
interface GeneratedMobileConfigStub_com_facebook_common_memory_manager_manager
