/*
 * Plain data for a titled shortcut section holding tools, each described by icon, name, link and
 * type strings.
 */
package com.cn.quatarel.repository.entity

data class ShortcutEntity(
    val title: String = "",
    val simpleTitle: String = "",
    val toolList: List<ChildEntity> = mutableListOf()

) {
    data class ChildEntity(
        val icon: String = "",
        val name: String = "",
        val link: String = "",
        val type: String = "",
    )
}
