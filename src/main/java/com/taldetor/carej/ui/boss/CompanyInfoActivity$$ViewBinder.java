/*
 * Connects a CompanyInfoActivity instance to its inflated views through ButterKnife's ViewBinder
 * contract. bind finds each required view in source, casts it and stores it in the matching
 * package-visible field of the activity. It also sends clicks on the modify and location views to
 * the activity's onClick. unbind clears the same sixteen fields so the activity stops holding
 * those views. bind must run before the activity reads any of these fields.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.taldetor.carej.R;
import com.taldetor.carej.widget.ClearableEditText;

public class CompanyInfoActivity$$ViewBinder<T extends CompanyInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error that names the field when the id is absent from source.
    // castView fails when the view is not the declared type. Either way, a layout that no longer
    // matches these fields fails at bind time instead of as a later null or cast error.
    target.cetCompanyName = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_company_name, "field 'cetCompanyName'"), R.id.cet_company_name, "field 'cetCompanyName'");
    target.cetCompanySimplename = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_company_simplename, "field 'cetCompanySimplename'"), R.id.cet_company_simplename, "field 'cetCompanySimplename'");
    target.cetCompanyAddress = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_company_address, "field 'cetCompanyAddress'"), R.id.cet_company_address, "field 'cetCompanyAddress'");
    target.cetCompanyPhone = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_company_phone, "field 'cetCompanyPhone'"), R.id.cet_company_phone, "field 'cetCompanyPhone'");
    target.cetCompanyMobile = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_company_mobile, "field 'cetCompanyMobile'"), R.id.cet_company_mobile, "field 'cetCompanyMobile'");
    target.tvAdmin = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_admin, "field 'tvAdmin'"), R.id.tv_admin, "field 'tvAdmin'");
    // The cet-prefixed ratio fields from here through cetXiaoshouTc are typed as TextView. That is
    // all the activity needs, since it only calls setText and setFilters on them.
    target.cetJishiTc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cet_jishi_tc, "field 'cetJishiTc'"), R.id.cet_jishi_tc, "field 'cetJishiTc'");
    target.cetJishiAdd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cet_jishi_add, "field 'cetJishiAdd'"), R.id.cet_jishi_add, "field 'cetJishiAdd'");
    target.cetJishiLingliao = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cet_jishi_lingliao, "field 'cetJishiLingliao'"), R.id.cet_jishi_lingliao, "field 'cetJishiLingliao'");
    target.cetGuewnTc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cet_guewn_tc, "field 'cetGuewnTc'"), R.id.cet_guewn_tc, "field 'cetGuewnTc'");
    target.cetXinxiyuanTc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cet_xinxiyuan_tc, "field 'cetXinxiyuanTc'"), R.id.cet_xinxiyuan_tc, "field 'cetXinxiyuanTc'");
    target.cetXinxiyuanZxTc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cet_xinxiyuan_zx_tc, "field 'cetXinxiyuanZxTc'"), R.id.cet_xinxiyuan_zx_tc, "field 'cetXinxiyuanZxTc'");
    target.cetXiaoshouTc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.cet_xiaoshou_tc, "field 'cetXiaoshouTc'"), R.id.cet_xiaoshou_tc, "field 'cetXiaoshouTc'");
    target.cetPrintWidth = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_print_width, "field 'cetPrintWidth'"), R.id.cet_print_width, "field 'cetPrintWidth'");
    target.cetRemark = (ClearableEditText) finder.castView((View) finder.findRequiredView(source, R.id.cet_remark, "field 'cetRemark'"), R.id.cet_remark, "field 'cetRemark'");
    target.tv_location = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_location, "field 'tv_location'"), R.id.tv_location, "field 'tv_location'");
    ((View) finder.findRequiredView(source, R.id.tv_modify, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view
      ) {
        // DebouncingOnClickListener ignores a click that arrives while an earlier click is still
        // inside its debounce window, so a rapid double tap reaches onClick once.
        target.onClick(view);
      }
    });
    ((View) finder.findRequiredView(source, R.id.iv_location, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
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
    // Only fields are cleared here. The listeners set in bind stay attached to their views, and
    // the two click-only views have no field to reset.
    target.cetCompanyName = null;
    target.cetCompanySimplename = null;
    target.cetCompanyAddress = null;
    target.cetCompanyPhone = null;
    target.cetCompanyMobile = null;
    target.tvAdmin = null;
    target.cetJishiTc = null;
    target.cetJishiAdd = null;
    target.cetJishiLingliao = null;
    target.cetGuewnTc = null;
    target.cetXinxiyuanTc = null;
    target.cetXinxiyuanZxTc = null;
    target.cetXiaoshouTc = null;
    target.cetPrintWidth = null;
    target.cetRemark = null;
    target.tv_location = null;
  }
}
