package com.cn.quatarel.repository.entity

/**
 * The home page: the module grid (appList), the guides, the announcement and the pages it links to.
 */
data class HomeEntity(
    val appList: List<ModuleEntity> = listOf(),
    val guideList: List<GuideEntity> = listOf(),
    val announcement: String = "",
    val announcementUrl: String = "",
    val helpCenterUrl: String = "",
    val buyServiceUrl: String = "",
    val offShelfUrl: String = ""
) {
    /** A home module; code picks the screen it opens, link a web page. */
    data class ModuleEntity(
        val code: String = "",
        val name: String = "",
        val icon: String = "",
        val link: String = ""
    )

    data class GuideEntity(
        val title: String = "",
        val content: String = "",
        val url: String = ""
    )
}
