/*
 * Shows special disease names as a list in which checked items are highlighted. The checked flag
 * is read from each item, and the adapter has no click handling of its own. Whoever changes the
 * flags must call setItems or notifyDataSetChanged for the rows to redraw.
 */
package com.privodex.giraffe_patient.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.SpecialDiseaseListBean;

import java.util.List;

public class SpecialDiseaseAdapter extends BaseAdapter {

    List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> items;
    Context context;

    public SpecialDiseaseAdapter(List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> items, Context context) {
        this.items = items;
        this.context = context;
    }

    /**
     * Keeps the new list by reference and redraws right away.
     */
    public void setItems(List<SpecialDiseaseListBean.HomeExpertSpecialDiseaseBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SpecialDiseaseViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with a null parent drops the root layout params declared in the item
            // layout, so the list supplies default ones instead.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_unit_fragment_expert_choose_listview, null);
            viewHolder = new SpecialDiseaseViewHolder();
            viewHolder.itemLayout = (ConstraintLayout) convertView.findViewById(R.id.cl_item);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.text_item_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SpecialDiseaseViewHolder) convertView.getTag();
        }
        viewHolder.nameText.setText(items.get(position).getName());
        // Checked rows get a main_color background with white text, and others a white background
        // with giraffe_text_color_a6 text. Both branches set both values, so a recycled row loses
        // its old highlight.
        if (items.get(position).isChecked()) {
            viewHolder.itemLayout.setBackgroundResource(R.color.main_color);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.itemLayout.setBackgroundResource(R.color.white);
            viewHolder.nameText.setTextColor(context.getResources().getColor(R.color.giraffe_text_color_a6));
        }
        return convertView;
    }

    class SpecialDiseaseViewHolder {
        ConstraintLayout itemLayout;
        TextView nameText;
    }
}
