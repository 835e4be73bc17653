package ru.teltatia.nfp.models.auth;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * Кассир.
 */
@Data
public class CashierDto {

    /**
     * Тайм-аут в обычном режиме.
     */
    private int timeOut;

    /**
     * Тайм-аут в режиме отмены операции.
     */
    private int cancelTimeOut;

    /**
     * Список допустимых сканов.
     */
    private List<String> scanTypes;

    /**
     * Токен авторизации.
     */
    private String authToken;

    /**
     * Логин.
     */
    @NotNull
    private String login;

    /**
     * Пароль.
     */
    @NotNull
    private String password;

    /**
     * MAC-адрес.
     */
    private String mac;

}
