package team.sls.coreemv.nspc;

import static team.sls.util.Preconditions.require;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import team.sls.card.AbstractCardReader;
import team.sls.card.EmvSession;
import team.sls.tlv.Tlv4Codec;
import team.sls.util.Bytes;

/**
 * Терминал EMV для бесконтактной карты, прочитанной через NFC (IsoDep).
 */
public class CoreEMV_NSPC {
    /**
     * Тип терминала 22: обслуживаемый, офлайн с возможностью онлайн.
     */
    private static final Bytes TERMINAL_TYPE = Bytes.fromInt(1, 0x22);

    private final Bytes countryCode;
    /**
     * Открытые ключи CA по индексу: модуль и экспонента.
     */
    private final Map<Integer, Bytes[]> caKeys = new LinkedHashMap<>();

    /**
     * @param countryHex код страны терминала, 2 байта hex (например "0643")
     */
    public CoreEMV_NSPC(String countryHex) {
        this.countryCode = Bytes.fromHex(countryHex);
    }

    /**
     * Добавить открытый ключ CA.
     *
     * @param idx  индекс ключа (тег 8F карты)
     * @param nHex модуль, hex
     * @param eHex экспонента, hex
     */
    public void addCAPublicKey(int idx, String nHex, String eHex) {
        caKeys.put(idx, new Bytes[]{Bytes.fromHex(nHex), Bytes.fromHex(eHex)});
    }

    /**
     * Выбирает приложение на карте из NFC-интента, выполняет GET PROCESSING OPTIONS, читает записи
     * и обрабатывает AIP (для DDA - проверка подписи карты).
     *
     * @param nfcIntent   интент с тегом {@link NfcAdapter#EXTRA_TAG}
     * @param aidHex      AID приложения
     * @param respTagsHex запрашиваемые теги по 4 байта: F1 и тег EMV, например F100005AF1005F24
     * @return hex список TLV4: для каждого запрошенного тега, который есть у карты, тег, длина и
     * значение; отсутствующие теги пропускаются
     * @throws IOException при ошибке связи с картой
     */
    public String initTransaction(Intent nfcIntent, String aidHex, String respTagsHex) throws IOException {
        Bytes tags = Bytes.fromHex(respTagsHex);
        require(tags.length() % 4 == 0, "Wrong response tag list");
        Tag tag = nfcIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
        require(tag != null, "No NFC tag in intent");
        IsoDep isoDep = IsoDep.get(tag);
        require(isoDep != null, "Card does not support ISO-DEP");

        isoDep.connect();
        try {
            EmvSession session = new EmvSession(new IsoDepReader(isoDep), TERMINAL_TYPE, countryCode);
            for (Map.Entry<Integer, Bytes[]> key : caKeys.entrySet()) {
                session.addCaKey(key.getKey(), key.getValue()[0], key.getValue()[1]);
            }
            session.select(Bytes.fromHex(aidHex));
            session.initiate();
            session.processAip();

            Bytes result = new Bytes();
            for (int k = 0; k < tags.length(); k += 4) {
                int responseTag = tags.getInt(k);
                Bytes value = session.records.get(responseTag & 0xFFFFFF);
                if (value != null) {
                    result.append(Tlv4Codec.wrap(responseTag, value));
                }
            }
            return result.toHex();
        } finally {
            isoDep.close();
        }
    }

    /**
     * Считыватель поверх соединения IsoDep.
     */
    private static class IsoDepReader extends AbstractCardReader {
        private final IsoDep isoDep;

        IsoDepReader(IsoDep isoDep) {
            this.isoDep = isoDep;
        }

        @Override
        protected Bytes exchange(Bytes command) throws IOException {
            byte[] answer = isoDep.transceive(command.array());
            return new Bytes(answer, 0, answer.length);
        }
    }
}
