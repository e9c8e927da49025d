package com.dalnera.common.lispy.lang

/**
 * Names a function that is not built in, for the environment to evaluate: a "#" and a number name
 * an entry of the host's function table, anything else is a (minified) signature.
 */
sealed class LispyInterpreterIdentifier {

    data class MinifiedSignature(val id: String) : LispyInterpreterIdentifier()

    data class FunctionTableIdentifier(val ftId: Int) : LispyInterpreterIdentifier()

    companion object {
        fun parseLispyIdentifier(name: String): LispyInterpreterIdentifier {
            val ftId = if (name.startsWith("#")) name.substring(1).toIntOrNull() else null
            return if (ftId != null) FunctionTableIdentifier(ftId) else MinifiedSignature(name)
        }
    }
}
