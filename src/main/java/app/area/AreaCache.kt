package app.area

import com.cn.quatarel.repository.entity.AreaEntity

/**
 * Keeps the area trees fetched once per process: the areas of getAreaInfo (addresses of
 * customers, pickup points, refund addresses, shipping templates) and the regions of
 * getChinaAreaTree (the enterprise verification's business address).
 */
object AreaCache {

    private var areas: List<AreaEntity> = emptyList()
    private var regions: List<AreaEntity> = emptyList()

    fun getAreas(): List<AreaEntity> = areas

    fun setAreas(list: List<AreaEntity>) {
        areas = list
    }

    fun getRegions(): List<AreaEntity> = regions

    fun setRegions(list: List<AreaEntity>) {
        regions = list
    }
}
