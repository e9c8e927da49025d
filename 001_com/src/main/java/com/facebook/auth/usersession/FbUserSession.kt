package com.facebook.auth.usersession

/**
 * The session of one user, or of no one when logged out, handed to the services that keep data
 * per user. FbUserSessionManager gives one per user id.
 */
class FbUserSession internal constructor(val userId: String?)
