package com.zenvetia.mall.entity;

/**
 * A delivery address of the user: the consignee, the phone, the province, city and county, the
 * street detail, the consignee's sex (0 man, 1 woman) and isDefault 1 for the default address.
 */
public class AddressListEntity {
    private Integer id;
    private String userName;
    private String telNumber;
    private String provinceName;
    private String cityName;
    private String countyName;
    private String detailInfo;
    private Integer sex;
    private Integer isDefault;

    public Integer getId() { return id; }
    public String getUserName() { return userName; }
    public String getTelNumber() { return telNumber; }
    public String getProvinceName() { return provinceName; }
    public String getCityName() { return cityName; }
    public String getCountyName() { return countyName; }
    public String getDetailInfo() { return detailInfo; }
    public Integer getSex() { return sex; }
    public Integer isDefault() { return isDefault; }
}
