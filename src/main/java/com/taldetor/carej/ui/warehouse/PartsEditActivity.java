/*
 * Screen that creates a new spare part or edits an existing one, chosen by whether a serialized
 * "carParts" extra is present. initView fills the form and the cached price and stock fields from
 * that part; otherwise the defaults stay in place. The category, extra details and photos come
 * back from child screens through onActivityResult under request codes 1013, 1010 and 9100, and
 * the secondary prices are edited in a dialog. Saving validates the form and sends request 2054
 * (edit) or 2008 (new). When that succeeds, a 2011 request saves the picker's photos under the
 * part's id, and success of 2011 closes the screen with RESULT_OK.
 */
package com.taldetor.carej.ui.warehouse;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.yzs.imageshowpickerview.ImageShowPickerView;
import com.yzs.imageshowpickerview.ImageShowPickerListener;
import com.taldetor.carej.MyApp;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.dialog.OtherPriceEditDialog;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.entity.PhotoBean;
import com.taldetor.carej.imageshowpick.ImageBean;
import com.taldetor.carej.imageshowpick.Loader;
import com.taldetor.carej.ui.technician.PartsPhotoActivity;
import com.taldetor.carej.ui.warehouse.entity.PartsClassify;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.DecimalInputFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

public class PartsEditActivity extends AppBaseActivity {

    @Bind(R.id.it_picker_view)
    ImageShowPickerView pickerView;
    @Bind(R.id.tv_classify)
    TextView tv_classify;

    @Bind(R.id.cet_map_number)
    ClearableEditText cet_map_number;
    @Bind(R.id.cet_name)
    ClearableEditText cet_name;
    @Bind(R.id.cet_remark)
    ClearableEditText cet_remark;
    @Bind(R.id.cet_price)
    ClearableEditText cet_price;
    @Bind(R.id.cet_number)
    ClearableEditText cet_number;

    /**
     * Stays null until a category is picked or loaded from an existing part, and saveParts refuses
     * to send while it is null.
     */
    private PartsClassify classify;
    private CarParts carParts;
    /**
     * The six prices are kept as strings and start at "0". The other-price dialog reads and
     * replaces all six, while the visible price field shows only the amountLs value.
     */
    private String amountPf = "0";
    private String amountCk = "0";
    private String amountLs = "0";
    private String amountDs = "0";
    private String amountDb = "0";
    private String amountSp = "0";
    private String model;//适用车型
    private String goodsBrand;//备件品牌
    private String placeOrigin;//商品产地
    private String unit;//单位
    /**
     * These default to 0 for a new part, unlike stockWarn, which starts at 1. They are only
     * changed by the more-info screen or by loading an existing part.
     */
    private int stockUp;//库存上限
    private int stockDown;//库存下限
    private int stockUnit;//库存单位值
    private int stockWarn = 1;//库存预警

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_edit;
    }

    @Override
    protected void initView() {
        super.initView();
        // A null result means add mode. Every later carParts != null check, through to the choice
        // of request code on save, relies on this single read.
        carParts = (CarParts) getIntent().getSerializableExtra("carParts");
        if (carParts != null)
            setTitleText("编辑配件");
        else
            setTitleText("新增配件");
        // Each stored PhotoBean is turned into an ImageBean with the same path, resource id and
        // name. With no part or no photos, an empty list is set instead, so getDataList later has
        // a list to walk.
        if (carParts != null && carParts.getPics() != null&&carParts.getPics().size()>0) {
            List<ImageBean> iparts=new ArrayList<>();
            for (PhotoBean bean : carParts.getPics()){
                ImageBean iparts1=new ImageBean(bean.getPath());
                iparts1.setResourceId(bean.getResourceId());
                iparts1.setName(bean.getName());
                iparts.add(iparts1);
            }
            pickerView.setNewData(iparts);
        } else {
            pickerView.setNewData(new ArrayList<>());
        }
        // The loader, animation flag and listener are all set before show() is called.
        pickerView.setImageLoaderInterface(new Loader());
        pickerView.setShowAnim(true);
        pickerView.setPickerListener(new ImageShowPickerListener() {
            @Override
            public void addOnClickListener(int type) {
                // Camera and storage access are all needed before the photo screen opens. If any
                // is missing, this tap only asks for them; a later tap, once all are granted,
                // takes the else branch.
                String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                if (!EasyPermissions.hasPermissions(PartsEditActivity.this, perms)) {
                    EasyPermissions.requestPermissions(PartsEditActivity.this, "需要访问相机权限", 10022, perms);
                } else {
                    Bundle bundle = new Bundle();
                    // The photo screen gets the pictures that the picker shows now.
                    ArrayList<PhotoBean> shown = new ArrayList<>();
                    // The current images are copied back field by field. Their paths may already
                    // carry the image base URL added when photos returned under 9100.
                    List<ImageBean> images = pickerView.getDataList();
                    for (ImageBean image : images) {
                        PhotoBean photo = new PhotoBean();
                        photo.setPath(image.getPath());
                        photo.setResourceId(image.getResourceId());
                        photo.setName(image.getName());
                        shown.add(photo);
                    }
                    bundle.putSerializable("photos", shown);
                    // Request code 9100 is matched in onActivityResult, which replaces the
                    // picker's contents with the list sent back.
                    $startActivityForResult(PartsPhotoActivity.class, bundle, 9100);
                }
            }

            @Override
            public void delOnClickListener(int postion, int type) {
            }

            @Override
            public void picOnClickListener(List<com.yzs.imageshowpickerview.ImageShowPickerBean> path, int postion,int type) {

            }
        });
        pickerView.show();

        // Only the sale price field gets the decimal filter; the other text fields accept free
        // text.
        InputFilter[] dmfl = new InputFilter[]{new DecimalInputFilter()};
        cet_price.setFilters(dmfl);
        if (carParts != null) {
            cet_map_number.setText(carParts.getBarCode());
            cet_name.setText(carParts.getName());
            cet_remark.setText(carParts.getRemark());
            // The field shows the formatted retail price, while amountLs below keeps
            // String.valueOf of the raw value.
            cet_price.setText(MoneyFormatter.format(carParts.getAmountLs()));
            // The category is rebuilt from the part's own category id and name, so an edit can be
            // saved without picking the category again.
            classify = new PartsClassify();
            classify.setId(carParts.getGoodsCategoryId());
            classify.setName(carParts.getCategoryName());
            tv_classify.setText(carParts.getCategoryName());
            amountPf = String.valueOf(carParts.getAmountPf());
            amountCk = String.valueOf(carParts.getAmountCk());
            amountLs = String.valueOf(carParts.getAmountLs());
            amountDs = String.valueOf(carParts.getAmountDs());
            amountDb = String.valueOf(carParts.getAmountDb());
            amountSp = String.valueOf(carParts.getAmountSp());
            model = carParts.getModel();
            goodsBrand = carParts.getGoodsBrand();
            placeOrigin = carParts.getPlaceOrigin();
            unit = carParts.getUnit();
            stockUp = carParts.getStockUp();
            stockDown = carParts.getStockDown();
            stockUnit = carParts.getStockUnit();
            stockWarn = carParts.getStockWarn();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A resultCode of 0 is a cancelled result, so the method returns before reading extras
        // from an intent that may be null.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case 1013:
                classify = (PartsClassify) intent.getSerializableExtra("classify");
                tv_classify.setText(classify.getName());
                break;
            case 1010:
                model = intent.getStringExtra("model");
                goodsBrand = intent.getStringExtra("goodsBrand");
                placeOrigin = intent.getStringExtra("placeOrigin");
                unit = intent.getStringExtra("unit");
                // Any extra the more-info screen leaves out falls back to 0. That includes
                // stockWarn, which therefore becomes 0 rather than its initial 1.
                stockUp = intent.getIntExtra("stockUp", 0);
                stockDown = intent.getIntExtra("stockDown", 0);
                stockUnit = intent.getIntExtra("stockUnit", 0);
                stockWarn = intent.getIntExtra("stockWarn", 0);

                break;
            case 9100:
                ArrayList<PhotoBean> pics = (ArrayList<PhotoBean>) intent.getSerializableExtra("photos");
                List<ImageBean> iparts=new ArrayList<>();
                for (PhotoBean bean : pics){
                    if(!bean.getPath().startsWith("http")&&!bean.getPath().startsWith("https")){
                        ImageBean iparts1=new ImageBean(MyApp.getInstance().getImageBaseUrl()+bean.getPath());
                        iparts1.setResourceId(bean.getResourceId());
                        iparts1.setName(bean.getName());
                        iparts.add(iparts1);
                    }else {
                        ImageBean iparts1=new ImageBean(bean.getPath());
                        iparts1.setResourceId(bean.getResourceId());
                        iparts1.setName(bean.getName());
                        iparts.add(iparts1);
                    }
                }
                // Setting new data and then calling show() redraws the picker with the returned
                // list.
                pickerView.setNewData(iparts);
                pickerView.show();
                break;
        }

    }

    @Override
    @OnClick({R.id.tv_other_price, R.id.btn_more, R.id.rl_classify, R.id.btn_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_used_cartype:
                $startActivity(PartsChoseCarBrandActivity.class);
                break;
            case R.id.tv_other_price:
                // When the dialog confirms, all six prices are replaced from its map and the sale
                // price field is set to the new amountLs. This overwrites anything typed into that
                // field earlier.
                OtherPriceEditDialog priceDialog = new OtherPriceEditDialog(this, prices -> {
                    amountPf = prices.get("amountPf");
                    amountCk = prices.get("amountCk");
                    amountLs = prices.get("amountLs");
                    amountDs = prices.get("amountDs");
                    amountDb = prices.get("amountDb");
                    amountSp = prices.get("amountSp");
                    cet_price.setText(amountLs);
                });
                // The dialog is prefilled with the current values, so closing it unchanged keeps
                // the same prices.
                Map<String, String> map = new HashMap<>();
                map.put("amountPf", amountPf);
                map.put("amountCk", amountCk);
                map.put("amountLs", amountLs);
                map.put("amountDs", amountDs);
                map.put("amountDb", amountDb);
                map.put("amountSp", amountSp);
                priceDialog.setPrices(map);
                priceDialog.show();
                break;
            case R.id.rl_classify:
                $startActivityForResult(PartsChoseClassifyActivity.class, 1013);
                break;
            case R.id.btn_more:
                // The current detail values travel to the more-info screen, which returns them
                // under 1010 to be read back in onActivityResult.
                Bundle bundle = new Bundle();
                bundle.putString("model", model);
                bundle.putString("goodsBrand", goodsBrand);
                bundle.putString("placeOrigin", placeOrigin);
                bundle.putString("unit", unit);
                bundle.putInt("stockUp", stockUp);
                bundle.putInt("stockDown", stockDown);
                bundle.putInt("stockUnit", stockUnit);
                bundle.putInt("stockWarn", stockWarn);
                $startActivityForResult(PartsMoreInfoActivity.class, bundle, 1010);
                break;
            case R.id.btn_save:
                saveParts();
                break;
        }
    }

    private void saveParts() {
        String number = cet_map_number.getText().toString();
        String name = cet_name.getText().toString();
        String remark = cet_remark.getText().toString();
        // The sale price sent on save is read from the text field, not from amountLs. Typing in
        // the field therefore wins over the value the dialog last set.
        String price = cet_price.getText().toString();
        cet_number.getText().toString();
        // The checks run in order, and only the first one that fails shows its toast before
        // returning.
        if (TextUtils.isEmpty(number)) {
            $toast("请输入图号");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            $toast("请输入名称");
            return;
        }
        // A purchase price that is empty or parses to zero, such as "0" or "0.00", blocks saving.
        // Because the default is "0", a new part cannot be saved until the other-price dialog sets
        // this value.
        if (TextUtils.isEmpty(amountCk) || Double.parseDouble(amountCk) == 0) {
            $toast("请输入进货价格");
            return;
        }
        if (TextUtils.isEmpty(price)) {
            $toast("请输入销售价格");
            return;
        }
        if (classify == null) {
            $toast("请选择分类");
            return;
        }

        // Details never set stay null in the payload. applyModels is always sent as an empty
        // string.
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("barCode", number);
        if (classify != null)
            map.put("goodsCategoryId", classify.getId());
        map.put("goodsBrand", goodsBrand);
        map.put("model", model);
        map.put("unit", unit);
        map.put("placeOrigin", placeOrigin);
        map.put("applyModels", "");
        map.put("amountLs", price);
        map.put("amountPf", amountPf);
        map.put("amountCk", amountCk);
        map.put("amountSp", amountSp);
        map.put("amountDs", amountDs);
        map.put("amountDb", amountDb);

        map.put("stockUp", stockUp);
        map.put("stockDown", stockDown);
        map.put("stockUnit", stockUnit);
        map.put("stockWarn", stockWarn);

        map.put("remark", remark);

        // Only an edit sends the existing id, and it uses code 2054; a new part uses 2008. Both
        // codes continue into the same photo step in onRequestSuccess.
        if (carParts != null) {
            map.put("id", carParts.getId());
            sendRequest(map, true, 2054);
        } else {
            sendRequest(map, true, 2008);
        }
    }

    @Override
    public void onRequestSuccess(BaseBean baseBean, int requestCode) {
        super.onRequestSuccess(baseBean, requestCode);
        switch (requestCode) {
            case 2008:
            case 2054:
                String goodsId;
                // For a new part the id is read from the "id" key of the response data JSON, while
                // an edit reuses the id it already has.
                if (carParts == null) {
                    goodsId = JSON.parseObject(baseBean.getData()).getString("id");
                } else {
                    goodsId = String.valueOf(carParts.getId());
                }
                // An empty id stops the flow with a failure toast, so no photo request is sent and
                // the screen stays open.
                if (!TextUtils.isEmpty(goodsId)) {
                   List<ImageBean> iparts= pickerView.getDataList();
                    Map<String, Object> map = new HashMap<>();
                    List<Map<String, Object>> mapList=new ArrayList<>();
                    // Each picture is sent only as its resource id and name; its path is not
                    // included.
                    for (ImageBean bean : iparts){
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("id",bean.getResourceId() );
                        map1.put("name",bean.getName() );
                        mapList.add(map1);
                    }
                    map.put("pics", mapList);
                    map.put("id", goodsId);
                    sendRequest(map, true, 2011);
                } else {
                    $toast("新增失败");
                }
                break;
            // The screen finishes with RESULT_OK only after the photo request succeeds, not after
            // the part request alone.
            case 2011:
                $toast("新增/编辑成功");
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

}
