/*
 * Pairs a management entry's title with its description, both defaulting empty.
 */
package com.solleza.hw.data.bean

data class UserManageInfo(
    var manageTitle: String = "",
    var manageDes: String = ""
  )
