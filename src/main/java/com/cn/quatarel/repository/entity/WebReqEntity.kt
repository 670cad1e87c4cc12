/*
 * Mutable holder of a path, untyped arguments and completion, failure and json strings.
 */
package com.cn.quatarel.repository.entity

data class WebReqEntity(
    var path: String = "",
    var arguments: Any = Any(),
    var completion: String = "",
    var failure: String = "",
    var json: String = ""
)
