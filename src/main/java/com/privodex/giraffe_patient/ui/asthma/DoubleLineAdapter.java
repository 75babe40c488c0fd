/*
 * Renders rows of two selectable question cells, hiding the second cell when its title is empty,
 * and reports which title is selected. Selection is held in each DoubleLine's click1 and click2
 * flags: convert paints the cells from those flags and getSingleClickPosition reads them back.
 */
package com.privodex.giraffe_patient.ui.asthma;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;

import java.util.List;

class DoubleLineAdapter extends BaseQuickAdapter<DoubleLine,BaseViewHolder> {
    public DoubleLineAdapter(List<DoubleLine> data) {
        super(R.layout.item_double_line, data);
    }
    /**
     * Scans rows in list order and returns the first flagged title, checking click1 before click2
     * within a row. It returns a title, not an index, and returns null when nothing is flagged or
     * the list is empty.
     */
    public String getSingleClickPosition(){
        for (int i=0;i<getData().size();i++){
            if (getData().get(i).isClick1()){
                return getData().get(i).getTitle1();
            }else if (getData().get(i).isClick2()){
                return getData().get(i).getTitle2();
            }
        }
        return null;
    }
    @Override
    protected void convert(BaseViewHolder helper, DoubleLine item) {
        helper.setText(R.id.tv_item_question,item.getTitle1());
        helper.setText(R.id.tv_item_question2,item.getTitle2());
        // Both cells are reset to the unselected colours before the flags are applied.
        // RecyclerView reuses view holders, so a recycled view would otherwise keep another row's
        // highlight.
        helper.setBackgroundColor(R.id.tv_item_question,mContext.getResources().getColor(R.color.white));
        helper.setTextColor(R.id.tv_item_question,mContext.getResources().getColor(R.color.giraffe_text_color_title));
        helper.setBackgroundColor(R.id.tv_item_question2,mContext.getResources().getColor(R.color.white));
        helper.setTextColor(R.id.tv_item_question2,mContext.getResources().getColor(R.color.giraffe_text_color_title));
        // If both flags are set, the else-if highlights only the first cell, which is the same
        // order getSingleClickPosition uses.
        if (item.isClick1()){
            helper.setBackgroundColor(R.id.tv_item_question,mContext.getResources().getColor(R.color.question_selector_color));
            helper.setTextColor(R.id.tv_item_question,mContext.getResources().getColor(R.color.white));
        }else if (item.isClick2()){
            helper.setBackgroundColor(R.id.tv_item_question2,mContext.getResources().getColor(R.color.question_selector_color));
            helper.setTextColor(R.id.tv_item_question2,mContext.getResources().getColor(R.color.white));
        }
        // Visibility is set in both branches so that a recycled view hidden for an earlier row
        // shows again for a row with a second title.
        if(item.getTitle2().equals("")){
            helper.setVisible(R.id.cv_item2,false);
        }else{
            helper.setVisible(R.id.cv_item2,true);
        }
        helper.addOnClickListener(R.id.tv_item_question);
        helper.addOnClickListener(R.id.tv_item_question2);
    }
}
