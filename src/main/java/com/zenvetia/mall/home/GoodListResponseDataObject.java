package com.zenvetia.mall.home;

import java.util.List;

/** One page of a second category's goods. */
public class GoodListResponseDataObject {
    private List<GoodListDataObject> list;

    public List<GoodListDataObject> getList() { return list; }
}
