/*
 * A tree of areas: each node holds its child nodes, and an empty children list marks a leaf.
 */
package com.cn.quatarel.repository.entity

data class AreaEntity(val id: String = "",
                      val name: String = "",
                      val children: List<AreaEntity> = emptyList(),
                      val code: String = "")
