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

import com.zalrerex.sdk.module.ChapterEntity;

import java.util.ArrayList;
import java.util.List;

/** The live page's chapter tab: the class's points by time, the one playing marked; a tap seeks to it. */
public class PointVideoPositioningFragment extends Fragment {
    private PointVideoListener listener;
    private List<ChapterEntity> chapters = new ArrayList<>();
    private ListView listView;
    private int selectedPosition = -1;

    public void setPointListener(PointVideoListener listener) {
        this.listener = listener;
    }

    public void setChapterList(List<ChapterEntity> chapters) {
        this.chapters = chapters == null ? new ArrayList<>() : chapters;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        if (listView != null && position >= 0) {
            listView.setItemChecked(position, true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new ListView(requireContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        List<String> times = new ArrayList<>();
        for (ChapterEntity chapter : chapters) {
            long seconds = chapter.getTime() == null ? 0 : (long) Double.parseDouble(chapter.getTime());
            times.add(String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_activated_1, times));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onChapterSelected(chapters.get(position).getTime());
        });
        setSelectedPosition(selectedPosition);
        return listView;
    }
}
