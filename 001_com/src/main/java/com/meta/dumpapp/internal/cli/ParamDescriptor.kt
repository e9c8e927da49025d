package com.meta.dumpapp.internal.cli

/** Describes one field of an action's JSON request body, or one search filter. */
class ParamDescriptor(
    val name: String,
    val type: String,
    val required: Boolean,
    val description: String,
)
