/*
 * Stand-in for the Gprinter SDK's EscCommand (com.gprinter.command), the ESC/POS command builder of
 * a printer library that no registry serves. Only what this app calls: the ENABLE switch that
 * LabelCommand's tear setting takes.
 */
package com.gprinter.command;

public class EscCommand {

    public enum ENABLE {
        /**
         * The SDK's ENABLE also has OFF.
         */
        ON
    }
}
