/*
 * Plain data holder for a card record and its nested certificates; Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package ru.teltatia.nfp.models;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class UserCard {

    private String uuid;
    private String cardNumber;
    private String pan;
    private String personCode;
    private Date dateTo;
    private String barCode;
    private List<Certificate> certificates;

    @Data
    public static class Certificate {
        private String crtType;
        /**
         * BigDecimal keeps the balance and reserved amounts at exact decimal scale.
         */
        private BigDecimal balance;
        private BigDecimal reserved;
        private Date dateTo;
    }
}
