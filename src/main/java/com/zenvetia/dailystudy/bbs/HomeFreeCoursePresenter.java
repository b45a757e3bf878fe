/*
 * Builds a request to the live host's free-course endpoint, adding coordinates or a region name,
 * then sends it through the one shared callback in load. load hands every outcome straight to the
 * fragment: on success the region label, the content view and the course groups, otherwise the
 * empty state.
 */
package com.zenvetia.dailystudy.bbs;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenvetia.core.greendao.entity.HomeFreeCourseEntiy;
import com.zenvetia.core.net.ApiHost;
import com.zenvetia.core.net.request.RequestBuilder;
import com.zenvetia.core.net.request.RequestFactory;
import com.zenvetia.core.net.request.callback.JsonCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import okhttp3.Call;

/**
 * Loads the free-course page's groups of a region: by the device's location (without one the
 * server picks the region) or by the city the user chose. A reply with rs 1 names the region and
 * its groups, which the page shows; an empty, refused or failed reply shows the empty state.
 */
public class HomeFreeCoursePresenter {
    private final Context context;
    private final HomeFreeCourseFragment fragment;

    public HomeFreeCoursePresenter(Context context, HomeFreeCourseFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void loadCoursesByLocation(Location location) {
        RequestBuilder request = newRequest();
        // Without a location no coordinates are added, so the request carries no region hint at
        // all.
        if (location != null) {
            request.param("latitude", location.getLatitude()).param("longitude", location.getLongitude());
        }
        load(request);
    }

    public void loadCoursesByCity(String cityName) {
        // The chosen city goes by name rather than by coordinates.
        load(newRequest().param("regionName", cityName));
    }

    private RequestBuilder newRequest() {
        return RequestFactory.newBuilder().url(ApiHost.getLiveUrl() + "/freeCourse/getHomeFreeCourse").withContext(context);
    }

    private void load(RequestBuilder request) {
        request.build().enqueue(new JsonCallback() {
            @Override
            public void onSuccess(JSONObject json, int id) {
                JSONObject result = json.optJSONObject("resultMessage");
                JSONArray types = result == null ? null : result.optJSONArray("typeList");
                // rs is checked together with the list, so rs 1 with a missing or empty typeList
                // still shows the empty state.
                if (json.optInt("rs") != 1 || types == null || types.length() == 0) {
                    fragment.showEmptyState();
                    return;
                }
                List<HomeFreeCourseEntiy> courses = new Gson().fromJson(types.toString(),
                        new TypeToken<List<HomeFreeCourseEntiy>>() { }.getType());
                String regionName = result.optString("regionName");
                // A missing or empty regionName keeps the city label as it was.
                if (!TextUtils.isEmpty(regionName)) {
                    // cityName is the ObservableField the page binding observes, so setting it
                    // updates the city label.
                    fragment.cityName.set(regionName);
                }
                fragment.showContent();
                // A reply without regionId reaches showCourses as 0, the default of optInt.
                fragment.showCourses(courses, result.optInt("regionId"));
            }

            @Override
            public void onFailure(Call call, Exception e, int id) {
                // A network failure looks the same to the page as a region with no groups.
                fragment.showEmptyState();
            }
        });
    }
}
