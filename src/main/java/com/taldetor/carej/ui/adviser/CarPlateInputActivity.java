/*
 * Lets the user type a plate number by hand and passes it to the next screen. There are two
 * inputs: a cell grid fed by a custom on-screen keyboard, and a free-text field.
 * setupInputListeners, run from initView, routes keyboard key events into the grid and swaps the
 * keyboard layout as the grid fills. onClick toggles which input is visible and, on confirm, reads
 * from whichever one is showing. The back key hides the keyboard first and only then falls through
 * to normal back handling.
 */
package com.taldetor.carej.ui.adviser;

import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.jungly.gridpasswordview.GridPasswordView;
import com.kw.lib.ui.keyboardview.XKeyboardView;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.widget.ClearableEditText;

/*
 * 手工录入车牌界面
 */
public class CarPlateInputActivity extends AppBaseActivity {

    @Bind(R.id.gpvPlateNumber)
    GridPasswordView gpvPlateNumber;
    @Bind(R.id.cet_plate_number)
    ClearableEditText cet_plate_number;
    @Bind(R.id.tv_change)
    TextView tv_change;
    @Bind(R.id.view_keyboard)
    XKeyboardView viewKeyboard;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_plate_input;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("手工录入车牌");
        setupInputListeners();
    }
    /**
     * Wires the custom keyboard to the plate grid.
     */
    private void setupInputListeners() {
        viewKeyboard = findViewById(R.id.view_keyboard);
        // Insert keys append their text to the grid and delete keys call the grid's delete, so the
        // grid alone holds the typed plate.
        viewKeyboard.setIOnKeyboardListener(new XKeyboardView.IOnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String str) {
                gpvPlateNumber.appendPassword(str);
            }

            @Override
            public void onDeleteKeyEvent() {
                gpvPlateNumber.deletePassword();
            }
        });
        //设置输入框
        gpvPlateNumber.startInput();
        //设置输入监听
        gpvPlateNumber.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {

            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public boolean onNextCharacter(int length) {
                if (length == 0) {
                    viewKeyboard.setKeyboard(new Keyboard(CarPlateInputActivity.this, R.xml.provice));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;
                } else if (length >= 1 && length < 2) {
                    viewKeyboard.setKeyboard(new Keyboard(CarPlateInputActivity.this, R.xml.plate_second));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;

                } else if (length >= 2 && length < 6) {
                    viewKeyboard.setKeyboard(new Keyboard(CarPlateInputActivity.this, R.xml.qwerty_without_chinese));
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;

                } else if (length >= 6 && length < 7) {
                    // Only this prefix brings up the layout with Chinese keys for the last cell;
                    // any other plate keeps the layout without Chinese keys.
                    if (gpvPlateNumber.getPassWord().startsWith("粤Z")) {
                        viewKeyboard.setKeyboard(new Keyboard(CarPlateInputActivity.this, R.xml.qwerty));
                    } else {
                        viewKeyboard.setKeyboard(new Keyboard(CarPlateInputActivity.this, R.xml.qwerty_without_chinese));
                    }
                    viewKeyboard.setVisibility(View.VISIBLE);
                    return true;
                } else {
                    viewKeyboard.setVisibility(View.GONE);
                    return false;
                }
            }

            @Override
            public void onInputFinish(String psw) {

            }
        });
    }

    @Override
    @OnClick({R.id.btn_confirm, R.id.tv_change})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_change:
                // The text field's visibility is the only mode flag: GONE means grid mode. Each
                // branch flips both inputs and the hint text, so exactly one input is shown.
                if (cet_plate_number.getVisibility() == View.GONE) {
                    tv_change.setText("国内车牌？点击切换！");
                    cet_plate_number.setVisibility(View.VISIBLE);
                    gpvPlateNumber.setVisibility(View.GONE);
                } else {
                    tv_change.setText("其他车牌？点击切换！");
                    cet_plate_number.setVisibility(View.GONE);
                    gpvPlateNumber.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_confirm:
                String plateNumber = "";
                // Reads from whichever input the toggle left visible, so any text left in the
                // hidden input is ignored.
                if (cet_plate_number.getVisibility() == View.GONE) {
                    plateNumber = gpvPlateNumber.getPassWord();
                } else {
                    plateNumber = cet_plate_number.getText().toString();
                }
                // Empty input shows a prompt toast instead of navigating. Non-empty text is passed
                // on as-is under the "carNumber" key.
                if (!TextUtils.isEmpty(plateNumber)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("carNumber", plateNumber);
                    $startActivity(CarOwenInputActivity.class,bundle);
                } else {
                    $toast("请输入车牌号");
                }

                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back only closes the keyboard while it is on screen, consuming the event so the activity
        // stays open; otherwise default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && viewKeyboard.isShown()) {
            viewKeyboard.setVisibility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
