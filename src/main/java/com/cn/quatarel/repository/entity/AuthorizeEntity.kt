/*
 * Pairs a web URL with a dialog message, both defaulting to empty strings.
 */
package com.cn.quatarel.repository.entity

data class AuthorizeEntity(val webUrl: String = "",
                           val dialogMsg: String = "")
