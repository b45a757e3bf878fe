/*
 * Lists question libraries for a ListView-style widget, one TextView row each, coloured by the
 * library's checked flag. The adapter reads the list it was given and keeps no selection of its
 * own, so a change of the checked library shows only after the caller updates the entities and
 * redraws the list.
 */
package com.zenvetia.course.ui.vip.exercise;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvetia.core.greendao.entity.QuestionLibraryEntity;
import com.zenvetia.course.R;

import java.util.List;

/** The exercise tab's question libraries, a row each; the checked one stands out. */
public class QuestionLibAdapter extends BaseAdapter {
    private final Context context;
    private final List<QuestionLibraryEntity> libraries;

    public QuestionLibAdapter(Context context, List<QuestionLibraryEntity> libraries) {
        this.context = context;
        this.libraries = libraries;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem and getView are never asked for a row and never
        // touch the null list.
        return libraries == null ? 0 : libraries.size();
    }

    @Override
    public Object getItem(int position) {
        return libraries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. The item layout's root must be a TextView for this
        // cast to hold.
        TextView name = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_question_lib, parent, false));
        QuestionLibraryEntity library = libraries.get(position);
        name.setText(library.getQuestionLibName());
        // Only the checked flag drives the look: black text on white when checked, grey on light
        // grey otherwise.
        name.setTextColor(library.isChecked() ? Color.BLACK : Color.GRAY);
        name.setBackgroundColor(library.isChecked() ? Color.WHITE : Color.rgb(0xEE, 0xEE, 0xEE));
        return name;
    }
}
