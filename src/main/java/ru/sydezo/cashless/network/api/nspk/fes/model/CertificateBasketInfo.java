/*
 * Describes one certificate's share of a purchase. It records which certificate was used, how many
 * units of goods were bought with it, and the per-unit price paid with it in kopecks. Gson maps
 * these from certificateId, certCount and certPrice. The class is a mutable bean with no logic
 * beyond null-safe equals, a hashCode over the same fields, and a debug toString.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * CertificateBasketInfo
 */
@ApiModel(description = "")
public class CertificateBasketInfo {
  @SerializedName("certificateId")
  private String certificateId = null;

  /**
   * Integer and Long wrappers let a missing JSON value stay null, so callers must check before
   * unboxing or a NullPointerException follows.
   */
  @SerializedName("certCount")
  private Integer certCount = null;

  /**
   * Holds a per-unit amount, not a line total, and no product is computed here. To get the whole
   * amount, multiply by certCount: for example, 3 units at 15000 kopecks give 45000 kopecks.
   */
  @SerializedName("certPrice")
  private Long certPrice = null;

  /**
   * Идентификатор сертификата
   * @return certificateId
   **/
  @ApiModelProperty(required = true, value = "Идентификатор сертификата")
  public String getCertificateId() {
    return certificateId;
  }

  public void setCertificateId(String certificateId) {
    this.certificateId = certificateId;
  }

  /**
   * Количество единиц ТРУ, приобретенное за счет ЭС
   * @return certCount
   **/
  @ApiModelProperty(required = true, value = "Количество единиц ТРУ, приобретенное за счет ЭС")
  public Integer getCertCount() {
    return certCount;
  }

  public void setCertCount(Integer certCount) {
    this.certCount = certCount;
  }

  /**
   * Оплаченная сумма за счет ЭС за единицу ТРУ в копейках
   * @return certPrice
   **/
  @ApiModelProperty(required = true, value = "Оплаченная сумма за счет ЭС за единицу ТРУ в копейках")
  public Long getCertPrice() {
    return certPrice;
  }

  public void setCertPrice(Long certPrice) {
    this.certPrice = certPrice;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CertificateBasketInfo certificateBasketInfo = (CertificateBasketInfo) o;
    // Integer.equals and Long.equals compare values, so boxed numbers created separately still
    // match.
    return (this.certificateId == null ? certificateBasketInfo.certificateId == null : this.certificateId.equals(certificateBasketInfo.certificateId)) &&
        (this.certCount == null ? certificateBasketInfo.certCount == null : this.certCount.equals(certificateBasketInfo.certCount)) &&
        (this.certPrice == null ? certificateBasketInfo.certPrice == null : this.certPrice.equals(certificateBasketInfo.certPrice));
  }

  @Override
  public int hashCode() {
    // With all three fields null this yields 17*31*31*31 = 506447. Each non-null field adds its
    // own hash at its step, before the next multiplication by 31.
    int result = 17;
    result = 31 * result + (certificateId == null ? 0 : certificateId.hashCode());
    result = 31 * result + (certCount == null ? 0 : certCount.hashCode());
    result = 31 * result + (certPrice == null ? 0 : certPrice.hashCode());
    return result;
  }


  @Override
  public String toString()  {
    // Lists the three fields one per line, and a null prints as "null".
    StringBuilder sb = new StringBuilder();
    sb.append("class CertificateBasketInfo {\n");
    
    sb.append("  certificateId: ").append(certificateId).append("\n");
    sb.append("  certCount: ").append(certCount).append("\n");
    sb.append("  certPrice: ").append(certPrice).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
