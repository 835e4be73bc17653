package team.sls.card;

import static team.sls.util.Preconditions.require;
import static team.sls.util.Preconditions.requireTag;

import java.util.HashMap;
import java.util.Map;

import team.sls.card.command.certificate.DynamicDataSignature;
import team.sls.card.command.certificate.IccCertificate;
import team.sls.card.command.certificate.IssuerCertificate;
import team.sls.crypto.RsaKey;
import team.sls.crypto.Sha1Digest;
import team.sls.util.Bytes;
import team.sls.tlv.TlvNode;
import team.sls.tlv.TlvParser;

/**
 * Сеанс работы с EMV-картой.
 */
public class EmvSession {

    /**
     * Читатель карты.
     */
    protected AbstractCardReader reader;
    /**
     * Значения тегов, полученные от карты и заданные терминалом.
     */
    public Map<Integer, Bytes> records = new HashMap<>();

    /**
     * PAN, полученный от карты (или вычисленный).
     */
    protected Bytes pan;
    /**
     * Тип терминала.
     */
    protected Bytes terminalType;
    /**
     * Код страны терминала.
     */
    protected Bytes terminalCountryCode;
    /**
     * Был ли включен CDA режим.
     */
    protected boolean cdaEnabled;
    /**
     * Открытые ключи, необходимые для проверок CDA подписи (или DDA).
     */
    protected Map<Integer, RsaKey> caPublicKeys;
    /**
     * Hex DOL templates, written as tag and length pairs. initiate() stores them under 8C and 8D.
     */
    protected String cdol1Template = "9F02 069F03 069F1A 0295 055F2A 029A 039C 019F37 049F35 019F45 029F4C 089F34 03";
    protected String cdol2Template = "91 0A8A 0295 059F37 049F4C 08";
    protected Bytes sdaData = Bytes.empty();
    protected Bytes pdol;
    protected Bytes acData, unpredictableData;
    protected Bytes gpoData;
    protected Disconnectable disconnectable = null;
    protected EmvApduTransformer transformer = null;

    /**
     * Создает сессию работы с платежной картой.
     *
     * @param cardReader          считыватель карты
     * @param terminalTypeBytes   тип терминала, должен быть 1 байтным
     * @param countryCodeBytes    должен быть 2 байтным
     */
    public EmvSession(AbstractCardReader cardReader, Bytes terminalTypeBytes, Bytes countryCodeBytes) {
        require(terminalTypeBytes.length() == 1, "Wrong Terminal Type size");
        require(countryCodeBytes.length() == 2, "Wrong Terminal Country Code size");
        this.reader = cardReader;
        // Copies are kept, so later changes to the caller's buffers do not affect the session.
        this.terminalType = terminalTypeBytes.copy();
        this.terminalCountryCode = countryCodeBytes.copy();

        this.pan = Bytes.empty();
        this.cdaEnabled = false;
        this.caPublicKeys = new HashMap<>();
        this.pdol = new Bytes();
        this.acData = new Bytes();
        this.unpredictableData = new Bytes();
    }

    /**
     * Генерация криптограммы.
     *
     * @param cryptogramType желаемый тип криптограммы
     * @param cdol          данные CDOL
     * @return значение CID из ответа карты
     */
    protected int generateAc(int cryptogramType, Bytes cdol) {
        reader.send(CommandApduFactory.generateCryptogram(cryptogramType, cdol, cdaEnabled));
        TlvNode generateAcAnswer = new TlvNode(reader.responseBytes);
        // The answer must be a non-empty template 77. Other response formats are rejected.
        require(generateAcAnswer.tag == 0x77 && generateAcAnswer.value.length() != 0, "Wrong card answer");
        TlvParser parser = new TlvParser(generateAcAnswer.value);
        Bytes cid = parser.findNode(0x9F27).value;
        require(cid.length() == 1, "Wrong CID format");
        int cryptogramResult = cid.byteAt(0);
            // Only 0x80, 0x40 and 0x00 are accepted as CID, and the CID must be exactly one byte.
            require((cryptogramResult == 0x80) || (cryptogramResult == 0x40) || (cryptogramResult == 0x00), "Wrong CID format");

        // Every parsed tag overwrites the entry in records. verifyGenerateAcCertificate reads
        // 9F4B, 9F27, 9F36 and 9F10 from records, so this has to run before it.
        for (TlvNode node : parser.nodes) {
            this.records.put(node.tag, node.value);
        }
        // A CID of 0x00 skips the signature check, even with CDA enabled.
        if (cdaEnabled && cryptogramResult != 0) {
            verifyGenerateAcCertificate();
        }
        return cryptogramResult;
    }

    /**
     * Обрабатывает транзакцию.
     *
     * @param cryptogramType тип запрашиваемой криптограммы
     * @param amount         сумма
     * @param date           дата
     * @param trnsType       тип транзакции
     * @param trnsCurrency   код валюты
     * @param amountOther    сумма доп.
     * @return тип полученной криптограммы
     */
    public int processTransaction(int cryptogramType, Bytes amount, Bytes date, Bytes trnsType, Bytes trnsCurrency, Bytes amountOther) {
        // Reset on every transaction and in select(), so no transformer carries over.
        transformer = null;
        // Fixed sizes: amounts 6 bytes, date 3, currency 2, type 1.
        require(amount.length() == 6 && amountOther.length() == 6 && date.length() == 3 && trnsCurrency.length() == 2 && trnsType.length() == 1,
                "Wrong Transaction params");
        // These go into records first because DolBuilder takes the CDOL1 values from records.
        records.put(0x9F02, amount);
        records.put(0x9F03, amountOther);
        records.put(0x5F2A, trnsCurrency);
        records.put(0x9A, date);
        records.put(0x9C, trnsType);

        // Данные по CDOL1 (тег 8C)
        acData = DolBuilder.build(requireTag(0x8C, records), records);
        // The built CDOL1 data is also kept in acData, because the CDA hash includes it.
        return generateAc(cryptogramType, acData);
    }

    /**
     * Восстанавливает открытый ключ эмитента по открытому ключу CA.
     *
     * @param caPublicKey открытый ключ центра
     * @return открытый ключ эмитента
     */
    protected RsaKey recoverIssuerKey(RsaKey caPublicKey) {
        Bytes issuerPublicKeyCertificate = requireTag(0x90, records);
        Bytes issuerPublicKeyRemainder = requireTag(0x92, records);
        Bytes issuerPublicKeyExponent = requireTag(0x9F32, records);

        IssuerCertificate issuerCertificate = new IssuerCertificate().decode(
                issuerPublicKeyCertificate,
                issuerPublicKeyExponent,
                issuerPublicKeyRemainder,
                caPublicKey
        );

        return issuerCertificate.issuerPublicKey;
    }

    /**
     * Выбрать приложение.
     *
     * @param aid идентификатор приложения
     * @return ответ, как он пришел от карты
     */
    public Bytes select(String aid) {
        return select(Bytes.fromHex(aid));
    }
    public Bytes select(Bytes aid) {
        // A new application starts with empty records, an empty PAN and no transformer.
        records.clear();
        pan.clear();
        transformer = null;
        reader.transceive(CardCommandFactory.select(aid), 3);
        // Success, or any 62xx or 63xx warning, is accepted. Any other status word throws and
        // shows the status as 2 hex bytes.
        require(
                reader.response.isSuccess() || reader.response.sw1() == 0x62 || reader.response.sw1() == 0x63,
                "Ошибка при выборе приложения, статус: " + Bytes.fromLong(reader.response.sw, 2).toHex()
        );

        TlvParser parser = new TlvParser(reader.responseBytes);
        // pdol is used later by initiate(), so select() must run first.
        pdol = parser.findByPath("6F / A5 / 9F38").value;
        Bytes track2 = parser.findByPath("6F / A5 / BF0C / DF27").value;
        if (!track2.isEmpty()) {
            pan = track2.slice(10, 8);
        }

        return reader.responseBytes;
    }

    /**
     * Генерирует значение PDOL, отправляет его карте (получает ответ)
     * и читает записи по AFL.
     */
    public void initiate() {
        // Clears the results of any earlier transaction, which makes initiate() repeatable within
        // one selected application.
        records.clear();
        cdaEnabled = false;
        acData.clear();
        unpredictableData.clear();

        records.put(0x8C, Bytes.fromHex(cdol1Template)); // CDOL1
        records.put(0x8D, Bytes.fromHex(cdol2Template)); // CDOL2
        records.put(0x9F35, terminalType);
        records.put(0x9F1A, terminalCountryCode); //Terminal Country Code
        // TVR (5 bytes) and a fresh 4-byte random unpredictable number under 9F37.
        records.put(0x95, Bytes.ofLength(5));
        records.put(0x9F37, Bytes.empty().appendRandom(4));
        records.put(0x9F34, Bytes.ofLength(3));
        records.put(0x9F38, pdol);
        // The default DDOL asks only for the 4-byte unpredictable number.
        records.put(0x9F49, Bytes.fromHex("9F37 04"));
        // Kept in gpoData because the CDA transaction hash starts with it.
        gpoData = DolBuilder.build(pdol, records);
        reader.send(CommandApduFactory.getProcessingOptions(gpoData));
        TlvParser parser = new TlvParser(reader.responseBytes);
        TlvParser gpo = new TlvParser(parser.findNode(0x77).value);
        TlvNode aip = gpo.findNode(0x82);
        require(aip.value.length() == 2, "Wrong AIP length");
        records.put(aip.tag, aip.value);
        TlvNode afl = gpo.findNode(0x94);
        records.put(afl.tag, afl.value);

        sdaData = DolBuilder.readRecords(afl.value, records, reader);

        // The PAN is filled here only when select() found none. Example: an 8-byte 5A gives bytes
        // 1..7, and the 1-byte 5F34 is appended, so the PAN is 8 bytes long. Without 5A or 5F34
        // it stays empty.
        if (pan.isEmpty()) {
            Bytes applicationPan = records.getOrDefault(0x5A, Bytes.empty()), panSeqNo = records.getOrDefault(0x5F34, Bytes.empty());
            if (applicationPan.length() >= 8 && panSeqNo.length() == 1) {
                pan = applicationPan.slice(1, 7).append(panSeqNo);
            }
        }
    }

    /**
     * Добавить открытый ключ центра.
     *
     * @param id      индекс ключа CA
     * @param modulus модуль
     * @param e       экспонента
     */
    public void addCaKey(int id, Bytes modulus, Bytes e) {
        this.caPublicKeys.put(id, new RsaKey(modulus, e));
    }

    /**
     * Обрабатывает значение AIP.
     *
     * @return 3 если был включен CDA, 2 если выполнен DDA, иначе 0
     */
    public int processAip() {
        Bytes aip = requireTag(0x82, records);
        require(aip.length() == 2, "Wrong AIP len");
        int val = aip.byteAt(0);
        // CDA (bit 0x01) takes priority over DDA (bit 0x20). For CDA, only the flag is set here,
        // and the check happens in generateAc.
        if ((val & 0x01) != 0) {
            cdaEnabled = true;
            return 3;
        } else if ((val & 0x20) != 0) {
            performDda();
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Восстанавливает открытый ключ ICC.
     *
     * @param issuerKey открытый ключ эмитента
     * @return открытый ключ ICC
     */
    protected RsaKey recoverIccKey(RsaKey issuerKey) {
        Bytes iccPublicKeyCertificate = requireTag(0x9F46, records);
        Bytes iccPublicKeyExponent = requireTag(0x9F47, records);
        Bytes iccPublicKeyRemainder = requireTag(0x9F48, records);
        // Works on a copy so that sdaData stays unchanged across repeated recoveries.
        Bytes staticData = sdaData.copy();
        Bytes sdaTagList = requireTag(0x9F4A, records);

        // Only tag 82 is accepted as a static data tag list. Its AIP value is appended after the
        // record data.
        if (!sdaTagList.isEmpty()) {
            require(sdaTagList.contentEquals(Bytes.fromInt(1, 0x82)), "Wrong SDA tag list");
            staticData.append(requireTag(0x82, this.records));
        }

        IccCertificate iccCertificate = IccCertificate.recover(
                iccPublicKeyCertificate,
                iccPublicKeyRemainder,
                iccPublicKeyExponent,
                staticData,
                issuerKey
        );

        // The PAN recovered from the ICC certificate must equal tag 5A byte for byte.
        require(requireTag(0x5A, records).contentEquals(iccCertificate.pan), "Wrong PAN in decrypted ICC Certificate");

        return iccCertificate.iccPublicKey; //RsaKey
    }

    /**
     * Выполняет DDA и проверяет ответ карты.
     */
    public void performDda() {
        RsaKey issuerKey = recoverIssuerKey(findCaKey());
        RsaKey iccKey = recoverIccKey(issuerKey);
        Bytes ddol = requireTag(0x9F49, records);
        // The DDOL data sent to the card is also the data the signature covers.
        ddol = DolBuilder.build(ddol, records);

        reader.send(CommandApduFactory.internalAuthenticate(ddol));
        TlvParser parser = new TlvParser(reader.responseBytes);
        Bytes signedDynamicApplicationData = parser.findNode(0x77).findFirstChild(0x9F4B).value;
        signedDynamicApplicationData = DynamicDataSignature.decrypt(signedDynamicApplicationData, ddol, iccKey);
        // The first 4 decrypted bytes must match this header. Bytes 4..11 become 9F4C.
        require(signedDynamicApplicationData.slice(0, 4).equalsHex("05 01 09 08"), "Wrong DDA card answer");
        records.put(0x9F4C, signedDynamicApplicationData.slice(4, 8));
    }

    /**
     * Ищет открытый ключ центра по индексу из тега 8F.
     *
     * @return ключ
     */
    protected RsaKey findCaKey() {
        Bytes caPublicKeyIndex = requireTag(0x8F, this.records);
        // The CA index must be exactly one byte and must match a key added through addCaKey.
        require(caPublicKeyIndex.length() == 1, "No tag 8F in card");

        int key = caPublicKeyIndex.byteAt(0);
        RsaKey caKey = caPublicKeys.get(key);
        require(caKey != null, "No CA Public key for such 'CA PK Index' in card");
        return caKey;
    }

    /**
     * Проверяет подписанные данные ответа GENERATE AC и Transaction Data Hash Code.
     */
    protected void verifyGenerateAcCertificate() {
        RsaKey issuerKey = recoverIssuerKey(findCaKey());
        RsaKey iccKey = recoverIccKey(issuerKey);
        Bytes signedDynamicApplicationData = requireTag(0x9F4B, records);
        // The signature is checked against the unpredictable number 9F37 generated in initiate().
        signedDynamicApplicationData = DynamicDataSignature.decrypt(signedDynamicApplicationData, requireTag(0x9F37, records), iccKey);
        // Layout after the 4-byte header: bytes 4..11 are 9F4C, byte 12 is the CID, bytes 13..20
        // are 9F26, and bytes 21..40 are a 20-byte SHA-1 hash.
        require(signedDynamicApplicationData.slice(0, 4).equalsHex("05 01 26 08"), "Wrong Generate AC certificate");
        records.put(0x9F4C, signedDynamicApplicationData.slice(4, 8));
        require(signedDynamicApplicationData.byteAt(12) == requireTag(0x9F27, records).byteAt(0), "Wrong Cryptogram type in certificate");
        records.put(0x9F26, signedDynamicApplicationData.slice(13, 8));
        Bytes trnData = Bytes.empty();
        trnData.ensureCapacity(200);
        // The order of these appends is fixed. Changing it, or the TLV encoding of the last three
        // tags, changes the hash compared below.
        trnData.append(gpoData);
        trnData.append(acData);
        trnData.append(unpredictableData);
        trnData.append(TlvNode.encodeTlv(0x9F27, requireTag(0x9F27, records)));
        trnData.append(TlvNode.encodeTlv(0x9F36, requireTag(0x9F36, records)));
        trnData.append(TlvNode.encodeTlv(0x9F10, requireTag(0x9F10, records)));


        require(signedDynamicApplicationData.slice(21, 20).contentEquals(new Sha1Digest().hash(trnData)), "Wrong 'Transaction Data Hash Code'");
    }
}
