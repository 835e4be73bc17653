package ru.teltatia.nfp.models.addbalance;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import ru.teltatia.nfp.models.payment.CardProductProfile;

/**
 * The all-arguments constructor takes fields in declaration order, so moving or adding a field
 * changes every positional call.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BalanceRequest {

    /**
     * Идентификатор банковской карты (muid)
     */
    private String muid;
    /**
     * Идентификатор отправляющей системы
     */
    private String senderId;
    /**
     * Идентификатор пополняемого КШ
     */
    private String ccy;
    /**
     * Идентификатор продуктового кошелька
     */
    private String pdctCd;
    /**
     * Сумма пополнения
     */
    private BigDecimal amount;
    /**
     * Идентификатор торгово-сервисной точки
     */
    private String merchantId;
    /**
     * Идентификатор терминального устройства
     */
    private String poiId;
    /**
     * Срок действия средств
     */
    private Date expDate;
    /**
     * Уникальный идентификатор транзакции на уровне ШЭП
     */
    private String txRef;
    /**
     * Временная отметка транзакции по серверу ШЭП
     */
    private Date txDtTm;
    /**
     * Продуктовый профиль
     */
    private CardProductProfile cardProductProfile;
    /**
     * Primitive int, so a request built without it carries quantity 0, never null.
     */
    private int quantity;
}
