/*
 * Data holder for a name, currency short name and quantity-check flag.
 */
package ru.teltatia.nfp.models.addbalance;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SocialProgramDto {

    private String currencyShortName;
    private String name;
    /**
     * Lombok drops the is prefix, giving accessors isCheckQuantity() and setCheckQuantity().
     */
    private boolean isCheckQuantity;
}
