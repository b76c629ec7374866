/*
 * Handles both creating and editing a goods shelf. If the launching Intent carries a GoodsShelves
 * under "shelves", the screen prefills it and edits it; otherwise it creates a new one. The
 * warehouse is picked in WarehouseChoseListActivity under request code 2008 and kept in the
 * warehouse field. The create button checks the name and warehouse, then asks for confirmation in
 * a TipDialog, and saveShelves sends request 2031 for a create or 2036 for an edit.
 * onRequestSuccess matches those codes, sets RESULT_OK and finishes; after an edit it also returns
 * the shown shelf and warehouse names.
 */
package com.taldetor.carej.ui.warehouse;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.warehouse.entity.GoodsShelves;
import com.taldetor.carej.ui.warehouse.entity.Warehouse;
import com.taldetor.carej.widget.ClearableEditText;

import java.util.HashMap;
import java.util.Map;

public class GoodsShelvesAddActivity extends AppBaseActivity {

    @Bind(R.id.tv_warehouse_name)
    TextView tv_warehouse_name;
    @Bind(R.id.cet_name)
    ClearableEditText cet_name;//货架名称

    /**
     * Null until the picker returns a warehouse or edit mode seeds one; saving is refused while it
     * is null.
     */
    private Warehouse warehouse;
    /**
     * Shelf being edited; null means create mode, which decides the title, the dialog text and the
     * request code.
     */
    private GoodsShelves goodsShelves;

    @Override
    protected void initView() {
        super.initView();
        goodsShelves = (GoodsShelves) getIntent().getSerializableExtra("shelves");
        if (goodsShelves == null) {
            setTitleText("添加货架");
        } else {
            setTitleText("编辑货架");
            tv_warehouse_name.setText(goodsShelves.getWarehouseName());
            cet_name.setText(goodsShelves.getName());
            // Rebuilds a Warehouse from the shelf's stored id and name, so an edit that keeps the
            // warehouse passes the check and saves with the original warehouseId.
            warehouse=new Warehouse();
            warehouse.setName(goodsShelves.getWarehouseName());
            warehouse.setId(goodsShelves.getWarehouseId());

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0 is RESULT_CANCELED; returning here keeps the current choice when the picker is backed
        // out of, and the result extras are not read.
        if (resultCode == 0) {
            return;
        }
        switch (requestCode) {
            case 2008:
                Warehouse warehouse = (Warehouse) data.getSerializableExtra("warehouse");
                // A result without a "warehouse" extra leaves the earlier choice and label as they
                // were.
                if (warehouse != null) {
                    this.warehouse = warehouse;
                    tv_warehouse_name.setText(this.warehouse.getName());
                }
                break;
        }
    }

    @OnClick({R.id.rl_chose_warehouse,R.id.btn_create})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_chose_warehouse:
                Bundle bundle = new Bundle();
                bundle.putBoolean("hasAll", false);
                // The answer arrives in onActivityResult under 2008, which must match the case
                // there.
                $startActivityForResult(WarehouseChoseListActivity.class, bundle, 2008);
                break;
          case  R.id.btn_create:
              // Captured as final, so the confirm button saves the name as it was at this tap.
              final String name=cet_name.getText().toString();
              // Only an empty string is rejected; a name of just spaces passes.
              if(TextUtils.isEmpty(name)){
                  $toast("请输入货架名称！");
                  return;
              }
              if(warehouse==null){
                  $toast("请选择仓库！");
                  return;
              }
              final  TipDialog tipDialog=new TipDialog(this);
                if(goodsShelves==null){
                    tipDialog.setMessage("确定创建货架？");
                }else {
                    tipDialog.setMessage("确定编辑货架？");
                }

                // Only the confirm button saves; cancel just dismisses, so nothing is sent.
                tipDialog.addButton2("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        saveShelves(name);
                    }
                });
                tipDialog.addButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
                break;
        }
    }

    private void saveShelves(String name){
        Map<String,Object> map=new HashMap();
        map.put("name",name);
        // warehouse is non-null here because onClick checks it before the dialog can be shown.
        map.put("warehouseId",warehouse.getId());
        // In edit mode the map also gets the shelf id, e.g. name, warehouseId and id go out as
        // 2036, while a create sends only name and warehouseId as 2031.
        if(goodsShelves!=null){
           map.put("id",goodsShelves.getId());
            sendRequest(map,true,2036);
        }else {
            sendRequest(map,true,2031);
        }

    }


    @Override
    public void onRequestSuccess(BaseBean mBaseBean, int requestCode) {
        super.onRequestSuccess(mBaseBean, requestCode);
        if(requestCode==2031){
            $toast("创建成功");
            setResult(RESULT_OK);
            finish();
        }else if(requestCode==2036){
            $toast("编辑成功");
            Intent intent=new Intent();
            // The names are read from the on-screen views when the success arrives.
            intent.putExtra("shelvesName",cet_name.getText().toString());
            intent.putExtra("warehouseName",tv_warehouse_name.getText().toString());
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_shelves_add;
    }


}
