/*
 * Connects each view field of the stool-entry screen to its widget in a given view source, and
 * later lets those widgets go. bind looks up every id with findRequiredView, then casts the result
 * to the field's declared type with castView. unbind sets the same fourteen fields back to null,
 * so the screen holds no view references after teardown. bind has to run before the screen reads
 * any of these fields.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

/**
 * Typed to the stool-entry activity or a subclass, so every assignment below goes straight into
 * that activity's package-visible fields.
 */
public class UtilFeedStoolAddActivity$$ViewBinder<T extends UtilFeedStoolAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single holder reused for every lookup: each pair of lines finds a view by id, then
        // casts it into the matching field.
        View view;
        // findRequiredView fails when the id is not present in source, and the quoted field name
        // is the text used to describe that failure. A layout missing any of these ids therefore
        // stops binding at that point.
        view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
        // castView converts to whatever type the field declares, such as ImageView here and
        // WheelView for wvHour. A widget of a different class in the layout fails at this cast
        // rather than later.
        target.ivLeft = finder.castView(view, R.id.iv_left, "field 'ivLeft'");
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft'");
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight'");
        target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
        target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
        view = finder.findRequiredView(source, R.id.ll_date, "field 'llDate'");
        target.llDate = finder.castView(view, R.id.ll_date, "field 'llDate'");
        view = finder.findRequiredView(source, R.id.wv_hour, "field 'wvHour'");
        target.wvHour = finder.castView(view, R.id.wv_hour, "field 'wvHour'");
        view = finder.findRequiredView(source, R.id.wv_minute, "field 'wvMinute'");
        target.wvMinute = finder.castView(view, R.id.wv_minute, "field 'wvMinute'");
        view = finder.findRequiredView(source, R.id.overlap_pager, "field 'overlapPager'");
        target.overlapPager = finder.castView(view, R.id.overlap_pager, "field 'overlapPager'");
        view = finder.findRequiredView(source, R.id.pager_container, "field 'pagerContainer'");
        target.pagerContainer = finder.castView(view, R.id.pager_container, "field 'pagerContainer'");
        view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
        target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    }

    /**
     * Must clear exactly the fields bind sets; a field left out here would keep its view
     * referenced after the screen is torn down.
     */
    @Override
    public void unbind(T target) {
        target.ivLeft = null;
        target.tvLeft = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.ivRight = null;
        target.toolbar = null;
        target.tvDate = null;
        target.tvWeek = null;
        target.llDate = null;
        target.wvHour = null;
        target.wvMinute = null;
        target.overlapPager = null;
        target.pagerContainer = null;
        target.tvSave = null;
    }
}
