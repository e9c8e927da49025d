package libraries.zero.service

/** The zero-rating (free data) service for the user's carrier plan. */
interface ZeroServiceAPI
