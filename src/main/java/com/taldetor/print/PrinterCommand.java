/*
 * Two constants naming the printer command sets; they have no behaviour of their own.
 */
package com.taldetor.print;

/**
 * 打印机指令集：ESC为票据打印机（ESC/POS），TSC为标签打印机（TSPL）
 */
public enum PrinterCommand {
    ESC, TSC
}
