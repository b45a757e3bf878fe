package com.zenvetia.core.greendao.entity;

import java.util.List;

/** The region list of the free-course location screen: groups by initial letter (read by Gson). */
public class CityInfoEntity {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    /** The regions whose names start with one letter. */
    public static class DatasBean {
        private String alifName;
        private List<AddressListBean> addressList;

        public String getAlifName() {
            return alifName;
        }

        public List<AddressListBean> getAddressList() {
            return addressList;
        }

        public static class AddressListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
