package team.sls.card;

import static team.sls.util.Preconditions.check;

import team.sls.util.Bytes;

/**
 * Команда APDU в короткой форме: CLA INS P1 P2 [Lc data] [Le].
 */
public class CommandApdu {
    public final int cla;
    public final int ins;
    public final int p1;
    public final int p2;
    public final Bytes data;
    /**
     * Ожидаемая длина ответа: 0 - поля Le нет, 1..255 - столько байт, 0x100 - "до 256" (Le = 00).
     */
    public final int le;
    /**
     * Название команды для журналов и сообщений об ошибках.
     */
    public final String description;

    public CommandApdu(int cla, int ins, int p1, int p2, Bytes data, int le, String description) {
        check(data.length() <= 255, "APDU data too long: " + data.length());
        check(le >= 0 && le <= 0x100, "Wrong Le: " + le);
        this.cla = cla;
        this.ins = ins;
        this.p1 = p1;
        this.p2 = p2;
        this.data = data.copy();
        this.le = le;
        this.description = description;
    }

    /**
     * @return байты команды для отправки карте
     */
    public Bytes encode() {
        Bytes result = new Bytes().reserve(data.length() + 6);
        result.appendByte(cla);
        result.appendByte(ins);
        result.appendByte(p1);
        result.appendByte(p2);
        if (!data.isEmpty()) {
            result.appendByte(data.length());
            result.append(data);
        }
        if (le != 0) {
            // 0x100 is written as 00, which means "up to 256 bytes".
            result.appendByte(le);
        }
        return result;
    }

}
