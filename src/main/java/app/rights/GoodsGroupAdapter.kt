package app.rights

import com.chad.library.adapter.base.entity.SectionEntity

/** One row of the rights-card detail: a section header (title only) or a title with its value. */
data class GoodsGroupAdapter(
    override val isHeader: Boolean,
    val title: String,
    val value: String = ""
) : SectionEntity
