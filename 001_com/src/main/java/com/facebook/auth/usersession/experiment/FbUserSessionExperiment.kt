package com.facebook.auth.usersession.experiment

/** The user-session experiment's binding; it carries no settings of its own here. */
class FbUserSessionExperiment
