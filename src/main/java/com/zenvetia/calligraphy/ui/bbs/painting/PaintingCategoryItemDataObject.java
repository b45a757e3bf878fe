package com.zenvetia.calligraphy.ui.bbs.painting;

import java.util.List;

/**
 * One filter of the painting search ("searchText" inside a category's relationJsonStr): which
 * field it filters (opusTime, opusContent or opusAuthor) and its choices. Java, so that
 * PaintingCategoryDataObject's plain Moshi reads it by its fields.
 */
public class PaintingCategoryItemDataObject {
    public String searchKey;
    public List<String> value;
}
