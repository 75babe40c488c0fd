/*
 * Looks up the header, date, sleep-state, hour wheel, minute wheel and save views of the sleep
 * entry screen and assigns them to the target activity's fields. It nulls those fields again on
 * unbind.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class UtilFeedSleepAddActivity$$ViewBinder<T extends UtilFeedSleepAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. If an id is missing from source, or the view is not of the field's
    // type, binding fails with a message naming the quoted field.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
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
    view = finder.findRequiredView(source, R.id.tv_sleep_state, "field 'tvSleepState'");
    target.tvSleepState = finder.castView(view, R.id.tv_sleep_state, "field 'tvSleepState'");
    view = finder.findRequiredView(source, R.id.wv_hour, "field 'wvHour'");
    target.wvHour = finder.castView(view, R.id.wv_hour, "field 'wvHour'");
    view = finder.findRequiredView(source, R.id.wv_minute, "field 'wvMinute'");
    target.wvMinute = finder.castView(view, R.id.wv_minute, "field 'wvMinute'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
  }

  @Override
  public void unbind(T target) {
    // Setting all thirteen bound fields back to null releases the activity's hold on the view
    // tree. Fields set outside bind, such as pvTime and the dialog buttons, are left as they are.
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.llDate = null;
    target.tvSleepState = null;
    target.wvHour = null;
    target.wvMinute = null;
    target.tvSave = null;
  }
}
