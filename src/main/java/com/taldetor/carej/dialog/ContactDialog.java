/*
 * Collects a contact's name, phone and a two-state sex flag in a dialog and hands them to a
 * callback. The constructor finds the views once, fillContact can then preload an existing
 * contact, and the confirm button checks the fields before passing them on with the stored id.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Switch;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.CustomContact;
import com.taldetor.carej.widget.ClearableEditText;
import com.taldetor.carej.widget.dialog.BaseDialog;

public class ContactDialog extends BaseDialog implements View.OnClickListener {
	/**
	 * Stays empty for a new contact; fillContact replaces it, and the confirm handler passes it
	 * back unchanged.
	 */
	private String contactId = "";
	private ClearableEditText nameEdit;
	private ClearableEditText phoneEdit;
	private Switch sexSwitch;

	private Context context;
	private OnContactSubmitListener listener;

	public ContactDialog(Context context, OnContactSubmitListener listener) {
		super(context, R.style.base_dialog);
		this.context = context;
		this.listener = listener;
		// Runs in the constructor so the view fields exist before fillContact writes to them.
		initViews();
	}

	private void initViews() {
		Button btnCancel = (Button) findViewById(R.id.btn_cancel);
		Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
		sexSwitch = (Switch) findViewById(R.id.sw_sex);
		nameEdit = (ClearableEditText) findViewById(R.id.cet_name);
		phoneEdit = (ClearableEditText) findViewById(R.id.cet_mobile);
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener the tap does nothing at all, not even the empty-field checks.
				if (listener != null) {
					String name = nameEdit.getText().toString();
					String phone = phoneEdit.getText().toString();
					// A checked switch maps to 0 and an unchecked one to 1, the same mapping
					// fillContact reverses when it preloads a contact.
					int sex = sexSwitch.isChecked() ? 0 : 1;

					// Name is checked before phone, so only the first empty field is reported.
					if (TextUtils.isEmpty(name)) {
						ToastUtil.showToast(context, "请输入姓名");
						return;
					}

					if (TextUtils.isEmpty(phone)) {
						ToastUtil.showToast(context, "请输入电话");
						return;
					}

					listener.onContactSubmitted(contactId, name, phone, sex);
				}
			}
		});
	}

	public void fillContact(CustomContact contact) {
		this.contactId = contact.getId();
		nameEdit.setText(contact.getName());
		phoneEdit.setText(contact.getPhone());
		sexSwitch.setChecked(contact.getSex() == 0);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_custom_add_contact;
	}

	@Override
	public void onClick(View view) {
	}

	public interface OnContactSubmitListener {
		void onContactSubmitted(String id, String name, String phone, int sex);
	}
}
