package com.facebook.stash.extras

import com.facebook.stash.core.FileStash
import com.facebook.stash.delegate.AbstractFileStashDelegate

/** A [FileStash] together with the extras (time to live, priority, metadata) of its items. */
class StashWithExtras(stash: FileStash, val stashExtras: StashExtras) :
    AbstractFileStashDelegate(stash)
