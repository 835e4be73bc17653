/*
 * Wraps a single message string in a Lombok data class with both constructors.
 */
package ru.teltatia.nfp.models.addbalance;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class BalanceResponse {

    private String message;
}
