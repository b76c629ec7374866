/*
 * Screen for adding a parts category. The user types a name and taps confirm, and submitClassify
 * checks the name and sends a request with code 2005. When onRequestResult receives that code, the
 * activity shows a success toast, returns RESULT_OK to its caller and closes.
 */
package com.taldetor.carej.ui.warehouse;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.ui.dialog.ItemTypeDialog;
import com.taldetor.carej.widget.dialog.Effectstype;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PartsClassifyAddActivity extends AppBaseActivity {
    @Bind(R.id.tv_father)
    TextView tv_father;

    @Bind(R.id.cet_type_name)
    TextView cet_type_name;

    private void submitClassify(){
        // The text is read as is, so a name made only of spaces passes the emptiness check.
        String typeName =cet_type_name.getText().toString();
        // An empty name stops here with a toast, and no request is sent.
        if(TextUtils.isEmpty(typeName)){
            $toast("请输入分类名称");
            return;
        }

        // The request parameters are the typed name, pid fixed at 0 and an empty remark.
        Map<String, Object> params = new HashMap<>();
        params.put("name", typeName);
        params.put("pid", 0);
        params.put("remark", "");
        request(params, true, 2005);
    }

    @Override
    public void onRequestResult(BaseBean data, int requestCode) {
        // Base handling runs first for every result, and request codes other than 2005 do nothing
        // further here.
        super.onRequestResult(data, requestCode);
        switch (requestCode){
            case 2005:
                $toast("新增成功！");
                // The result is set before finish so that the calling activity receives it.
                setResult(Activity.RESULT_OK);
                finish();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setTitle("新增分类");
    }

    @Override
    @OnClick({R.id.btn_confirm})
    public void onClick(View v) {
        if(v.getId()==R.id.btn_confirm){
            submitClassify();
        }else if(v.getId()==R.id.rl_chose_father){
            final List<String> items =new ArrayList<>();
            items.add("上级菜单1");
            items.add("上级菜单2");
            items.add("上级菜单3");
            items.add("上级菜单4");
            items.add("上级菜单5");
            ItemTypeDialog itemTypeDialog=new ItemTypeDialog(this,items,new ItemTypeDialog.OnTypeSelectedListener() {
                @Override
                public void onSelected(int position) {
                    tv_father.setText(items.get(position));
                }
            });
            itemTypeDialog.show(Effectstype.SlideBottom,1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_parts_classify_add;
    }

}
