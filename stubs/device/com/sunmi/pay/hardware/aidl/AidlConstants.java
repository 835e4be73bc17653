// Stand-in for the POS terminal SDK's constants (device SDK, not served): only what the app calls.
package com.sunmi.pay.hardware.aidl;

public class AidlConstants {

    /** Card kinds as bit flags, so a checkCard mask can OR them. */
    public enum CardType {
        IC(2), NFC(4);

        private final int value;

        CardType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
