/*
 * Binds rows of a letter-grouped list from one layout. Each SortBean carries its content text and,
 * when it starts a group, a letter header. bindSortItem shows the header block only for items
 * flagged isLetter, and sets the content text on every row.
 */
package com.privodex.giraffe_patient.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;
import com.privodex.giraffe_patient.bean.demobean.SortBean;

public class SortAdapter extends BaseQuickAdapter<SortBean, BaseViewHolder> {
    public SortAdapter() {
        super(R.layout.adapter_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortBean item) {
        bindSortItem(helper,item);
    }

    protected void bindSortItem(BaseViewHolder helper, SortBean item) {
        // Visibility is set on both paths, so a recycled row never shows a stale letter header.
        if(item.isLetter){
            //为字母控件赋值
            helper.getView(R.id.llyt_sort).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_letter,item.letter);
        }else {
            //隐藏字母控件
            helper.getView(R.id.llyt_sort).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_content,item.content);
    }
}
