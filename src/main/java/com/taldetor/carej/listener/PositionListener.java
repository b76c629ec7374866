/*
 * Reports a selection that is identified only by its integer position.
 */
package com.taldetor.carej.listener;

public interface PositionListener {

    void select(int position);

}
