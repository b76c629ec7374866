/*
 * Reports a click with the view first, then its position; ItemTypeAdapter reads that position from
 * the view's tag.
 */
package com.taldetor.carej.listener;

import android.view.View;

public interface TagClickListener {

    void onItemClick(View view, int position);

}
