/*
 * Lombok's @Data generates accessors, equals, hashCode and toString for these seven fields.
 */
package ru.sydezo.cashless.domain.model;

import java.util.Set;

import lombok.Data;

@Data
public class User {

    private int timeOut;
    private int cancelTimeOut;
    private String macKey;
    private Set<String> scanTypeSet;
    private String scanType;
    private String authToken;
    private String login;
}
