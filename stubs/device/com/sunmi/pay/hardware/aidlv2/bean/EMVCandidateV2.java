// Stand-in for the POS terminal SDK's EMV candidate application (device SDK, not served).
package com.sunmi.pay.hardware.aidlv2.bean;

public class EMVCandidateV2 {
}
