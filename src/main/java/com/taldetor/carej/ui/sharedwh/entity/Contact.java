/*
 * Declares an empty class named Contact, with no fields or methods.
 */
package com.taldetor.carej.ui.sharedwh.entity;

public class Contact {

}
