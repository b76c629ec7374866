/*
 * Binds a CustomCarInfoActivity to its layout through ButterKnife's ViewBinder contract. bind
 * stores the picture ImageView and the car-number TextView in the activity's fields. It also gives
 * ten more views click listeners, all of which call the activity's onClick, which branches on the
 * view id. unbind resets only the two fields.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;

public class CustomCarInfoActivity$$ViewBinder<T extends CustomCarInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView and castView raise an error that names the field if the id is missing or
    // the view has another type. The layout must therefore contain every id used in this method,
    // including the ten click-only ones.
    target.iv_pic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_pic, "field 'iv_pic'"), R.id.iv_pic, "field 'iv_pic'");
    target.tv_car_number = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_car_number, "field 'tv_car_number'"), R.id.tv_car_number, "field 'tv_car_number'");
    ((View) finder.findRequiredView(source, R.id.ll_yuyue, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.ll_receive_car, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.ll_tixing, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.ll_owen_call, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.rl_modify_history, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.rl_owen_info, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.rl_car_info, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.rl_visit_history, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.rl_car_qrcode, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.rl_tixing, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped. The click listeners set in bind remain on the views.
    target.iv_pic = null;
    target.tv_car_number = null;
  }
}
