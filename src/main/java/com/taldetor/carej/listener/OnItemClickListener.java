/*
 * Reports a click on an item by its position and the view clicked.
 */
package com.taldetor.carej.listener;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(int position, View view);

}
