package com.cn.quatarel.repository.entity

/**
 * What sharing a goods item needs: links, QR codes, poster images and texts. shareItemTypes are the
 * share channels offered.
 */
data class ShareGoodsInfoEntity(
    var vendorSpuId: String = "",
    val vendorSkuId: String = "",
    val goodsName: String = "",
    val goodsPriceStr: String = "",
    val goodsImage: String = "",
    val goodsImageList: List<String> = listOf(),
    val storeName: String = "",
    val copyText: String = "",
    val wapUrl: String = "",
    val shortWapUrl: String = "",
    val qrCode: String = "",
    val qrCodeMemo: String = "",
    val miniProgramQrCode: String = "",
    val miniProgramQrCodeMemo: String = "",
    val shareItemTypes: List<Int> = listOf()
)
