/*
 * Lombok data holder for a payment result, with generated accessors and no-arg and all-args
 * constructors but no builder.
 */
package ru.teltatia.nfp.models.payment;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PaymentResponse {
	private PaymentResponseStatus paymentResponseStatus;
	private ConfirmDetails confirmDetails;
	private BigDecimal currentBalance;
	private String message;
}
