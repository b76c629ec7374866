/*
 * Shows a three-level province, city and district picker in a Dialog and reports the chosen
 * indices to a listener when confirmed. showDialog inflates the layout and wires the two buttons.
 * It then fills the wheels through initWheels, starting from the first province and its first
 * city, and applies the caller's starting positions. onChanged keeps the lower wheels in step with
 * the higher ones and updates the three index fields, which the confirm button passes to the
 * listener.
 */
package com.taldetor.carej.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenmevia.qcodelib.utils.SizeUtils;
import com.taldetor.carej.R;
import com.taldetor.carej.ui.sharedwh.entity.Province;
import com.taldetor.carej.ui.sharedwh.entity.ProvinceCity;
import com.taldetor.carej.util.MoneyFormatter;
import com.taldetor.carej.wheel.ArrayWheelAdapter;
import com.taldetor.carej.wheel.OnWheelChangedListener;
import com.taldetor.carej.wheel.WheelLinkage;
import com.taldetor.carej.wheel.WheelView;

public class CityPickerDialog implements OnWheelChangedListener {
    private Dialog dialog;
    public Context context;
    private ProvinceCity cityData;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    /**
     * Called directly by the confirm handler after the dialog is dismissed, so it must be non-null
     * by the time confirm is pressed.
     */
    public OnCityChosenListener listener;

    public interface OnCityChosenListener {
        void onChosen(int provinceIndex, int cityIndex, int districtIndex);
    }

    /**
     * The current selection. These fields are written only in onChanged, start at 0, and are the
     * values the confirm button reports.
     */
    private int provinceIndex = 0;
    private int cityIndex = 0;
    private int districtIndex = 0;

    public CityPickerDialog(Context context, ProvinceCity cityData, OnCityChosenListener listener) {
        this.context = context;
        this.cityData = cityData;
        this.listener = listener;
    }

    /**
     * Looks up the three wheels and registers this object as each one's change listener. It then
     * fills them with every province name, the cities of province 0 and the districts of city 0 in
     * province 0. A province holds its cities in getList(), and each city, also a Province, holds
     * its districts the same way. There must be at least one province, and the first province must
     * have at least one city, because get(0) is called on both lists.
     */
    private void initWheels(View view) {
        provinceWheel = view.findViewById(R.id.province);
        provinceWheel.addChangingListener(this);
        cityWheel = view.findViewById(R.id.city);
        cityWheel.addChangingListener(this);
        districtWheel = view.findViewById(R.id.district);
        districtWheel.addChangingListener(this);
        // The linkage receives the three wheels and their first item arrays through setItems.
        WheelLinkage linkage = new WheelLinkage(provinceWheel, cityWheel, districtWheel);
        String[] provinces = new String[cityData.getList().size()];
        for (int i = 0; i < cityData.getList().size(); i++) {
            provinces[i] = cityData.getList().get(i).getCityname();
        }
        Province tempProvince = cityData.getList().get(0);
        String[] cities = new String[tempProvince.getList().size()];
        for (int i = 0; i < tempProvince.getList().size(); i++) {
            cities[i] = tempProvince.getList().get(i).getCityname();
        }
        Province tempCity = tempProvince.getList().get(0);
        String[] districts = new String[tempCity.getList().size()];
        for (int i = 0; i < tempCity.getList().size(); i++) {
            districts[i] = tempCity.getList().get(i).getCityname();
        }
        linkage.setItems(provinces, cities, districts);
    }

    /**
     * Moves each wheel to a position. It runs after initWheels, so every wheel already has items.
     */
    private void setCurrentItems(int currentProvince, int currentCity, int currentDistrict) {
        provinceWheel.setCurrentItem(currentProvince);
        cityWheel.setCurrentItem(currentCity);
        districtWheel.setCurrentItem(currentDistrict);
    }

    /**
     * p, c and d are the starting positions of the province, city and district wheels. Each call
     * builds a new view and a new Dialog.
     */
    public void showDialog(String title, int p, int c, int d) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_wheel_chose_city, null);
        // -2 is WRAP_CONTENT for both width and height.
        view.setLayoutParams(new LinearLayout.LayoutParams(-2, -2));
        view.findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then reports the three tracked indices rather than reading the
                // wheels.
                dialog.dismiss();
                listener.onChosen(provinceIndex, cityIndex, districtIndex);
            }
        });
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.dialog_title)).setText(title);
        // The wheels must be filled before setCurrentItems moves them.
        initWheels(view);
        setCurrentItems(p, c, d);
        if (dialog != null) {
            dialog = null;
        }
        dialog = new Dialog(context, R.style.base_dialog);
        dialog.setContentView(view);
        // The window is resized after show(): the width becomes the display width minus 20 dp,
        // centred. For example, a 1080 px display at density 3 gives 1080 - 60 = 1020 px.
        dialog.show();
        Display display = dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Point outSize = new Point();
        outSize.x = display.getWidth();
        lp.width = outSize.x - SizeUtils.dp2px(20);
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Uses the wheel's view id to tell which level moved. For example, moving the province wheel
     * to 2 loads the cities of province 2 and sets the city wheel and cityIndex to 0. It then
     * loads the districts of city 0 in province 2 and sets the district wheel and districtIndex to
     * 0.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        MoneyFormatter.dip2px(context, 40);
        // changing a higher level resets the wheels below it to their first entry
        switch (wheel.getId()) {
            case R.id.province:
                provinceIndex = newValue;
                // provinceIndex must be stored before this line, because every lookup below reads
                // it. The city wheel gets a plain adapter with cyclic scrolling off.
                String[] cities = new String[cityData.getList().get(provinceIndex).getList().size()];
                for (int i = 0; i < cityData.getList().get(provinceIndex).getList().size(); i++) {
                    cities[i] = cityData.getList().get(provinceIndex).getList().get(i).getCityname();
                }
                cityWheel.setAdapter(new ArrayWheelAdapter<>(cities));
                cityWheel.setCyclic(false);
                cityWheel.setCurrentItem(0);
                cityIndex = 0;
                // Reads the cityIndex that was just reset to 0, so the districts come from the new
                // province's first city. A province with no cities fails at get(0).
                String[] districts = new String[cityData.getList().get(provinceIndex).getList().get(cityIndex).getList().size()];
                for (int i = 0; i < cityData.getList().get(provinceIndex).getList().get(cityIndex).getList().size(); i++) {
                    districts[i] = cityData.getList().get(provinceIndex).getList().get(cityIndex).getList().get(i).getCityname();
                }
                districtWheel.setAdapter(new ArrayWheelAdapter<>(districts));
                districtWheel.setCyclic(false);
                districtWheel.setCurrentItem(0);
                districtIndex = 0;
                break;
            case R.id.city:
                cityIndex = newValue;
                // provinceIndex keeps the value last set by the province wheel, so the districts
                // come from that province's city at newValue.
                String[] districts2 = new String[cityData.getList().get(provinceIndex).getList().get(cityIndex).getList().size()];
                for (int i = 0; i < cityData.getList().get(provinceIndex).getList().get(cityIndex).getList().size(); i++) {
                    districts2[i] = cityData.getList().get(provinceIndex).getList().get(cityIndex).getList().get(i).getCityname();
                }
                districtWheel.setAdapter(new ArrayWheelAdapter<>(districts2));
                districtWheel.setCyclic(false);
                districtWheel.setCurrentItem(0);
                districtIndex = 0;
                break;
            case R.id.district:
                // Only records the choice, since nothing sits below the district level.
                districtIndex = newValue;
                break;
        }
    }
}
