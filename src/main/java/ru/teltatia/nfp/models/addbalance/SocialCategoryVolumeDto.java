/*
 * Data holder pairing a category volume code and name with a currency short name and a
 * quantity-check flag.
 */
package ru.teltatia.nfp.models.addbalance;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SocialCategoryVolumeDto {

    private String name;
    private String socCategoryVolumeCode;
    private String currencyShortName;
    private boolean isCheckQuantity;
}
