/*
 * Builds the screen for entering a new purchase order. initView fills a list with five blank
 * CarParts and shows them through CarPartsAdapter in a vertical RecyclerView. onClick, reached
 * through the binder's listeners, branches on the clicked view's id to open a picker dialog, start
 * the parts chooser or close the screen. The two date fields keep their last chosen value in
 * pressedDate and arriveDate, so reopening a date dialog starts from that value; the three list
 * pickers write the picked entry straight into their text view and keep no state.
 */
package com.taldetor.carej.ui.sharedwh;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevia.qcodelib.utils.TimeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.WheelDateDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.ui.sharedwh.adapter.CarPartsAdapter;
import com.taldetor.carej.ui.technician.TechnicianChosePartsActivity;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.List;

/**
 * 采购 - 采购单 - 新增采购单
 */
public class PurchaseOrderAddActivity extends AppBaseActivity {
    @Bind(R.id.tv_chose_supplier)
    TextView tv_chose_supplier;
    @Bind(R.id.tv_chose_pressed_date)
    TextView tv_chose_pressed_date;
    @Bind(R.id.tv_chose_arrive_date)
    TextView tv_chose_arrive_date;
    @Bind(R.id.tv_chose_buyer)
    TextView tv_chose_buyer;
    @Bind(R.id.tv_chose_buy_type)
    TextView tv_chose_buy_type;
    @Bind(R.id.rv_list)
    RecyclerView rvList;
    private CarPartsAdapter partsAdapter;
    private List<CarParts> partsList;
    /**
     * Last date picked for the pressed-date field; it stays null until a date is chosen, and the
     * dialog then opens on today instead.
     */
    private String pressedDate;
    private String arriveDate;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_purchase_order_add;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("新增采购单");

        // Five blank CarParts give the list five rows before any part has been chosen.
        partsList = new ArrayList<>();
        partsList.add(new CarParts());
        partsList.add(new CarParts());
        partsList.add(new CarParts());
        partsList.add(new CarParts());
        partsList.add(new CarParts());

        //汽车配件list
        rvList.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not take part in a parent's nested
        // scroll.
        rvList.setNestedScrollingEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        partsAdapter = new CarPartsAdapter(this, partsList);
        rvList.setAdapter(partsAdapter);

    }

    /**
     * Every id listed here has a matching case below; an id with no case would fall through the
     * switch and do nothing.
     */
    @OnClick({R.id.btn_confirm, R.id.tv_chose_supplier, R.id.tv_chose_pressed_date,
            R.id.tv_chose_arrive_date, R.id.tv_chose_buyer, R.id.tv_chose_buy_type,
            R.id.rl_chose_parts})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Confirm shows a success toast and closes the screen.
            case R.id.btn_confirm:
                $toast("新增成功");
                finish();
                break;
            case R.id.rl_chose_parts:
                $startActivity(TechnicianChosePartsActivity.class);
                break;
            case R.id.tv_chose_supplier:
                // The post-increment puts the index into the label before raising it, giving six
                // entries numbered 0 to 5.
                List<String> suppliers = new ArrayList<>();
                int i = 0;
                while (i < 6) {
                    suppliers.add("供应商-" + (i++));
                }
                // The dialog reports a position, which indexes back into the same suppliers list
                // to get the label that is shown.
                ItemTypeDialog suppliersDialog = new ItemTypeDialog(this, suppliers, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_chose_supplier.setText(suppliers.get(position));
                    }
                });
                suppliersDialog.show(Effectstype.SlideBottom, 1f);
                break;
            case R.id.tv_chose_pressed_date:
                // A stored date is reused only if it is 10 characters long and splits on '-' into
                // exactly three pieces, the shape of yyyy-MM-dd; an empty value, or one with a
                // one-digit month that is only 9 characters long, is replaced with today's date in
                // that format.
                if (TextUtils.isEmpty(pressedDate) || !pressedDate.contains("-") || pressedDate.split("-").length != 3 || pressedDate.length() != 10) {
                    pressedDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                }
                // The dialog opens on pressedDate, and its callback stores the new value before
                // showing it, so the next open begins from the latest pick.
                WheelDateDialog dateDialog = new WheelDateDialog(this, pressedDate, new WheelDateDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String startingDate) {
                        pressedDate = startingDate;
                        tv_chose_pressed_date.setText(pressedDate);
                    }
                });
                dateDialog.show();
                break;
            case R.id.tv_chose_arrive_date:
                // This is the same check as for the pressed date, but it is kept in its own field
                // so the two dates never overwrite each other.
                if (TextUtils.isEmpty(arriveDate) || !arriveDate.contains("-") || arriveDate.split("-").length != 3 || arriveDate.length() != 10) {
                    arriveDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd");
                }
                WheelDateDialog dateDialogs = new WheelDateDialog(this, arriveDate, new WheelDateDialog.OnDateSelectListener() {
                    @Override
                    public void onDateSelected(String startingDate) {
                        arriveDate = startingDate;
                        tv_chose_arrive_date.setText(arriveDate);
                    }
                });
                dateDialogs.show();
                break;
            case R.id.tv_chose_buyer:
                List<String> buyers = new ArrayList<>();
                int j = 0;
                while (j < 6) {
                    buyers.add("采购员-" + (j++));
                }
                ItemTypeDialog buyersDialog = new ItemTypeDialog(this, buyers, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_chose_buyer.setText(buyers.get(position));
                    }
                });
                buyersDialog.show(Effectstype.SlideBottom, 1f);
                break;
            case R.id.tv_chose_buy_type:
                List<String> buyTypes = new ArrayList<>();
                int k = 0;
                // Four buy types are built, labelled 0 to 3, against six suppliers and six buyers.
                while (k < 4) {
                    buyTypes.add("采购类型-" + (k++));
                }
                ItemTypeDialog buyTypeDialog = new ItemTypeDialog(this, buyTypes, new ItemTypeDialog.OnTypeSelectedListener() {
                    @Override
                    public void onSelected(int position) {
                        tv_chose_buy_type.setText(buyTypes.get(position));
                    }
                });
                buyTypeDialog.show(Effectstype.SlideBottom, 1f);
                break;
        }
    }

}
