package com.cn.quatarel.repository.entity

//帮助中心的数据实体
data class HelpCenterEntity(
	//帮助中心分类的icon
	val classIcon: String = "",
	//帮助中心分类的名称
	val className: String = "",

	//帮助中心的子视图数据
	val articleList: List<ArticleListItemEntity> = listOf(),

	//是否已经展开，默认为否
	var expanded: Boolean = false
) {
	/**
	 * One entry of `articleList`; every field defaults to an empty string.
	 */
	data class ArticleListItemEntity(
		//文章id
		val id: String = "",
		//URL
		val url: String = "",
		//标题
		val title: String = "",
	)
}
