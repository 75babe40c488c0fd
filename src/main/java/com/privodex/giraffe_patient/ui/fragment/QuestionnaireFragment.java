package com.privodex.giraffe_patient.ui.fragment;

import com.nathan.common.base.BaseFragment;

/**
 * description: { 问卷页面抽象类，不同类型的问卷页面继承此问卷,并且实现以下方法
 * getQuestionAnswerData()：用来回去对应的问题类型的实体类
 * getCheckedData()：获取选中元素的位置
 * getType()：问题页面的类型
 *}
 */

public abstract class QuestionnaireFragment extends BaseFragment {
    /**
     * 在实现类检查完每个问题，然后返回对应的答案数据
     */
    public abstract Object getQuestionAnswerData();

    /**
     * 获取点击的Item的位置
     */
    public abstract int getCheckedData();

    /**
     * 获取对应问题页面的标签
     */
    public abstract String getType();
}
