package com.zenvetia.course.ui.video.newVideo.knowledge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zenvetia.course.entity.KnowledgeLisEntity;

import java.util.ArrayList;
import java.util.List;

/** The live page's knowledge-point tab: the class's points by name, the one playing marked; a tap seeks to it. */
public class KnowledgeListFragment extends Fragment {
    private KnowledgeSelectListener listener;
    private List<KnowledgeLisEntity> knowledgeList = new ArrayList<>();
    private ListView listView;
    private int selectedPosition = -1;

    public void setKnowledgeListener(KnowledgeSelectListener listener) {
        this.listener = listener;
    }

    public void setKnowledgeList(List<KnowledgeLisEntity> knowledgeList) {
        this.knowledgeList = knowledgeList == null ? new ArrayList<>() : knowledgeList;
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
        List<String> names = new ArrayList<>();
        for (KnowledgeLisEntity entity : knowledgeList) {
            names.add(entity.getKnowledgeNodeName());
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_activated_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onKnowledgeSelected(knowledgeList.get(position).getStartTime());
        });
        setSelectedPosition(selectedPosition);
        return listView;
    }
}
