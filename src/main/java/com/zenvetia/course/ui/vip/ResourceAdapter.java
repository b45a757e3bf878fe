/*
 * Binds each materials row from two lists that are matched by position. resources gives the name,
 * the tick and the status. records gives the bytes received, shown while a row downloads. getView
 * reads the status once and uses it for two things: whether the tick is hidden, and (through
 * statusText) what the status line says. The adapter only reads both lists and reports through the
 * callback; it never changes them.
 */
package com.zenvetia.course.ui.vip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvetia.core.greendao.dao.DownloadIndexEntity;
import com.zenvetia.core.greendao.entity.DownloadIndexEntity2;
import com.zenvetia.course.R;
import com.zenvetia.course.ui.vip.courseDownload.DownloadCallback;

import java.util.List;

/**
 * The package materials' rows: the file's name, its tick and its download status (with how much
 * of it has come while it downloads). A ticked row that is waiting, downloading or done can't stay
 * ticked: showing one asks the page to count the ticks again (onDownloadSelectionReset).
 */
public class ResourceAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Matched to resources by index, not by id. statusText looks up records.get(position), and a
     * position past the end of records shows plain "downloading" with no percentage.
     */
    private final List<DownloadIndexEntity> records;
    private final List<DownloadIndexEntity2> resources;
    private final DownloadCallback callback;

    public ResourceAdapter(Context context, List<DownloadIndexEntity> records, List<DownloadIndexEntity2> resources,
                           DownloadCallback callback) {
        this.context = context;
        this.records = records;
        this.resources = resources;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // A null resource list shows as empty instead of failing. getItem and getView still expect
        // a non-null list whenever getCount is above zero.
        return resources == null ? 0 : resources.size();
    }

    @Override
    public Object getItem(int position) {
        return resources.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_course_package_resource, parent, false);
        DownloadIndexEntity2 resource = resources.get(position);
        ((TextView) view.findViewById(R.id.tv_resource_name)).setText(resource.getFileName());
        ((TextView) view.findViewById(R.id.tv_resource_status)).setText(statusText(resource, position));
        CheckBox check = view.findViewById(R.id.cb_resource_check);
        Integer status = resource.getStatus();
        // Statuses 1, 3 and 4 are waiting, downloading and done, as statusText names them. A null
        // status is not locked, so its tick stays visible.
        boolean locked = status != null && (status == 1 || status == 3 || status == 4);
        check.setVisibility(locked ? View.INVISIBLE : View.VISIBLE);
        // Set on every bind, because a recycled row would otherwise keep the tick of the row it
        // last showed.
        check.setChecked(resource.isCheckout());
        if (locked && resource.isCheckout()) {
            // Fires each time a locked, ticked row is bound, so one stale tick can trigger it more
            // than once. The tick itself is not cleared here.
            callback.onDownloadSelectionReset();
        }
        return view;
    }

    private String statusText(DownloadIndexEntity2 resource, int position) {
        Integer status = resource.getStatus();
        if (status == null) {
            return "";
        }
        switch (status) {
            case 1:
                return "等待下载";
            case 2:
                return "已暂停";
            case 3:
                DownloadIndexEntity record = position < records.size() ? records.get(position) : null;
                if (record != null && record.getSize() > 0) {
                    // The percentage is bytes so far times 100 over the total size; endPos 512 of
                    // size 2048 shows 25%. The size check above keeps a zero size out of the
                    // division.
                    return "下载中 " + (record.getEndPos() * 100 / record.getSize()) + "%";
                }
                return "下载中";
            case 4:
                return "已下载";
            case 5:
                return "下载失败";
            default:
                return "";
        }
    }
}
