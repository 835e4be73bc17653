package team.sls.card;

import team.sls.util.Bytes;

/**
 * Команды ISO 7816-4, общие для всех приложений карты.
 */
public class CardCommandFactory {
    /**
     * SELECT по имени приложения: 00 A4 04 00 Lc aid 00.
     */
    public static CommandApdu select(Bytes aid) {
        return new CommandApdu(0x00, 0xA4, 0x04, 0x00, aid, 0x100, "SELECT");
    }

    /**
     * READ RECORD: 00 B2 record (sfi << 3 | 4) 00.
     */
    public static CommandApdu readRecord(int sfi, int record) {
        return new CommandApdu(0x00, 0xB2, record, (sfi << 3) | 0x04, Bytes.empty(), 0x100, "READ RECORD");
    }
}
