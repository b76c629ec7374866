/*
 * ButterKnife view binder for the receivables screen. bind finds four text views by id in the
 * source and stores them on the activity, throwing if any id is missing from the layout. unbind
 * sets the same four fields back to null. The activity writes into all four in its reply handler,
 * so bind has to have run before a reply arrives.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.taldetor.carej.R;

public class CustomNeedReceiveActivity$$ViewBinder<T extends CustomNeedReceiveActivity>
        implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_rmb = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_rmb, "field 'tv_rmb'"), R.id.tv_rmb, "field 'tv_rmb'");
        target.tv_in_carnum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_in_carnum, "field 'tv_in_carnum'"), R.id.tv_in_carnum, "field 'tv_in_carnum'");
        target.tv_new_customnum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_new_customnum, "field 'tv_new_customnum'"), R.id.tv_new_customnum, "field 'tv_new_customnum'");
        target.tv_out_carnum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_out_carnum, "field 'tv_out_carnum'"), R.id.tv_out_carnum, "field 'tv_out_carnum'");
    }

    @Override
    public void unbind(T target) {
        target.tv_rmb = null;
        target.tv_in_carnum = null;
        target.tv_new_customnum = null;
        target.tv_out_carnum = null;
    }
}
