package com.facebook.user.model

/** A user of the app, known by id. */
class User(val id: String)
