package team.sls.card;

/**
 * Преобразователь APDU-команд сеанса. Общий тип без методов; см. {@link EmvApduTransformer}.
 */
public interface ApduTransformer {

}
