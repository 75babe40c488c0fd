/*
 * Wires an AsthmaTestActivity31 to its layout. The back button, the next button, the page label
 * and six text inputs are looked up by id in the source, cast to their field types and stored in
 * the target. Unbind sets all nine fields back to null.
 */
package com.privodex.giraffe_patient.ui.asthma;

import com.privodex.giraffe_patient.R;

public class AsthmaTestActivity31$$ViewBinder<T extends com.privodex.giraffe_patient.ui.asthma.AsthmaTestActivity31> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws when the id is absent and names the field in its message, so every
    // one of the nine views must exist in the layout.
    target.ivBack = finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
    target.tvNext = finder.castView(finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'");
    target.tvPage = finder.castView(finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'"), R.id.tv_page, "field 'tvPage'");
    target.etInput1 = finder.castView(finder.findRequiredView(source, R.id.et_input1, "field 'etInput1'"), R.id.et_input1, "field 'etInput1'");
    target.etInput2 = finder.castView(finder.findRequiredView(source, R.id.et_input2, "field 'etInput2'"), R.id.et_input2, "field 'etInput2'");
    target.etInput3 = finder.castView(finder.findRequiredView(source, R.id.et_input3, "field 'etInput3'"), R.id.et_input3, "field 'etInput3'");
    target.etInput4 = finder.castView(finder.findRequiredView(source, R.id.et_input4, "field 'etInput4'"), R.id.et_input4, "field 'etInput4'");
    target.etInput5 = finder.castView(finder.findRequiredView(source, R.id.et_input5, "field 'etInput5'"), R.id.et_input5, "field 'etInput5'");
    target.etInput6 = finder.castView(finder.findRequiredView(source, R.id.et_input6, "field 'etInput6'"), R.id.et_input6, "field 'etInput6'");
  }

  /**
   * Clearing the fields drops the view references the target holds once it is unbound.
   */
  @Override public void unbind(T target) {
    target.ivBack = null;
    target.tvNext = null;
    target.tvPage = null;
    target.etInput1 = null;
    target.etInput2 = null;
    target.etInput3 = null;
    target.etInput4 = null;
    target.etInput5 = null;
    target.etInput6 = null;
  }
}
