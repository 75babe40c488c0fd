/*
 * Binds the banner, the two RecyclerViews and the vertical banner of HomeParentingA1Fragment to
 * its fields by id, and unbind clears them. Each view is required, so a layout without
 * parenting_banner, rv_button, rv_article or banner_vertical fails at bind time, and the error
 * names the field.
 */
package com.privodex.giraffe_patient.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.privodex.giraffe_patient.R;
import com.taobao.library.VerticalBannerView;

public class HomeParentingA1Fragment$$ViewBinder<T extends com.privodex.giraffe_patient.ui.fragment.HomeParentingA1Fragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.parenting_banner, "field 'parentingBanner'");
    target.parentingBanner = finder.castView(view, R.id.parenting_banner, "field 'parentingBanner'");
    view = finder.findRequiredView(source, R.id.rv_button, "field 'rvButton'");
    target.rvButton = finder.castView(view, R.id.rv_button, "field 'rvButton'");
    view = finder.findRequiredView(source, R.id.rv_article, "field 'rvArticle'");
    target.rvArticle = finder.castView(view, R.id.rv_article, "field 'rvArticle'");
    view = finder.findRequiredView(source, R.id.banner_vertical, "field 'bannerVertical'");
    target.bannerVertical = finder.castView(view, R.id.banner_vertical, "field 'bannerVertical'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound reference so the fragment holds no views after its layout is destroyed;
    // the fields must not be used after this.
    target.parentingBanner = null;
    target.rvButton = null;
    target.rvArticle = null;
    target.bannerVertical = null;
  }
}
