/*
 * Declares an empty interface with no members in this package.
 */
package com.facebook.pages.bizapp.startup.experiment

interface GeneratedMobileConfigStub_experiment
