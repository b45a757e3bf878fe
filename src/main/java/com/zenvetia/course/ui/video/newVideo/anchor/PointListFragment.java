package com.zenvetia.course.ui.video.newVideo.anchor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A tab of the live page that lists a class's points, one row each, the one playing marked; a tap
 * hands the row's point on. Subclasses give a row's text and what a tap does.
 */
public abstract class PointListFragment<T> extends Fragment {
    private List<T> points = new ArrayList<>();
    private ListView listView;
    private int selectedPosition = -1;

    protected void setPoints(List<T> points) {
        this.points = points == null ? new ArrayList<>() : points;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        if (listView != null && position >= 0) {
            listView.setItemChecked(position, true);
        }
    }

    /** The row's text for a point. */
    protected abstract String label(T point);

    /** A tap on a point's row. */
    protected abstract void onPointSelected(T point);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(requireContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        List<String> labels = new ArrayList<>();
        for (T point : points) {
            labels.add(label(point));
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_activated_1, labels));
        listView.setOnItemClickListener((parent, view, position, id) -> onPointSelected(points.get(position)));
        setSelectedPosition(selectedPosition);
        return listView;
    }
}
