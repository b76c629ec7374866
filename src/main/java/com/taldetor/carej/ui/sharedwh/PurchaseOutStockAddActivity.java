/*
 * Builds the screen for entering a purchase-return document. initView sets the title and fills
 * rvList through a CarPartsAdapter over a list of five default-constructed CarParts. One onClick
 * handler serves every clickable view: each selector builds a fixed option list, opens an
 * ItemTypeDialog sliding from the bottom and writes the chosen option back into its own TextView.
 * The confirm button shows a toast and closes the screen, and the parts row opens
 * TechnicianChosePartsActivity. The bound fields must already be set when initView dereferences
 * rvList and when a dialog callback writes to a TextView.
 */
package com.taldetor.carej.ui.sharedwh;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.ui.sharedwh.adapter.CarPartsAdapter;
import com.taldetor.carej.ui.technician.TechnicianChosePartsActivity;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOutStockAddActivity extends AppBaseActivity {

    /**
     * These fields are package-private rather than private so that the view binder in the same
     * package can assign them; each is null until binding and again after unbind.
     */
    @Bind(R.id.tv_chose_supplier)
    TextView   tv_chose_supplier;
    @Bind(R.id.tv_chose_buyer)
    TextView   tv_chose_buyer;
    @Bind(R.id.tv_chose_return_type)
    TextView   tv_chose_return_type;
    @Bind(R.id.tv_chose_bill_type)
    TextView   tv_chose_bill_type;
    @Bind(R.id.tv_chose_settlement_type)
    TextView   tv_chose_settlement_type;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Filled in initView with five entries and handed to the adapter as the list it displays.
     */
    private List<CarParts> parts;

    private CarPartsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_out_stock_add;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("新增采购退货单");

        // The list is created before the adapter is constructed, because the adapter takes it as a
        // constructor argument.
        parts = new ArrayList<>();
        parts.add(new CarParts());
        parts.add(new CarParts());
        parts.add(new CarParts());
        parts.add(new CarParts());
        parts.add(new CarParts());
        // setHasFixedSize tells the RecyclerView that changes to its items will not change its own
        // size, so it can skip a full relayout on updates. Turning off nested scrolling leaves
        // scrolling to an enclosing scrolling parent.
        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);


        // Without a layout manager the RecyclerView lays out no rows, so this has to be set
        // alongside the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        adapter = new CarPartsAdapter(this, parts);
        rvList.setAdapter(adapter);
    }

    @Override
    @OnClick({R.id.tv_chose_supplier, R.id.tv_chose_buyer, R.id.tv_chose_return_type, R.id.tv_chose_bill_type, R.id.tv_chose_settlement_type, R.id.btn_confirm, R.id.rl_chose_parts})
    public void onClick(View view) {
        // Each case builds its options fresh on every click. Nothing about an earlier choice is
        // passed to the dialog; only the TextView text keeps it.
        switch (view.getId()) {
            case R.id.tv_chose_supplier:
                final List<String> strings = new ArrayList<>();
                // Produces six labels with the suffixes 0 through 5, for example the shared prefix
                // followed by -0 for the first one.
                for (int i = 0; i < 6; i++) {
                    strings.add("供应商-" + i);
                }

                // The list is final so that the anonymous listener can read it. onSelected
                // receives a position that indexes this same list, so picking the third row sets
                // the text to the entry at index 2.
                ItemTypeDialog itemTypeDialog = new ItemTypeDialog(this, strings, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_chose_supplier.setText(strings.get(position));
                    }
                });
                itemTypeDialog.show(Effectstype.SlideBottom, 1.0f);
                break;

            case R.id.tv_chose_buyer:
                final List<String> bs = new ArrayList<>();
                for (int i = 0; i < 6; i++) {
                    bs.add("采购员-" + i);
                }

                ItemTypeDialog itemTypeDialog1 = new ItemTypeDialog(this, bs, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_chose_buyer.setText(bs.get(position));
                    }
                });
                itemTypeDialog1.show(Effectstype.SlideBottom, 1.0f);
                break;

            case R.id.tv_chose_return_type:
                // Three return-type options. The chosen entry replaces the text of
                // tv_chose_return_type.
                final List<String> types1 = new ArrayList<>();
                types1.add("入库单退货");
                types1.add("库存退货");
                types1.add("退货取消");

                ItemTypeDialog itemTypeDialog2 = new ItemTypeDialog(this, types1, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_chose_return_type.setText(types1.get(position));
                    }
                });
                itemTypeDialog2.show(Effectstype.SlideBottom, 1.0f);
                break;

            case R.id.tv_chose_bill_type:
                // The same four bill-type options as on the search screen, in the same order.
                final List<String> types = new ArrayList<>();
                types.add("增值税发票");
                types.add("普通发票");
                types.add("收据和不开票");
                types.add("小规模纳税发票");

                ItemTypeDialog itemTypeDialog3 = new ItemTypeDialog(this, types, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_chose_bill_type.setText(types.get(position));
                    }
                });
                itemTypeDialog3.show(Effectstype.SlideBottom, 1.0f);
                break;

            case R.id.tv_chose_settlement_type:
                // Six settlement options. Position 5 selects the last one added.
                final List<String> types2 = new ArrayList<>();
                types2.add("挂账");
                types2.add("汇款");
                types2.add("网上支付");
                types2.add("微信");
                types2.add("现结");
                types2.add("支付宝");

                ItemTypeDialog itemTypeDialog4 = new ItemTypeDialog(this, types2, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_chose_settlement_type.setText(types2.get(position));
                    }
                });
                itemTypeDialog4.show(Effectstype.SlideBottom, 1.0f);
                break;

            // Shows a toast and finishes right away. No selector text or parts entry is read here.
            case R.id.btn_confirm:
                $toast("新增成功");
                finish();
                break;

            case R.id.rl_chose_parts:
                $startActivity(TechnicianChosePartsActivity.class);
                break;
        }
    }
}
