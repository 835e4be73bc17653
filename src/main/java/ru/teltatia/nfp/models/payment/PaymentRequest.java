/*
 * Lombok-generated data holder for a payment request, with accessors, equals/hashCode, toString, a
 * builder and no-arg and all-args constructors; the nested Product type lists line items with
 * quantity and amounts.
 */
package ru.teltatia.nfp.models.payment;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class PaymentRequest {
	private String initgPty;
	private String CCy;
	private BigDecimal amount;
	private String merchantId;
	private String poiId;
	private CardProductProfile cardProductProfile;
	private String pan;
	private String txRef;
	private String txRefOrigin;
	private Date expDate;
	private Date txDtTm;
	private Date txDtTmOrigin;
	private List<Product> products;
	private PaymentIntent paymentIntent;

	@Data
	@NoArgsConstructor
	@AllArgsConstructor
	public static class Product {
		private String pdctCd;
		private BigDecimal pdctQty;
		private BigDecimal pdctAmt;
		private BigDecimal unitPric;
	}
}
