package com.facebook.tigon.iface

/** The handle of an HTTP service that is handed to the code that sends its requests. */
abstract class TigonServiceHolder
