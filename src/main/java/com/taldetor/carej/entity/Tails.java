package com.taldetor.carej.entity;

import java.io.Serializable;

/**
 * 车辆的附加信息
 */
public class Tails implements Serializable {
}
