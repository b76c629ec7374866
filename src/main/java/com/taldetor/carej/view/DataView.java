package com.taldetor.carej.view;

import com.taldetor.carej.entity.BaseBean;

/**
 * isClosing is checked as a negative guard by the presenter: the view is updated only when it
 * returns false.
 */
public interface DataView {
    void showLoading();

    void hideLoading();

    boolean isClosing();

    void showData(BaseBean data, int requestCode);

    void showError(int requestCode, String message);
}
