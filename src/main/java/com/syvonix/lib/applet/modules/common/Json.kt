package com.syvonix.lib.applet.modules.common

import com.google.gson.Gson

/**
 * The SDK's shared Gson.
 */
val gSon = Gson()
