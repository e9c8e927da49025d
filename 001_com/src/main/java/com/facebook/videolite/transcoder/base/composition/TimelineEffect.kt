package com.facebook.videolite.transcoder.base.composition

data class TimelineEffect(val mediaEffect: MediaEffect)
