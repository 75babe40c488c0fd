/*
 * Lists relation choices, each shown as a check box and a name whose look follows the checked flag
 * of its LocalRelationBean. The adapter never changes that flag itself. The caller updates the
 * beans and hands in a list through setRelations, which redraws the rows.
 */
package com.privodex.giraffe_patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.LocalRelationBean;

import java.util.List;

public class RelationAdapter extends BaseAdapter {

    private Context context;
    private List<LocalRelationBean> relations;

    public RelationAdapter(Context context, List<LocalRelationBean> relations) {
        this.context = context;
        this.relations = relations;
    }

    /**
     * Keeps the caller's list by reference and redraws at once, so later changes the caller makes
     * to that list appear on the next redraw.
     */
    public void setRelations(List<LocalRelationBean> relations) {
        this.relations = relations;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return relations.size();
    }

    @Override
    public Object getItem(int position) {
        return relations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RelationViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating with the parent and attachToRoot false keeps the layout params declared in
            // relation_item while leaving attachment to the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.relation_item, parent, false);
            viewHolder = new RelationViewHolder();
            viewHolder.checkBox = ((CheckBox) convertView.findViewById(R.id.relation_cb));
            viewHolder.nameText = ((TextView) convertView.findViewById(R.id.tv_relation_name));
            viewHolder.container = (LinearLayout) convertView.findViewById(R.id.ll_relation);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RelationViewHolder) convertView.getTag();
        }
        // Read once into a local so that the settings below all use the same bean.
        LocalRelationBean relationBean = relations.get(position);
        viewHolder.nameText.setText(relationBean.getRelationName());
        // The box state and the name colour are both reset on every bind, because recycled rows
        // keep the previous item's state.
        viewHolder.checkBox.setChecked(relationBean.isChecked());
        if (relationBean.isChecked()) {
            viewHolder.nameText.setTextColor(context.getColor(R.color.main_color));
        } else {
            viewHolder.nameText.setTextColor(context.getColor(R.color.giraffe_text_color_title));
        }

        // consume touches so the check box cannot be toggled directly
        viewHolder.checkBox.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        return convertView;
    }

    class RelationViewHolder {
        CheckBox checkBox;
        TextView nameText;
        LinearLayout container;
    }

}
