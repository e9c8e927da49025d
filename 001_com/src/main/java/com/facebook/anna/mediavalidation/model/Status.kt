/*
 * Three outcome levels, ordered from accepted through warning to rejected.
 */
package com.facebook.anna.mediavalidation.model

enum class Status { ACCEPTED, WARNING, REJECTED }
