package com.meta.dumpapp.internal.cli

/** Describes one action of a [StructuredDumperPlugin]: its parameters and the error codes it may give. */
class ActionDescriptor(
    val name: String,
    val description: String,
    val params: List<ParamDescriptor> = emptyList(),
    val errorCodes: List<String> = emptyList(),
)
