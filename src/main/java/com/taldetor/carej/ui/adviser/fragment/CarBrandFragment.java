/*
 * Shows a fixed list of car brands sorted by the first letter of their pinyin, with sticky letter
 * headers and a side letter bar that jumps to a section. initWidget builds the sorted list once
 * and hands that same list to the header decoration and the adapter, so both see the same order. A
 * letter change on the side bar scrolls the adapter to that letter's section. A tapped brand comes
 * back through select and is shown as a toast.
 */
package com.taldetor.carej.ui.adviser.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.taldetor.carej.R;
import com.taldetor.carej.common.BaseFragment;
import com.taldetor.carej.decoration.IndexHeaderAdapter;
import com.taldetor.carej.decoration.StickyHeaderDecoration;
import com.taldetor.carej.entity.BaseBean;
import com.taldetor.carej.entity.CarBrand;
import com.taldetor.carej.entity.SelectionItemBean;
import com.taldetor.carej.listener.CarBrandListener;
import com.taldetor.carej.ui.adviser.CarBrandChoseActivity;
import com.taldetor.carej.ui.adviser.adapter.CarBrandAdapter;
import com.fenmevia.qcodelib.utils.ScreenUtils;
import com.taldetor.carej.widget.SideIndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CarBrandFragment extends BaseFragment implements SideIndexBar.OnIndexChangeListener, CarBrandListener {

    private List<CarBrand> brandList;
    private CarBrandAdapter brandAdapter;
    private int carType; //0:乘用车 1:商用车

    public void setCarType(int carType) {
        this.carType = carType;
    }

    @Bind(R.id.cp_city_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.cp_overlay)
    TextView mOverlayTextView;
    @Bind(R.id.cp_side_index_bar)
    SideIndexBar mIndexBar;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_car_brand;
    }

    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        CarBrandChoseActivity activity = (CarBrandChoseActivity) getActivity();

        brandList = new ArrayList<>();
        brandList.add(new CarBrand("奥迪"));
        brandList.add(new CarBrand("大众"));
        brandList.add(new CarBrand("长城"));
        brandList.add(new CarBrand("长安"));
        brandList.add(new CarBrand("吉利"));
        brandList.add(new CarBrand("福特"));
        brandList.add(new CarBrand("路虎"));
        // Collections.sort is stable, so brands sharing a first letter keep the order they were
        // added in. The sort must run before the list is handed to the decoration and the adapter
        // below.
        Collections.sort(brandList, new PinyinComparator());

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);

        StickyHeaderDecoration decoration = new StickyHeaderDecoration(getActivity(), brandList);
        //添加定义的分割线
        mRecyclerView.addItemDecoration(decoration, 0);
        // The indices fix the drawing order: the sticky header decoration sits at 0 and is drawn
        // before the IndexHeaderAdapter decoration at 1.
        mRecyclerView.addItemDecoration(new IndexHeaderAdapter(getActivity()), 1);

        brandAdapter = new CarBrandAdapter(getActivity(), brandList);
        brandAdapter.setOnBrandClickListener(this);
        brandAdapter.setLayoutManager(manager);
        mRecyclerView.setAdapter(brandAdapter);

        mIndexBar.setNavigationBarHeight(ScreenUtils.getNavigationBarHeight(getActivity()));
        mIndexBar.setOverlayTextView(mOverlayTextView)//mOverlayTextView 提示框
                .setOnIndexChangeListener(this);//监听
    }

    @Override
    public void onIndexChanged(String text, int position) {
        // Only the letter text picks the section; the position argument from the side bar is not
        // used here.
        brandAdapter.scrollToSection(text);
    }

    @Override
    public void select(int position, CarBrand model) {
        $toast(model.getName());
    }

    public void onItemClick(int position) {

    }

    @Override
    public void onResult(BaseBean data, int requestKey) {

    }

    @Override
    public void onError(int statusCode, String msg) {
        super.onError(statusCode, msg);
    }

    //字母进行正序
    private class PinyinComparator implements Comparator<SelectionItemBean> {

        @Override
        public int compare(SelectionItemBean lhs, SelectionItemBean rhs) {
            // Only the first pinyin character is compared, so brands are grouped by letter but not
            // ordered within a letter. An empty pinyin string would make substring(0, 1) throw
            // StringIndexOutOfBoundsException.
            return lhs.getPinyin().substring(0, 1).compareTo(rhs.getPinyin().substring(0, 1));
        }
    }
}
