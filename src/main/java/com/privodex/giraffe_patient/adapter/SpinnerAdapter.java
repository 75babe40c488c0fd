/*
 * Backs a drop-down of plain strings and reports programmatic selections to a listener. setItems
 * must be called before the list is shown or setSelection is used, because both read the items
 * list.
 */
package com.privodex.giraffe_patient.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.privodex.giraffe_patient.R;

import java.util.List;

public class SpinnerAdapter extends BaseAdapter {

    private List<String> items;
    private LayoutInflater inflater;
    private OnSpinnerSelectListener listener;

    public interface OnSpinnerSelectListener {
        void onPositionSelected(int position);
    }

    public void setOnSpinnerSelectListener(OnSpinnerSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Clamps the position into the list's range and passes it to the listener without storing it;
     * with no listener the call does nothing. Example with 4 items: -3 becomes 0 and 10 becomes 3.
     * With an empty list the result is -1 after both checks.
     */
    public void setSelection(int position) {

        if (listener != null) {

            if (position < 0) {
                position = 0;   // 如果位置小于0则选择第一个
            }

            if (position >= items.size()) {
                position = items.size() - 1;    // 如果选择大于数量则选择最后一个
            }

            listener.onPositionSelected(position);
        } else {
            return;
        }

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position).toString();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SpinnerViewHolder viewHolder = null;
        if (convertView == null) {
            // The inflater is created once from the first parent's context and reused for later
            // rows.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            convertView = inflater.inflate(R.layout.spiner_item_layout, null);
            viewHolder = new SpinnerViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_spinner_item);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SpinnerViewHolder) convertView.getTag();
        }

        viewHolder.textView.setText(items.get(position));

        return convertView;
    }

    public static class SpinnerViewHolder {
        public TextView textView;
    }

}
