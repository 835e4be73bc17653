/*
 * Lombok @Data generates accessors for the person's photo URL, full name and SNILS code.
 */
package ru.teltatia.nfp.models.payment;

import lombok.Data;

/**
 * Детали для подтверждения оплаты.
 */
@Data
public class ConfirmDetails {

    private String personPhotoUrl;

    private String personFullName;

    private String snilsCode;

}
