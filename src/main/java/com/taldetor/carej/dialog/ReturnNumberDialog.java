/*
 * Asks for a return quantity for one parts record and reports it as a double. The title shows the
 * received count and a previous nonzero return count is prefilled. Confirm rejects empty,
 * non-numeric or too-large input before calling the listener and closing.
 */
package com.taldetor.carej.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fenmevia.qcodelib.utils.ToastUtil;
import com.taldetor.carej.R;
import com.taldetor.carej.entity.CarParts;
import com.taldetor.carej.widget.dialog.BaseDialog;

public class ReturnNumberDialog extends BaseDialog implements View.OnClickListener {
	private Context context;
	private CarParts parts;
	private OnNumberSelectListener listener;

	public ReturnNumberDialog(Context context, CarParts parts, OnNumberSelectListener listener) {
		super(context, R.style.base_dialog);
		this.context = context;
		this.parts = parts;
		this.listener = listener;
		initViews();
	}

	private void initViews() {
		Button btnCancel = (Button) findViewById(R.id.btn_cancel);
		Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
		EditText numberEdit = (EditText) findViewById(R.id.cet_number);
		TextView title = (TextView) findViewById(R.id.tv_title);
		title.setText("修改数量(已领" + parts.getNumReal() + ")");
		// A zero return count leaves the field empty; otherwise the cursor goes to the end of the
		// prefilled text.
		if (parts.getBackNum() != 0) {
			numberEdit.setText(parts.getBackNum() + "");
			numberEdit.setSelection((parts.getBackNum() + "").length());
		}

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Each failed check shows a toast and returns, leaving the dialog open.
				if (TextUtils.isEmpty(numberEdit.getText())) {
					ToastUtil.showToast(context, "请输入数量");
					return;
				}

				// Non-numeric text such as "." passes the empty check and is refused here.
				double value;
				try {
					value = Double.parseDouble(numberEdit.getText().toString());
				} catch (NumberFormatException e) {
					ToastUtil.showToast(context, "请输入数量");
					return;
				}

				//退料时退料数量不能大于已领数量
				if (value > parts.getNumReal()-parts.getNumReturn()-parts.getNum()) {
					ToastUtil.showToast(context, "退料数量不能大于已领数量");
					return;
				}

				// The dialog closes after a valid entry even when no listener is set.
				if (listener != null) {
					listener.onNumberSelected(value);
				}
				dismiss();
			}
		});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_edit_return_number;
	}

	@Override
	public void onClick(View view) {

	}

	public interface OnNumberSelectListener {
		void onNumberSelected(double number);
	}
}
