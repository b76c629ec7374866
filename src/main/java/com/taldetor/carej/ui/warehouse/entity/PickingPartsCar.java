/*
 * Carries a double amount, car-number and order-number strings, and two int counts, each behind a
 * plain getter and setter; unset fields read as null or 0. Unlike the double quantities in
 * PickingPartsOrder, the counts here are whole numbers.
 */
package com.taldetor.carej.ui.warehouse.entity;

public class PickingPartsCar {
  private double amount;
  private String carNumber;
  private int numReal;
  private int numReturn;
  private String orderNumber;

  public double getAmount() {
    return amount;
  }

  public String getCarNumber() {
    return carNumber;
  }

  public int getNumReal() {
    return numReal;
  }

  public int getNumReturn() {
    return numReturn;
  }

  public String getOrderNumber() {
    return orderNumber;
  }

  public void setAmount(double amount) {
    this.amount = amount;
  }

  public void setCarNumber(String carNumber) {
    this.carNumber = carNumber;
  }

  public void setNumReal(int numReal) {
    this.numReal = numReal;
  }

  public void setNumReturn(int numReturn) {
    this.numReturn = numReturn;
  }

  public void setOrderNumber(String orderNumber) {
    this.orderNumber = orderNumber;
  }
}
