/*
 * Carries one advert from the JSON the advert service returns to Android screens. When Gson reads
 * it, pageParam goes through the nested adapter. The Parcelable side lets the object travel in an
 * Intent or Bundle. Reading and writing the parcel must list the fields in one fixed order, and
 * pageParam crosses the parcel as its JSON text.
 */
package com.zenvetia.calligraphy.ui.bbs.advertise;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * One advertisement of an ad position, as the backend lists them: its picture and style, and where
 * a tap leads (directType, a native page by pagePath with its pageParam, an H5 url, or an
 * experience course / SKU to sign up for).
 */
public class AdvertiseDataObject implements Parcelable {
    private Integer id;
    private Integer directType;
    private Integer style;
    private String positionPic;
    private String h5Url;
    private String pagePath;
    /**
     * Gson reads and writes this field through PageParamAdapter instead of reflecting over the
     * JSONObject.
     */
    @JsonAdapter(PageParamAdapter.class)
    private JSONObject pageParam;
    private Integer experienceCourseId;
    private Integer productSkuId;

    public AdvertiseDataObject() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; moving one read or write
     * without the other shifts every later field.
     */
    protected AdvertiseDataObject(Parcel in) {
        // readValue gives back a null Integer as null, so a missing id survives the round trip.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        directType = (Integer) in.readValue(Integer.class.getClassLoader());
        style = (Integer) in.readValue(Integer.class.getClassLoader());
        positionPic = in.readString();
        h5Url = in.readString();
        pagePath = in.readString();
        // pageParam arrives as JSON text. Null stays null, and text that fails to parse becomes
        // null instead of failing the whole parcel.
        String param = in.readString();
        try {
            pageParam = param == null ? null : new JSONObject(param);
        } catch (JSONException e) {
            pageParam = null;
        }
        experienceCourseId = (Integer) in.readValue(Integer.class.getClassLoader());
        productSkuId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(directType);
        dest.writeValue(style);
        dest.writeString(positionPic);
        dest.writeString(h5Url);
        dest.writeString(pagePath);
        // A null pageParam is written as a null string, which the reading side turns back into
        // null.
        dest.writeString(pageParam == null ? null : pageParam.toString());
        dest.writeValue(experienceCourseId);
        dest.writeValue(productSkuId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AdvertiseDataObject> CREATOR = new Creator<AdvertiseDataObject>() {
        @Override
        public AdvertiseDataObject createFromParcel(Parcel in) {
            return new AdvertiseDataObject(in);
        }

        @Override
        public AdvertiseDataObject[] newArray(int size) {
            return new AdvertiseDataObject[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public Integer getDirectType() {
        return directType;
    }

    public Integer getStyle() {
        return style;
    }

    public String getPositionPic() {
        return positionPic;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getPagePath() {
        return pagePath;
    }

    public void setPagePath(String pagePath) {
        this.pagePath = pagePath;
    }

    public JSONObject getPageParam() {
        return pageParam;
    }

    public void setPageParam(JSONObject pageParam) {
        this.pageParam = pageParam;
    }

    public Integer getExperienceCourseId() {
        return experienceCourseId;
    }

    public Integer getProductSkuId() {
        return productSkuId;
    }

    /** Reads and writes pageParam as the JSON object the backend sends. */
    static final class PageParamAdapter extends TypeAdapter<JSONObject> {
        @Override
        public void write(JsonWriter out, JSONObject value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // jsonValue writes the text as raw JSON, so the field lands as a nested object,
                // not a quoted string.
                out.jsonValue(value.toString());
            }
        }

        @Override
        public JSONObject read(JsonReader in) throws IOException {
            JsonElement element = JsonParser.parseReader(in);
            // Any value that is not an object, null included, yields null. For example,
            // {"pageParam":{"id":5}} gives a JSONObject with id 5, while {"pageParam":"x"} gives
            // null.
            if (!element.isJsonObject()) return null;
            try {
                return new JSONObject(element.toString());
            } catch (JSONException e) {
                // A parse failure is rethrown as IOException, the error type a Gson adapter
                // reports.
                throw new IOException(e);
            }
        }
    }
}
