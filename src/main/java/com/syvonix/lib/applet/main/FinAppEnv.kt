/*
 * A single mutable holder; assigning a new FinAppConfig changes what later readers get.
 */
package com.syvonix.lib.applet.main

import com.syvonix.lib.applet.client.FinAppConfig

/**
 * The SDK's process-wide state: the configuration its screens read.
 */
object FinAppEnv {
    var finAppConfig = FinAppConfig()
}
