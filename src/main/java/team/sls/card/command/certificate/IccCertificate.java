package team.sls.card.command.certificate;

import static team.sls.util.Preconditions.require;

import team.sls.crypto.RsaKey;
import team.sls.util.Bytes;

/**
 * Сертификат открытого ключа ICC (тег 9F46), подписанный ключом эмитента.
 * Восстановленные данные: 04 | PAN (10, дополнен F) | срок (2) | номер (3) | алгоритм хэша |
 * алгоритм ключа | длина ключа | длина экспоненты | ключ или его левая часть.
 */
public class IccCertificate {
    /**
     * PAN из сертификата без завершающих байтов FF.
     */
    public Bytes pan;
    /**
     * Восстановленный открытый ключ ICC.
     */
    public RsaKey iccPublicKey;

    /**
     * @param certificate сертификат (9F46)
     * @param remainder   остаток ключа ICC (9F48), может быть пустым
     * @param exponent    экспонента ключа ICC (9F47)
     * @param staticData  статические данные для аутентификации (записи по AFL и список тегов)
     * @param issuerKey   открытый ключ эмитента
     */
    public static IccCertificate recover(Bytes certificate, Bytes remainder, Bytes exponent, Bytes staticData, RsaKey issuerKey) {
        Bytes hashTail = remainder.copy().append(exponent).append(staticData);
        Bytes data = DynamicDataSignature.recover(certificate, 0x04, hashTail, issuerKey);
        require(data.byteAt(16) == 0x01 && data.byteAt(17) == 0x01, "Wrong ICC Certificate algorithms");

        IccCertificate result = new IccCertificate();
        int panLength = 10;
        while (panLength > 0 && data.byteAt(panLength) == 0xFF) {
            panLength--;
        }
        result.pan = data.slice(1, panLength);
        result.iccPublicKey = new RsaKey(IssuerCertificate.publicKey(data.slice(20, data.length() - 20), remainder, data.byteAt(18)), exponent);
        return result;
    }
}
