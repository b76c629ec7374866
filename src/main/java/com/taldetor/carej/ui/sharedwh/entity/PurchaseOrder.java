/*
 * Declares an empty class named PurchaseOrder, with no fields or methods.
 */
package com.taldetor.carej.ui.sharedwh.entity;

public class PurchaseOrder {

}
