/*
 * Builds command APDUs for three EMV card commands (GENERATE AC, GET PROCESSING OPTIONS, INTERNAL
 * AUTHENTICATE), each with P2 zero, Le 0x100 and a readable label; the DOL data passes through as
 * the command body.
 */
package team.sls.card;

import team.sls.util.Bytes;
import team.sls.tlv.TlvNode;

/**
 * {@link CommandApdu} factory.
 */
public class CommandApduFactory {
    public static CommandApdu generateCryptogram(int cryptogramType, Bytes cdolData, boolean isCdaRequested) {
        int CLA = 0x80;
        int INS = 0xAE;
        // P1 carries the requested cryptogram type, and when CDA is requested bit 0x10 is also
        // set, so type 0x80 becomes 0x90 while 0x40 becomes 0x50.
        int P1 = isCdaRequested ? (cryptogramType | 0x10) : cryptogramType;
        int P2 = 0;
        int Le = 0x100;
        return new CommandApdu(CLA, INS, P1, P2, cdolData, Le, "{EMV} GENERATE APPLICATION CRYPTOGRAM");
    }

    public static CommandApdu getProcessingOptions(Bytes pdolData) {
        int CLA = 0x80;
        int INS = 0xA8;
        int P1 = 0;
        int P2 = 0;
        int Le = 0x100;
        // GET PROCESSING OPTIONS (INS A8), with the PDOL data wrapped in tag 83. An application is
        // selected with CardCommandFactory.select.
        return new CommandApdu(CLA, INS, P1, P2, TlvNode.encodeTlv(0x83, pdolData), Le, "{EMV} GET PROCESSING OPTIONS");
    }

    public static CommandApdu internalAuthenticate(Bytes ddolData) {
        // Uses class byte 00, unlike the two 0x80 commands above.
        int CLA = 0x00;
        int INS = 0x88;
        int P1 = 0x00;
        int P2 = 0x00;
        int Le = 0x100;
        return new CommandApdu(CLA, INS, P1, P2, ddolData, Le, "{EMV} INTERNAL AUTHENTICATE");
    }


}
