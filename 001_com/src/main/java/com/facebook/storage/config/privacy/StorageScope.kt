package com.facebook.storage.config.privacy

/** Whose data a user-type stash keeps: each scope's stashes get a folder of their own. */
class StorageScope(val name: String)
