// Stand-in for the SDK theme module's UnsupportedConfigException: a theme slot the config can't
// answer.
package com.calverex.smart.theme.config.exception

class UnsupportedConfigException(message: String) : RuntimeException(message)
