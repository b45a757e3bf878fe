package com.zenvetia.mall.home;

import java.util.List;

/**
 * A product of the mall's goods lists: its spu and sku ids, title, picture, prices, the coupon it
 * carries and its labels; publicStatus 0 once it is off the shelf.
 */
public class GoodListDataObject {
    private Integer productSpuId;
    private Integer productId;
    private String title;
    private String thumbnail;
    private Double couponAmount;
    private List<String> labels;
    private Double salePrice;
    private Integer publicStatus;
    private Double marketPrice;

    public GoodListDataObject(Integer productSpuId, Integer productId, String title, String thumbnail,
                              Double couponAmount, List<String> labels, Double salePrice, Integer publicStatus) {
        this.productSpuId = productSpuId;
        this.productId = productId;
        this.title = title;
        this.thumbnail = thumbnail;
        this.couponAmount = couponAmount;
        this.labels = labels;
        this.salePrice = salePrice;
        this.publicStatus = publicStatus;
    }

    public Integer getProductSpuId() { return productSpuId; }
    public Integer getProductId() { return productId; }
    public String getTitle() { return title; }
    public String getThumbnail() { return thumbnail; }
    public Double getCouponAmount() { return couponAmount; }
    public List<String> getLabels() { return labels; }
    public Double getSalePrice() { return salePrice; }
    public Integer getPublicStatus() { return publicStatus; }
    public Double getMarketPrice() { return marketPrice; }
}
