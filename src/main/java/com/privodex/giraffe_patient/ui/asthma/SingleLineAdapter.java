/*
 * Shows single selectable question cards and collects the titles of the flagged ones. convert
 * paints each card from its SingleLine flag, and getChecked reads the flags back as
 * QuestionContent objects.
 */
package com.privodex.giraffe_patient.ui.asthma;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.privodex.giraffe_patient.R;

import java.util.ArrayList;
import java.util.List;

public class SingleLineAdapter extends BaseQuickAdapter<SingleLine,BaseViewHolder> {
    public SingleLineAdapter (List<SingleLine> data) {
        super(R.layout.item_questionnair_type_record,data);
    }

    /**
     * Allows multiple selection: each flagged row is added in list order, so flags [true, false,
     * true] give two entries. It returns an empty list, not null, when nothing is flagged.
     */
    public List<SendDataGson.QuestionContent> getChecked(){
        List<SendDataGson.QuestionContent> list = new ArrayList<>();
        for (int i=0;i<getData().size();i++){
            if (getData().get(i).isClick()){
                list.add(new SendDataGson.QuestionContent(getData().get(i).getTitle()));
            }
        }
        return list;
    }


    @Override
    protected void convert(BaseViewHolder helper, SingleLine item) {
        helper.setText(R.id.tv_item_question,item.getTitle());
        // The colours are reset first because view holders are recycled, and a reused card would
        // otherwise stay highlighted.
        helper.setBackgroundColor(R.id.cv_item,mContext.getResources().getColor(R.color.white));
        helper.setTextColor(R.id.tv_item_question,mContext.getResources().getColor(R.color.giraffe_text_color_title));
        if (item.isClick()){
            helper.setBackgroundColor(R.id.cv_item,mContext.getResources().getColor(R.color.question_selector_color));
            helper.setTextColor(R.id.tv_item_question,mContext.getResources().getColor(R.color.white));
        }
        // A tap on the card is reported through the adapter's item-child click listener.
        helper.addOnClickListener(R.id.cv_item);
    }
}
