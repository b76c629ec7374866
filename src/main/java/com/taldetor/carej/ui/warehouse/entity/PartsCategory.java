/*
 * SelectionItemBean subclass that only forwards its text to the superclass constructor.
 */
package com.taldetor.carej.ui.warehouse.entity;

import com.taldetor.carej.entity.SelectionItemBean;

public class PartsCategory extends SelectionItemBean {
    public PartsCategory(String text) {
        super(text);
    }
}
