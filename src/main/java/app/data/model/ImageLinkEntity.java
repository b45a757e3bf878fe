/*
 * Parses image link records from JSON into entities whose linkUrl is the received URL with any
 * missing size query parameters appended. parseList walks an array and hands each object to
 * parseEntity, which fills the fields one key at a time and then derives linkUrl from realUrl.
 * Equality and hashing look only at that derived linkUrl, so two records whose final URLs match
 * count as the same image.
 */
package app.data.model;

import android.net.Uri;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片url的实体类，存储图片url相关的信息
 */
public class ImageLinkEntity implements Serializable, Cloneable {
    private String linkType;
    /**
     * Derived in parseEntity from realUrl plus the appended query parameters; it is the only field
     * equals and hashCode read.
     */
    private String linkUrl;
    private int sHeight;
    private int sWidth;
    private float ratio;
    private long size;
    private int imageType;
    /**
     * Holds the JSON "linkUrl" value exactly as received, before any parameters are appended.
     */
    private String realUrl;

    /**
     * Returns null, not an empty list, for a null or zero-length array. An element that is not an
     * object throws, which stops the loop and returns only the entries parsed before it, so later
     * elements are dropped.
     */
    public static List<ImageLinkEntity> parseList(JSONArray mediasJary) {
        if (mediasJary == null) {
            return null;
        }

        int size = mediasJary.length();
        if (size == 0) {
            return null;
        }

        List<ImageLinkEntity> currentList = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            try {
                JSONObject object = mediasJary.getJSONObject(i);
                ImageLinkEntity mImgLinkEntity = parseEntity(object);
                if (mImgLinkEntity != null) {
                    currentList.add(mImgLinkEntity);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                break;
            }
        }

        return currentList;
    }

    public static ImageLinkEntity parseEntity(JSONObject object) {
        if (object == null) {
            return null;
        }

        ImageLinkEntity entity = new ImageLinkEntity();

        // Each key is read in its own try, so a missing or mistyped key leaves only that field at
        // its default (null or 0) while the remaining reads still run.
        try {
            entity.setLinkType(object.getString("linkType"));
        } catch (JSONException e) {
        }
        try {
            entity.setSHeight(object.getInt("height"));
        } catch (JSONException e) {
        }
        try {
            entity.setSWidth(object.getInt("width"));
        } catch (JSONException e) {
        }
        try {
            entity.setRealUrl(object.getString("linkUrl"));
        } catch (JSONException e) {
        }
        try {
            // The JSON double is narrowed to float here.
            entity.setRatio((float) object.getDouble("ratio"));
        } catch (JSONException e) {
        }
        try {
            entity.setSize(object.getLong("size"));
        } catch (JSONException e) {
        }
        // 链接中未带宽高等参数时，将其追加到链接上
        if (entity.realUrl != null && !TextUtils.isEmpty(entity.realUrl)) {
            // Width and height are appended whenever they are absent, even when they are 0, while
            // ratio must exceed 0.01 and size must be positive. Example: "img/a.png" with width
            // 300, height 200, ratio 1.5 and size 0 becomes
            // "img/a.png?width=300&height=200&ratio=1.5"; a URL that already carries width keeps
            // its own value.
            Uri uri = Uri.parse(entity.realUrl);
            Set<String> queryParameterNames = uri.getQueryParameterNames();
            Uri.Builder builder = uri.buildUpon();
            if (!queryParameterNames.contains("width")) {
                builder.appendQueryParameter("width", String.valueOf(entity.getSWidth()));
            }
            if (!queryParameterNames.contains("height")) {
                builder.appendQueryParameter("height", String.valueOf(entity.getSHeight()));
            }
            if (!queryParameterNames.contains("ratio") && entity.getRatio() > 0.01) {
                builder.appendQueryParameter("ratio", String.valueOf(entity.getRatio()));
            }
            if (!queryParameterNames.contains("size") && entity.getSize() > 0) {
                builder.appendQueryParameter("size", String.valueOf(entity.getSize()));
            }
            entity.setLinkUrl(builder.build().toString());
        } else {
            // A null or empty realUrl is copied unchanged, so linkUrl ends up null or empty as
            // well.
            entity.setLinkUrl(entity.realUrl);
        }
        return entity;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public float getRatio() {
        return ratio;
    }

    public long getSize() {
        return size;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies each field as it is; implementing Cloneable is what keeps this call
        // from throwing.
        return super.clone();
    }

    public int getSHeight() {
        return sHeight;
    }

    public int getSWidth() {
        return sWidth;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ImageLinkEntity)) {
            return false;
        }
        ImageLinkEntity mImageLinkEntity = (ImageLinkEntity) obj;
        if (mImageLinkEntity == null) {
            return false;
        }
        if (TextUtils.equals(getLinkUrl(), mImageLinkEntity.getLinkUrl())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, so entities that are equal produce
        // the same hash.
        return linkUrl == null ? 0 : linkUrl.hashCode();
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setRealUrl(String realUrl) {
        this.realUrl = realUrl;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setSHeight(int s) {
        this.sHeight = s;
    }

    public void setSWidth(int s) {
        this.sWidth = s;
    }

    @Override
    public String toString() {
        // realUrl and imageType are left out of this text.
        return "ImageLinkEntity{" +
                "linkType='" + linkType + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", sHeight=" + sHeight +
                ", sWidth=" + sWidth +
                ", ratio=" + ratio +
                ", size=" + size +
                '}';
    }
}
