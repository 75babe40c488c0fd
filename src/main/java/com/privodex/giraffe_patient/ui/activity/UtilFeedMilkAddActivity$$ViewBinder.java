/*
 * Connects the seventeen @Bind fields of UtilFeedMilkAddActivity to the views of its layout, and
 * detaches them again. bind resolves each id against the source through the ButterKnife Finder,
 * casts the view to the field's declared type and stores it on the target. unbind sets the same
 * fields back to null. A field added to the activity needs a matching find and cast pair in bind
 * and a matching null in unbind, or it stays unset or keeps its view.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class UtilFeedMilkAddActivity$$ViewBinder<T extends UtilFeedMilkAddActivity>
    implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once the activity's content view exists, since every lookup searches the source for an id
   * from R.id. Each field is filled independently with two steps, find then cast, so their order
   * does not matter.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error instead of returning null when the id is absent from the
    // layout. The quoted text names the field in that error message.
    view = finder.findRequiredView(source, R.id.iv_left, "field 'ivLeft'");
    // castView converts the generic View to the type of ivLeft, here ImageView. It reuses the same
    // id and description so that a type mismatch reports which field failed.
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
    view = finder.findRequiredView(source, R.id.tv_feed_with_mother, "field 'tvFeedWithMother'");
    target.tvFeedWithMother = finder.castView(view, R.id.tv_feed_with_mother, "field 'tvFeedWithMother'");
    view = finder.findRequiredView(source, R.id.tv_feed_with_milk, "field 'tvFeedWithMilk'");
    target.tvFeedWithMilk = finder.castView(view, R.id.tv_feed_with_milk, "field 'tvFeedWithMilk'");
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
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tvSave'");
    target.tvSave = finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view = finder.findRequiredView(source, R.id.tv_milk, "field 'tvMilk'");
    target.tvMilk = finder.castView(view, R.id.tv_milk, "field 'tvMilk'");
    view = finder.findRequiredView(source, R.id.heightView, "field 'heightView'");
    target.heightView = finder.castView(view, R.id.heightView, "field 'heightView'");
    view = finder.findRequiredView(source, R.id.ll_milk_size, "field 'llMilkSize'");
    target.llMilkSize = finder.castView(view, R.id.ll_milk_size, "field 'llMilkSize'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds references to the views
   * after it is unbound.
   */
  @Override
  public void unbind(T target) {
    target.ivLeft = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.ivRight = null;
    target.toolbar = null;
    target.tvFeedWithMother = null;
    target.tvFeedWithMilk = null;
    target.tvDate = null;
    target.tvWeek = null;
    target.llDate = null;
    target.wvHour = null;
    target.wvMinute = null;
    target.tvSave = null;
    target.tvMilk = null;
    target.heightView = null;
    target.llMilkSize = null;
  }
}
