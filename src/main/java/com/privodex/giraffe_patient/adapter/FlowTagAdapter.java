/*
 * Base for tag adapters shown in a FlowLayout: a subclass builds each tag's view in getView, while
 * getCount and getItem read the held items list and isSelected reports whether a tag starts
 * checked, false unless overridden.
 */
package com.privodex.giraffe_patient.adapter;

import android.view.View;

import com.zhy.view.flowlayout.FlowLayout;

import java.util.HashSet;
import java.util.List;

/**
 * desc   : 标签适配器
 */
public abstract class FlowTagAdapter<T> {

    private List<T> items;

    private OnDataChangedListener listener;
    private HashSet<Integer> checkedPositions;

    public void setListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public HashSet<Integer> getCheckedPositions() {
        return checkedPositions;
    }

    public int getCount() {
        // A null list counts as zero tags, so a layout can ask before any data is set.
        return items == null ? 0 : items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    public interface OnDataChangedListener { // 数据变化

    }

    public abstract View getView(FlowLayout parent, int position, T t);// 抽象方法

    public boolean isSelected(int i, T t) {
        return false;
    }

}
