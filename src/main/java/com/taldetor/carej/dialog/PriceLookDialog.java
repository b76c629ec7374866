/*
 * A read-only dialog that shows a part's reference prices. bindPrices reads the purchase, claim,
 * wholesale and sale prices from the second CarParts when it is non-null, using its price getters,
 * and otherwise from the first part's amount fields. The db and ds prices always come from the
 * first part. A false order flag hides three price rows, and confirm only dismisses.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taldetor.carej.R;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.dialog.BaseDialog;

/**
 * 报价参考 展示
 */
public class PriceLookDialog extends BaseDialog implements View.OnClickListener {

    private TextView salePriceView;//销售参考价
    private TextView jhPriceView;//进货价
    private TextView spPriceView;//索赔价
    private TextView pfPriceView;//批发价
    private LinearLayout dbLayout;//打保价的容器
    private TextView dbPriceView;//打保参考价格view
    private LinearLayout cgLayout;//采购价的容器
    private LinearLayout lastLayout;//代损价的容器
    private TextView dsPriceView;//代损价格view
    private Button confirmButton;//确定按钮

    public PriceLookDialog(Context context) {
        super(context, R.style.base_dialog);
        initViews();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_prits_price_look;
    }

    private void initViews() {
        salePriceView = (TextView) findViewById(R.id.tv_price_sale);
        jhPriceView = (TextView) findViewById(R.id.tv_price_jh);
        spPriceView = (TextView) findViewById(R.id.tv_price_sp);
        pfPriceView = (TextView) findViewById(R.id.tv_price_pf);
        dbLayout = (LinearLayout) findViewById(R.id.ll_db);
        dbPriceView = (TextView) findViewById(R.id.tv_price_db);
        cgLayout = (LinearLayout) findViewById(R.id.ll_cg);
        TextView cgPriceView = (TextView) findViewById(R.id.tv_price_cg);
        lastLayout = (LinearLayout) findViewById(R.id.ll_last);
        dsPriceView = (TextView) findViewById(R.id.tv_price_ds);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        // Confirm only closes the dialog; the class-level onClick is empty.
        confirmButton.setOnClickListener((View v) -> dismiss());
    }

    /**
     * 设置价格参考数据
     *
     * @param otherPartsAdapter 配件信息
     * @param order             展示报价的标识 true 展示
     */
    public void bindPrices(CarParts pc, CarParts otherPartsAdapter, boolean order) {
        // When order is false, the ds row becomes GONE and takes no space, while the cg and db
        // rows become INVISIBLE and keep theirs. Nothing here sets them back to VISIBLE, so
        // binding again with true does not show them.
        if (!order) {
            lastLayout.setVisibility(View.GONE);
            cgLayout.setVisibility(View.INVISIBLE);
            dbLayout.setVisibility(View.INVISIBLE);
        }
        // The four top prices come from exactly one source: the second part if it is present,
        // otherwise the first.
        if (otherPartsAdapter != null) {
            jhPriceView.setText(MoneyFormatter.format(otherPartsAdapter.getPrice()));//"进货价"
            spPriceView.setText(MoneyFormatter.format(otherPartsAdapter.getPriceSp()));
            pfPriceView.setText(MoneyFormatter.format(otherPartsAdapter.getPricePf()));//批发价
            salePriceView.setText(MoneyFormatter.format(otherPartsAdapter.getPriceSale()));//销售参考价
        } else {
            jhPriceView.setText(MoneyFormatter.format(pc.getPrice()));//"进货价"
            spPriceView.setText(MoneyFormatter.format(pc.getAmountSp()));//索赔
            pfPriceView.setText(MoneyFormatter.format(pc.getAmountPf()));//批发价
            salePriceView.setText(MoneyFormatter.format(pc.getAmountLs()));//销售参考价
        }
        // pc is read here in both branches, so it must be non-null even when the second part
        // supplies the other prices.
        dbPriceView.setText(MoneyFormatter.format(pc.getAmountDb()));//打包价
        dsPriceView.setText(MoneyFormatter.format(pc.getAmountDs()));//代损价
    }

    @Override
    public void onClick(View view) {

    }
}
