/*
 * Lets the user add, edit and delete the other contacts of one customer; the customer id and the
 * current contact list arrive as the "customId" and "contacts" extras. Add and edit open a
 * ContactDialog whose submission goes to saveContact. Delete first asks for confirmation in a
 * TipDialog, then calls deleteContact. Both store the pending change in currentContact and send a
 * request: 22 to add, 25 to edit, 23 to delete. onSuccess applies currentContact to the contacts
 * list the adapter shares, and finish hands the whole list back.
 */
package com.taldetor.carej.ui.adviser;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.taldetor.carej.R;
import com.taldetor.carej.dialog.ContactDialog;
import com.taldetor.carej.dialog.TipDialog;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CustomContact;
import com.taldetor.carej.ui.adviser.adapter.CustomContactAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 管理客户的其他联系人
 */
public class CustomOtherContactsActivity extends AppBaseActivity {

    @Bind(R.id.rv_list)     RecyclerView rvList;

    /**
     * Sent only as "userId" when adding a contact.
     */
    private String customId;
    private ArrayList<CustomContact> contacts;
    private CustomContactAdapter adapter;
    private ContactDialog contactDialog;
    /**
     * Holds the change from the most recent request. onSuccess reads it, which assumes each reply
     * belongs to the latest request.
     */
    private CustomContact currentContact; //当前操作的联系人

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_other_contacts;
    }

    /**
     * Every way of closing the screen passes through here, so the caller always gets the current
     * list with RESULT_OK, even when nothing changed.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("contacts", contacts);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void initView() {
        super.initView();
        setPageTitle("其他联系人");
        customId = getIntent().getStringExtra("customId");
        // The extra may be missing. An empty list keeps the adapter and the add path working.
        contacts = (ArrayList<CustomContact>) getIntent().getSerializableExtra("contacts");
        if(contacts == null){
            contacts = new ArrayList<>();
        }

        rvList.setHasFixedSize(true);
        rvList.setNestedScrollingEnabled(false);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        rvList.setLayoutManager(manager);
        adapter = new CustomContactAdapter(this, contacts);
        rvList.setAdapter(adapter);
        adapter.setContactListener(new CustomContactAdapter.CustomContactListener() {

            @Override
            public void onDelete(int position) { //联系人删除
                TipDialog tipDialog = new TipDialog(CustomOtherContactsActivity.this);
                tipDialog.setMessage("确定删除？");
                tipDialog.addButton2("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                        // The id is read when the user confirms, at the position captured when the
                        // dialog opened.
                        deleteContact(contacts.get(position).getId());
                    }
                });
                tipDialog.addButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                tipDialog.show();
            }

            @Override
            public void onEdit(int position) { //联系人编辑
                // Kept in a field so onSuccess can close the dialog once the server accepts the
                // save.
                contactDialog = new ContactDialog(CustomOtherContactsActivity.this, new ContactDialog.OnContactSubmitListener() {

                    @Override
                    public void onContactSubmitted(String id, String name, String phone, int sex) {
                        saveContact(id, name, phone, sex);
                    }
                });
                // saveContact treats a non-empty submitted id as an edit, so this path relies on
                // the dialog returning the filled contact's id.
                contactDialog.fillContact(contacts.get(position));
                contactDialog.show();
            }
        });
    }

    @OnClick({R.id.iv_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add: //添加联系人
                // Nothing is pre-filled here, so an empty id reaches saveContact and it sends an
                // add.
                contactDialog = new ContactDialog(this, new ContactDialog.OnContactSubmitListener() {

                    @Override
                    public void onContactSubmitted(String id, String name, String phone, int sex) {
                        saveContact(id, name, phone, sex);
                    }
                });
                contactDialog.show();
                break;
        }
    }

    //删除联系人
    private void deleteContact(String id) {
        // A delete only needs the id, which onSuccess uses to find the row to remove.
        currentContact = new CustomContact();
        currentContact.setId(id);
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        sendRequest(params, true, 23);
    }

    //保存联系人信息
    private void saveContact(String id, String name, String phone, int sex) {
        currentContact = new CustomContact();
        currentContact.setId(id);
        currentContact.setName(name);
        currentContact.setPhone(phone);
        currentContact.setSex(sex);
        Map<String, Object> params = new HashMap<>();
        params.put("name", name);
        params.put("phone", phone);
        params.put("sex", sex);
        // TextUtils.isEmpty is true for both null and "". For example, id "" sends request 22 with
        // userId, while id "7" sends request 25 with id "7".
        if(TextUtils.isEmpty(id)){ //新增
            params.put("userId", customId);
            sendRequest(params, true, 22);
        }else{                     //编辑
            params.put("id", id);
            sendRequest(params, true, 25);
        }
    }

    @Override
    public void onSuccess(BaseBean bean, int requestCode) {
        super.onSuccess(bean, requestCode);
        if(requestCode == 22){
            $toast("增加成功！");
            // The added contact takes the id the server issued, so it can be edited and deleted.
            currentContact.setId(JSON.parseObject(bean.getData()).getString("id"));
            contacts.add(currentContact);
            adapter.notifyDataSetChanged();
            if(contactDialog != null){
                contactDialog.dismiss();
            }
        }else if(requestCode == 25){
            $toast("编辑成功！");
            for (CustomContact contact : contacts) {
                // Rows are matched by id. Only the first match is updated.
                if(contact.getId().equals(currentContact.getId())){
                    contact.setName(currentContact.getName());
                    contact.setPhone(currentContact.getPhone());
                    contact.setSex(currentContact.getSex());
                    break;
                }
            }
            adapter.notifyDataSetChanged();
            if(contactDialog != null){
                contactDialog.dismiss();
            }
        }else if(requestCode == 23){
            $toast("删除成功！");
            for (CustomContact contact : contacts) {
                if(contact.getId().equals(currentContact.getId())){
                    // The loop breaks right after remove, so iteration never continues over the
                    // changed list, which would throw ConcurrentModificationException.
                    contacts.remove(contact);
                    break;
                }
            }
            adapter.notifyDataSetChanged();
        }

    }
}
