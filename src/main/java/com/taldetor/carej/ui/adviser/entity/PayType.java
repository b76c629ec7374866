/*
 * Serializable pair of strings filled through its setters; OfferConfirmDialog shows getName in its
 * picker and gives getId of the chosen entry to its listener.
 */
package com.taldetor.carej.ui.adviser.entity;

import java.io.Serializable;

/**
 * One payment method from the pay type list (request 40). The id is what an offer sends back as
 * prePayType; the name is what the user picks from.
 */
public class PayType implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
