package com.meta.foa.session

/** The signed-in user's session as the family-of-apps libraries see it. */
interface FoaUserSession
