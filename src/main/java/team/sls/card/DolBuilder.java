package team.sls.card;

import static team.sls.util.Preconditions.require;

import java.util.Map;

import team.sls.tlv.TlvNode;
import team.sls.tlv.TlvParser;
import team.sls.util.Bytes;
import team.sls.util.IntRef;

/**
 * Сборка данных по DOL и чтение записей карты по AFL.
 */
public class DolBuilder {

    /**
     * Собирает данные по списку DOL (пары тег/длина): значение тега из records, подогнанное к
     * длине (лишние байты справа отбрасываются, недостающие дополняются нулями справа); тега нет -
     * нули. Пустой DOL даёт пустые данные.
     */
    public static Bytes build(Bytes dol, Map<Integer, Bytes> records) {
        Bytes result = new Bytes();
        IntRef offset = new IntRef(0);
        IntRef tag = new IntRef(0);
        IntRef length = new IntRef(0);
        while (offset.value < dol.length()) {
            require(TlvNode.parseTag(dol, offset, tag) && TlvNode.parseLength(dol, offset, length), "Wrong DOL format");
            Bytes item = new Bytes(length.value);
            Bytes value = records.get(tag.value);
            if (value != null) {
                item.put(0, value.array(), 0, Math.min(length.value, value.length()));
            }
            result.append(item);
        }
        return result;
    }

    /**
     * Читает записи по AFL (READ RECORD), теги из шаблона 70 складывает в records.
     *
     * @param afl    записи по 4 байта: SFI &lt;&lt; 3, первая запись, последняя запись, число
     *               записей (с первой) для офлайн-аутентификации
     * @param reader считыватель карты
     * @return статические данные для аутентификации: для SFI 1..10 значение шаблона 70, для
     * SFI 11..30 вся запись
     */
    public static Bytes readRecords(Bytes afl, Map<Integer, Bytes> records, AbstractCardReader reader) {
        require(afl.length() % 4 == 0, "Wrong AFL length");
        Bytes staticData = new Bytes();
        for (int k = 0; k < afl.length(); k += 4) {
            int sfi = afl.byteAt(k) >>> 3;
            int first = afl.byteAt(k + 1);
            int last = afl.byteAt(k + 2);
            int signed = afl.byteAt(k + 3);
            require(sfi >= 1 && sfi <= 30 && first >= 1 && last >= first && signed <= last - first + 1, "Wrong AFL entry");
            for (int record = first; record <= last; record++) {
                Bytes answer = reader.send(CardCommandFactory.readRecord(sfi, record));
                TlvNode template = new TlvNode(answer);
                require(template.tag == 0x70, "Wrong record template");
                for (TlvNode node : new TlvParser(template.value).nodes) {
                    records.put(node.tag, node.value);
                }
                if (record - first < signed) {
                    staticData.append(sfi <= 10 ? template.value : answer);
                }
            }
        }
        return staticData;
    }
}
