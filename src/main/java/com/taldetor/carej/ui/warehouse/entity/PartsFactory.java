/*
 * Empty type; it adds no fields, constructors or methods.
 */
package com.taldetor.carej.ui.warehouse.entity;

public class PartsFactory {
}
