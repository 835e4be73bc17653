package team.sls.card.command.certificate;

import static team.sls.util.Preconditions.require;

import team.sls.crypto.RsaKey;
import team.sls.util.Bytes;

/**
 * Сертификат открытого ключа эмитента (тег 90), подписанный ключом CA.
 * Восстановленные данные: 02 | Issuer Identifier (4) | срок (2) | номер (3) | алгоритм хэша |
 * алгоритм ключа | длина ключа | длина экспоненты | ключ или его левая часть.
 */
public class IssuerCertificate {
    /**
     * Восстановленный открытый ключ эмитента.
     */
    public RsaKey issuerPublicKey;

    /**
     * @param certificate сертификат (90)
     * @param exponent    экспонента ключа эмитента (9F32)
     * @param remainder   остаток ключа эмитента (92), может быть пустым
     * @param caKey       открытый ключ CA
     * @return этот объект
     */
    public IssuerCertificate decode(Bytes certificate, Bytes exponent, Bytes remainder, RsaKey caKey) {
        Bytes data = DynamicDataSignature.recover(certificate, 0x02, remainder.copy().append(exponent), caKey);
        require(data.byteAt(10) == 0x01 && data.byteAt(11) == 0x01, "Wrong Issuer Certificate algorithms");
        issuerPublicKey = new RsaKey(publicKey(data.slice(14, data.length() - 14), remainder, data.byteAt(12)), exponent);
        return this;
    }

    /**
     * Модуль ключа из поля сертификата: левые length байт поля (остальное - заполнитель BB) или
     * всё поле, дополненное остатком.
     */
    static Bytes publicKey(Bytes field, Bytes remainder, int length) {
        if (length <= field.length()) {
            return field.slice(0, length);
        }
        require(field.length() + remainder.length() == length, "Wrong Public Key Remainder length");
        return field.copy().append(remainder);
    }
}
