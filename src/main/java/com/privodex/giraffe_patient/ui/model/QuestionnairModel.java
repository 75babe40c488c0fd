/*
 * Turns a list of questionnaire details into page numbering, where each detail takes one page and
 * a "whether1" detail takes two, and the bean's index lists record which pages are which. init()
 * or setBean must run before setQuestionnaireDate, which uses the field as is.
 */
package com.privodex.giraffe_patient.ui.model;

import com.privodex.giraffe_patient.bean.QuestionnaireBean;
import com.privodex.giraffe_patient.ui.contract.QuestionnairContract;

import java.util.List;

public class QuestionnairModel implements QuestionnairContract.Model {
    QuestionnaireBean bean;
    @Override
    public QuestionnaireBean getBean() {
        return bean;
    }

    public void setBean(QuestionnaireBean bean) {
        this.bean = bean;
    }

    @Override
    public void init(){
        bean = new QuestionnaireBean();
    }

    @Override
    public void setQuestionnaireDate(List<QuestionnaireBean.QuestionnaireDetail> quesDetailArrays) {
        bean.setQuesDetailArrays(quesDetailArrays);
        bean.setTOTAL_PAGE(0);
        // With types radio, whether1, whether0, page 0 is radio, whether1 puts 1 in
        // listSingleWhether and 2 in listItemWhether, whether0 puts 3 in listNullWhether, and
        // TOTAL_PAGE ends at 4.
        for(int i = 0; i< quesDetailArrays.size(); i++){
            bean.setTOTAL_PAGE(bean.getTOTAL_PAGE()+1);
            if(quesDetailArrays.get(i).getType().equals("whether1")){
                bean.getListSingleWhether().add(bean.getTOTAL_PAGE()-1);
                bean.setTOTAL_PAGE(bean.getTOTAL_PAGE()+1);
                bean.getListItemWhether().add(bean.getTOTAL_PAGE()-1);
            }else if(quesDetailArrays.get(i).getType().equals("whether0")){
                bean.getListNullWhether().add(bean.getTOTAL_PAGE()-1);
            }
            else if(quesDetailArrays.get(i).getType().equals("radio")){

            }
        }
    }
}
