/*
 * Binds the guide banner and its enter button from the layout into GuideActivity, and nulls both
 * in unbind. If either id is missing from source, bind fails with the quoted field name.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class GuideActivity$$ViewBinder<T extends GuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view under banner_guide_background must be a BGABanner for the cast to succeed.
    view = finder.findRequiredView(source, R.id.banner_guide_background, "field 'bannerGuideBackground'");
    target.bannerGuideBackground = finder.castView(view, R.id.banner_guide_background, "field 'bannerGuideBackground'");
    view = finder.findRequiredView(source, R.id.tv_guide_enter, "field 'tvGuideEnter'");
    target.tvGuideEnter = finder.castView(view, R.id.tv_guide_enter, "field 'tvGuideEnter'");
  }

  @Override public void unbind(T target) {
    target.bannerGuideBackground = null;
    target.tvGuideEnter = null;
  }
}
