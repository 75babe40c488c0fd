/*
 * Binds AsthmaTestActivity8's seven view fields: the back and next controls, the page label, and
 * the two choice cards with their text labels. For each id, bind asks the finder for a required
 * view from source, which fails if the layout lacks it. It then casts the view to the field's
 * declared type and assigns it; the quoted name only labels errors. unbind nulls all seven fields
 * so the activity no longer holds them.
 */
package com.privodex.giraffe_patient.ui.asthma;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privodex.giraffe_patient.R;

public class AsthmaTestActivity8$$ViewBinder<T extends AsthmaTestActivity8> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'");
    target.tvNext = finder.castView(view, R.id.tv_next, "field 'tvNext'");
    view = finder.findRequiredView(source, R.id.tv_page, "field 'tvPage'");
    target.tvPage = finder.castView(view, R.id.tv_page, "field 'tvPage'");
    // The cards are bound as well as their labels because the activity recolors the card
    // backgrounds and the text separately.
    view = finder.findRequiredView(source, R.id.cv_true, "field 'cvTrue'");
    target.cvTrue = finder.castView(view, R.id.cv_true, "field 'cvTrue'");
    view = finder.findRequiredView(source, R.id.cv_false, "field 'cvFalse'");
    target.cvFalse = finder.castView(view, R.id.cv_false, "field 'cvFalse'");
    view = finder.findRequiredView(source, R.id.tv_true, "field 'tvTrue'");
    target.tvTrue = finder.castView(view, R.id.tv_true, "field 'tvTrue'");
    view = finder.findRequiredView(source, R.id.tv_false, "field 'tvFalse'");
    target.tvFalse = finder.castView(view, R.id.tv_false, "field 'tvFalse'");
  }

  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvNext = null;
    target.tvPage = null;
    target.cvTrue = null;
    target.cvFalse = null;
    target.tvTrue = null;
    target.tvFalse = null;
  }
}
