/*
 * Shows questionnaire answer options as cards and lets at most one of them be checked at a time.
 * The checked flag lives on each item of the caller's list, so the caller can read the choice back
 * through getItems. Each tap first reports the position to the listener, then changes the
 * selection and redraws the list.
 */
package com.privodex.giraffe_patient.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.QuestionnaireBean;

import java.util.List;

public class QuestionnaireAdapter extends BaseAdapter {

    private List<QuestionnaireBean.QuestionnaireRecordItem> items;
    private Context context;
    private OnItemCheckListener listener;

    /**
     * Receives the tapped position. It runs before the checked flags change, so it still sees the
     * state from before the tap.
     */
    public interface OnItemCheckListener {
        void onSingleItemCheckListener(int position);
    }

    public QuestionnaireAdapter(Context context,
                                List<QuestionnaireBean.QuestionnaireRecordItem> items,
                                OnItemCheckListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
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

    public List<QuestionnaireBean.QuestionnaireRecordItem> getItems() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionnaireViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new QuestionnaireViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_questionnair_type_record, null);
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.tv_item_question);
            viewHolder.cardView = (CardView) convertView.findViewById(R.id.cv_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (QuestionnaireViewHolder) convertView.getTag();
        }

        viewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSingleItemCheckListener(position);
                // Tapping a checked card unchecks it and leaves none checked. Tapping any other
                // card clears every flag and then checks only that card. Example: with A checked,
                // tapping B leaves only B checked, and tapping B again leaves nothing checked.
                if (items.get(position).isChecked()) {
                    items.get(position).setChecked(false);
                } else {
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setChecked(false);
                    }
                    items.get(position).setChecked(true);
                }
                // Redraws every row so the card that lost its check also changes colour.
                notifyDataSetChanged();
            }
        });

        viewHolder.contentText.setText(items.get(position).getContent());

        // Colours are set in both branches because the row may be a recycled view still coloured
        // for another item.
        if (items.get(position).isChecked()) {
            viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.question_selector_color));
            viewHolder.contentText.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            viewHolder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            viewHolder.contentText.setTextColor(context.getResources().getColor(R.color.giraffe_text_color_title));
        }


        return convertView;
    }

    class QuestionnaireViewHolder {
        TextView contentText;
        CardView cardView;
    }
}
