/*
 * Shows one level of symptoms with check boxes and collects the checked ones. Checked state is
 * kept in selectedMap, keyed by list position, rather than on the items. That way it survives row
 * recycling, and it is dropped whenever setItems brings in a new list. Tapping either the row or
 * the box updates the map, and getSelectedItems copies the map's values into a list for the
 * caller.
 */
package com.privodex.giraffe_patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.SymptomResBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SymptomAdapter extends BaseAdapter {

    private List<SymptomResBean.SymptomLevel1Bean.SymptomLevel2Bean> items;
    /**
     * Reused on each getSelectedItems call, so a list returned earlier is emptied and refilled by
     * the next call.
     */
    private List<SymptomResBean.SymptomLevel1Bean.SymptomLevel2Bean> selectedCache = new ArrayList<>();
    /**
     * Maps a position to its symptom; a key being present means that row is checked.
     */
    private Map<Integer, SymptomResBean.SymptomLevel1Bean.SymptomLevel2Bean> selectedMap = new HashMap<>();
    private Context context;

    public SymptomAdapter(Context context, List<SymptomResBean.SymptomLevel1Bean.SymptomLevel2Bean> items) {
        this.context = context;
        this.items = items;
        if (selectedMap != null && selectedMap.size() > 0) {
            selectedMap.clear();
        }
    }

    /**
     * The map is cleared first because its keys are positions in the old list and would mark the
     * wrong rows in the new one.
     */
    public void setItems(List<SymptomResBean.SymptomLevel1Bean.SymptomLevel2Bean> items) {
        if (selectedMap != null && selectedMap.size() > 0) {
            selectedMap.clear();
        }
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
        SymptomViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.wait_symptom_item, parent, false);
            viewHolder = new SymptomViewHolder();
            viewHolder.checkBox = ((CheckBox) convertView.findViewById(R.id.ped_wait_cb));
            viewHolder.nameText = ((TextView) convertView.findViewById(R.id.symptom_name));
            viewHolder.container = ((LinearLayout) convertView.findViewById(R.id.ll_ped_wait_item));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SymptomViewHolder) convertView.getTag();
        }
        SymptomResBean.SymptomLevel1Bean.SymptomLevel2Bean item = items.get(position);
        viewHolder.nameText.setText(item.getName());
        // The old listener is removed before setChecked, so restoring a recycled box's state does
        // not fire the previous row's listener and change that row's entry.
        viewHolder.checkBox.setOnCheckedChangeListener(null);
        viewHolder.checkBox.setChecked(selectedMap.containsKey(position));

        SymptomViewHolder finalHolder = viewHolder;
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flipping the box also fires the box listener set below, which already updates
                // the map; the put or remove here writes the same entry again.
                finalHolder.checkBox.setChecked(!finalHolder.checkBox.isChecked());
                if (finalHolder.checkBox.isChecked()) {
                    selectedMap.put(position, items.get(position));
                } else {
                    selectedMap.remove(position);
                }
            }
        });

        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedMap.put(position, items.get(position));
                } else {
                    selectedMap.remove(position);
                }
            }
        });

        return convertView;
    }

    class SymptomViewHolder {
        CheckBox checkBox;
        TextView nameText;
        LinearLayout container;
    }

    /**
     * The order follows the HashMap's iteration, which need not match the order of the list.
     */
    public List<SymptomResBean.SymptomLevel1Bean.SymptomLevel2Bean> getSelectedItems() {

        if (selectedCache != null && selectedCache.size() > 0) {
            selectedCache.clear();
        }
        for (Map.Entry<Integer, SymptomResBean.SymptomLevel1Bean.SymptomLevel2Bean> entry : selectedMap.entrySet()) {
            SymptomResBean.SymptomLevel1Bean.SymptomLevel2Bean symptomLevel2Bean = entry.getValue();
            selectedCache.add(symptomLevel2Bean);
        }
        return selectedCache;
    }
}
