/*
 * Wheel-picker adapter that shows each string of the inherited mList in the yellow time row
 * layout, and reuses a recycled row when the wheel passes one in.
 */
package com.privodex.giraffe_patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.privodex.giraffe_patient.R;

public class YellowTimeAdapter extends com.wx.wheelview.adapter.BaseWheelAdapter<String> {

    private Context context;
    private LayoutInflater inflater;

    public YellowTimeAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public View bindView(int position, View convertView, ViewGroup parent) {

        // Inflate only when no recycled row is given; a reused row is just given new text.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.time_item_yellow, parent, false);
        }
        TextView timeText = convertView.findViewById(R.id.tv_time);
        timeText.setText(mList.get(position));

        return convertView;
    }

}
