package team.sls.card.command.certificate;

import static team.sls.util.Preconditions.require;

import team.sls.crypto.RsaKey;
import team.sls.crypto.Sha1Digest;
import team.sls.util.Bytes;

/**
 * Подписанные динамические данные приложения (тег 9F4B), DDA и CDA.
 */
public class DynamicDataSignature {

    /**
     * Восстанавливает и проверяет подписанные динамические данные.
     *
     * @param sdad    подпись (9F4B), длина равна модулю ключа ICC
     * @param dynData данные терминала, замыкающие хэш (данные DDOL или Unpredictable Number)
     * @param iccKey  открытый ключ ICC
     * @return данные с байта формата 05 до хэша: 05, алгоритм хэша, длина и сами динамические
     * данные ICC, заполнитель BB
     */
    public static Bytes decrypt(Bytes sdad, Bytes dynData, RsaKey iccKey) {
        return recover(sdad, 0x05, dynData, iccKey);
    }

    /**
     * Восстановление данных по EMV: RSA открытым ключом даёт 6A | данные | SHA-1 (20) | BC.
     * Проверяются заголовок 6A, формат, трейлер BC и хэш SHA-1(данные | hashTail).
     *
     * @return данные, начиная с байта формата, без хэша и трейлера
     */
    static Bytes recover(Bytes signed, int format, Bytes hashTail, RsaKey key) {
        Bytes recovered = key.applyPublic(signed);
        int n = recovered.length();
        require(recovered.byteAt(0) == 0x6A && recovered.byteAt(n - 1) == 0xBC, "Wrong recovered data header or trailer");
        require(recovered.byteAt(1) == format, "Wrong recovered data format");
        Bytes data = recovered.slice(1, n - 22);
        Bytes hash = new Sha1Digest().hash(data.copy().append(hashTail));
        require(hash.contentEquals(recovered.slice(n - 21, 20)), "Wrong hash of recovered data");
        return data;
    }
}
