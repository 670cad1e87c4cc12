/*
 * Holds one specification as an immutable pair of name and value strings.
 */
package com.cn.quatarel.repository.entity

data class SimpleSpecEntity(val specName: String = "", val specValue: String = "")
