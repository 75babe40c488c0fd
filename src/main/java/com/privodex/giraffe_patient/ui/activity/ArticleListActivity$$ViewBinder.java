/*
 * Wires ArticleListActivity's five view fields to the views in its layout and clears them again.
 * bind looks each id up in the source, casts the found view to the field's type and stores it.
 * unbind sets the same five fields back to null so the activity no longer holds its views.
 */
package com.privodex.giraffe_patient.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class ArticleListActivity$$ViewBinder<T extends ArticleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field if the id is absent, so a
    // layout lacking any of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    target.collapsingToolbar = finder.castView(view, R.id.collapsing_toolbar, "field 'collapsingToolbar'");
    view = finder.findRequiredView(source, R.id.appbar_layout, "field 'appbarLayout'");
    target.appbarLayout = finder.castView(view, R.id.appbar_layout, "field 'appbarLayout'");
    view = finder.findRequiredView(source, R.id.rv_article, "field 'rvArticle'");
    target.rvArticle = finder.castView(view, R.id.rv_article, "field 'rvArticle'");
    view = finder.findRequiredView(source, R.id.tv_blue, "field 'tvBlue'");
    target.tvBlue = finder.castView(view, R.id.tv_blue, "field 'tvBlue'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbarLayout = null;
    target.rvArticle = null;
    target.tvBlue = null;
  }
}
