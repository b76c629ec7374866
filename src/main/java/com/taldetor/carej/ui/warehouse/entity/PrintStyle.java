package com.taldetor.carej.ui.warehouse.entity;

public class PrintStyle {
}
