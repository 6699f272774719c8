package com.valvaria.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvaria.carbaby.R;

import java.util.List;

/**
 * Rows of SortModels in the list's order; the first row under each letter shows that letter
 * above its name. Item ids are positions in the list.
 */
public class SortAdapter extends BaseAdapter {
    private final Context context;
    private List list;

    public SortAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }

    public void updateListView(List list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sort_list_item, null);
        }
        TextView letterView = (TextView) convertView.findViewById(R.id.catalog);
        TextView nameView = (TextView) convertView.findViewById(R.id.title);
        String letter = letterAt(position);
        boolean first = position == getPositionForSection(letter.charAt(0));
        letterView.setVisibility(first ? View.VISIBLE : View.GONE);
        letterView.setText(letter);
        nameView.setText(((SortModel) list.get(position)).getName());
        return convertView;
    }

    /** The first position filed under the letter section (in either case), or -1 if none is. */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            if (letterAt(i).charAt(0) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    private String letterAt(int position) {
        return ((SortModel) list.get(position)).getSortLetters().toUpperCase();
    }
}
