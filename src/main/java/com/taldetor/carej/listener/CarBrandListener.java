/*
 * Notified with a list location and the car brand chosen at that location.
 */
package com.taldetor.carej.listener;

import com.taldetor.carej.entity.CarBrand;

public interface CarBrandListener {

    void select(int location, CarBrand carBrand);

}
