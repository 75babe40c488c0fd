/*
 * Connects a HomeToolFragment to the views of its inflated layout and later releases them. bind
 * looks up each view by its resource id in source through the finder, casts it to the type of the
 * matching field and stores it on the target. unbind sets the same 23 fields back to null. bind
 * must run before the fragment reads any of these fields, and after unbind they stay null until
 * bind runs again.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class HomeToolFragment$$ViewBinder<T extends com.privodex.giraffe_patient.ui.fragment.HomeToolFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills the fields one after another. findRequiredView throws if an id is absent from source,
   * and castView throws if the view is not of the field's type, so a wrong id or type stops
   * binding at that field instead of leaving a quiet null. The quoted text only names the field
   * for the error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each found view is held here only until the cast assigns it to its
    // field.
    View view;
    view = finder.findRequiredView(source, R.id.ll_choose_child, "field 'llChooseChild'");
    target.llChooseChild = finder.castView(view, R.id.ll_choose_child, "field 'llChooseChild'");
    view = finder.findRequiredView(source, R.id.tv_test_time, "field 'tvTestTime'");
    target.tvTestTime = finder.castView(view, R.id.tv_test_time, "field 'tvTestTime'");
    view = finder.findRequiredView(source, R.id.ll_test_time, "field 'llTestTime'");
    target.llTestTime = finder.castView(view, R.id.ll_test_time, "field 'llTestTime'");
    view = finder.findRequiredView(source, R.id.ci_child_head, "field 'ciChildHead'");
    target.ciChildHead = finder.castView(view, R.id.ci_child_head, "field 'ciChildHead'");
    view = finder.findRequiredView(source, R.id.tv_child_name, "field 'tvChildName'");
    target.tvChildName = finder.castView(view, R.id.tv_child_name, "field 'tvChildName'");
    view = finder.findRequiredView(source, R.id.tv_child_day, "field 'tvChildDay'");
    target.tvChildDay = finder.castView(view, R.id.tv_child_day, "field 'tvChildDay'");
    view = finder.findRequiredView(source, R.id.ll_util_grow, "field 'llUtilGrow'");
    target.llUtilGrow = finder.castView(view, R.id.ll_util_grow, "field 'llUtilGrow'");
    view = finder.findRequiredView(source, R.id.ll_util_vaccine, "field 'llUtilVaccine'");
    target.llUtilVaccine = finder.castView(view, R.id.ll_util_vaccine, "field 'llUtilVaccine'");
    view = finder.findRequiredView(source, R.id.ll_util_feed, "field 'llUtilFeed'");
    target.llUtilFeed = finder.castView(view, R.id.ll_util_feed, "field 'llUtilFeed'");
    view = finder.findRequiredView(source, R.id.ll_util_diary, "field 'llUtilDiary'");
    target.llUtilDiary = finder.castView(view, R.id.ll_util_diary, "field 'llUtilDiary'");
    view = finder.findRequiredView(source, R.id.el_util_record, "field 'elUtilRecord'");
    target.elUtilRecord = finder.castView(view, R.id.el_util_record, "field 'elUtilRecord'");
    // Here the id and the field share the name refreshLayout, unlike the snake_case ids above. The
    // id must still exist in the layout the fragment inflates.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_asthma_expert, "field 'llAsthmaExpert'");
    target.llAsthmaExpert = finder.castView(view, R.id.ll_asthma_expert, "field 'llAsthmaExpert'");
    // From here on, id and field names differ. For example, ll_util_asthma_diary fills
    // llAsthmaDiary. The description string follows the field, so an error names llAsthmaDiary,
    // not the id.
    view = finder.findRequiredView(source, R.id.ll_util_asthma_diary, "field 'llAsthmaDiary'");
    target.llAsthmaDiary = finder.castView(view, R.id.ll_util_asthma_diary, "field 'llAsthmaDiary'");
    view = finder.findRequiredView(source, R.id.ll_util_asthma_questionnair, "field 'llAsthmaQuestionnair'");
    target.llAsthmaQuestionnair = finder.castView(view, R.id.ll_util_asthma_questionnair, "field 'llAsthmaQuestionnair'");
    view = finder.findRequiredView(source, R.id.ll_util_underline, "field 'llUnderline'");
    target.llUnderline = finder.castView(view, R.id.ll_util_underline, "field 'llUnderline'");
    view = finder.findRequiredView(source, R.id.ll_util_camera, "field 'llUtilCamera'");
    target.llUtilCamera = finder.castView(view, R.id.ll_util_camera, "field 'llUtilCamera'");
    view = finder.findRequiredView(source, R.id.ll_util_pic, "field 'llUtilPic'");
    target.llUtilPic = finder.castView(view, R.id.ll_util_pic, "field 'llUtilPic'");
    view = finder.findRequiredView(source, R.id.ll_asthma_control, "field 'llAsthmaControl'");
    target.llAsthmaControl = finder.castView(view, R.id.ll_asthma_control, "field 'llAsthmaControl'");
    view = finder.findRequiredView(source, R.id.ll_child_msg, "field 'llChildMsg'");
    target.llChildMsg = finder.castView(view, R.id.ll_child_msg, "field 'llChildMsg'");
    view = finder.findRequiredView(source, R.id.tv_asthma_content, "field 'tvAsthmaContent'");
    target.tvAsthmaContent = finder.castView(view, R.id.tv_asthma_content, "field 'tvAsthmaContent'");
    view = finder.findRequiredView(source, R.id.sv_record, "field 'svRecord'");
    target.svRecord = finder.castView(view, R.id.sv_record, "field 'svRecord'");
    // Last binding; castView to the field's ArcColorProgressBar type is where a layout element of
    // another class would be rejected.
    view = finder.findRequiredView(source, R.id.acpb_asthma, "field 'acpbAsthma'");
    target.acpbAsthma = finder.castView(view, R.id.acpb_asthma, "field 'acpbAsthma'");
  }

  /**
   * Clears exactly the fields bind filled, so the target no longer references the old views. Any
   * field added to bind needs a matching line here, or the target keeps a reference to that view.
   */
  @Override
  public void unbind(T target) {
    target.llChooseChild = null;
    target.tvTestTime = null;
    target.llTestTime = null;
    target.ciChildHead = null;
    target.tvChildName = null;
    target.tvChildDay = null;
    target.llUtilGrow = null;
    target.llUtilVaccine = null;
    target.llUtilFeed = null;
    target.llUtilDiary = null;
    target.elUtilRecord = null;
    target.refreshLayout = null;
    target.llAsthmaExpert = null;
    target.llAsthmaDiary = null;
    target.llAsthmaQuestionnair = null;
    target.llUnderline = null;
    target.llUtilCamera = null;
    target.llUtilPic = null;
    target.llAsthmaControl = null;
    target.llChildMsg = null;
    target.tvAsthmaContent = null;
    target.svRecord = null;
    target.acpbAsthma = null;
  }
}
