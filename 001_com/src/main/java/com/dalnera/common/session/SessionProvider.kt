package com.dalnera.common.session

/**
 * Interface for providing access to the current session.
 */
interface SessionProvider {

    /**
     * Returns the current session.
     *
     * @return The session, or null if there is none
     */
    val session: Session?
}
