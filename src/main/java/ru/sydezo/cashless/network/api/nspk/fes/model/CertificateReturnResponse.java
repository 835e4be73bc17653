/*
 * Holds the reply to a certificate return request: the certificate id, how many units may be
 * returned against it and the per-unit return amount in kopecks. Gson fills each field from the
 * JSON key in its @SerializedName. It mirrors the purchase reply but has no per-unit ceiling, so
 * equals, hashCode and toString cover three fields, and all three must be kept in step whenever a
 * field changes.
 */
package ru.sydezo.cashless.network.api.nspk.fes.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description = "")
public class CertificateReturnResponse {

    @SerializedName("certificateId")
    private String certificateId = null;
    /**
     * Integer and Long are boxed, so a missing key leaves null rather than zero; callers unboxing
     * these must check for null first.
     */
    @SerializedName("certCount")
    private Integer certCount = null;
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
    * Количество единиц ТРУ, допустимое для возврата за счет ЭС
    * @return certCount
   **/
  @ApiModelProperty(required = true, value = "Количество единиц ТРУ, допустимое для возврата за счет ЭС")
  public Integer getCertCount() {
    return certCount;
  }
  public void setCertCount(Integer certCount) {
    this.certCount = certCount;
  }

   /**
    * Сумма к возврату за счет ЭС за одну единицу ТРУ в копейках
    * @return certPrice
   **/
  @ApiModelProperty(required = true, value = "Сумма к возврату за счет ЭС за одну единицу ТРУ в копейках")
  public Long getCertPrice() {
    return certPrice;
  }
  public void setCertPrice(Long certPrice) {
    this.certPrice = certPrice;
  }
  

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // A null argument, or any object of another runtime class, a subclass included, is never
    // equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CertificateReturnResponse certificateReturnResponse = (CertificateReturnResponse) o;
    return (this.certificateId == null ? certificateReturnResponse.certificateId == null :
            this.certificateId.equals(certificateReturnResponse.certificateId)) &&
        (this.certCount == null ? certificateReturnResponse.certCount == null : this.certCount.equals(certificateReturnResponse.certCount)) &&
        (this.certPrice == null ? certificateReturnResponse.certPrice == null : this.certPrice.equals(certificateReturnResponse.certPrice));
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Each step multiplies the running value by 31 before adding the next field's hash; with every
    // field null the result is 17 times 31 cubed, 506447.
    result = 31 * result + (this.certificateId == null ? 0: this.certificateId.hashCode());
    result = 31 * result + (this.certCount == null ? 0: this.certCount.hashCode());
    result = 31 * result + (this.certPrice == null ? 0: this.certPrice.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CertificateReturnResponse {\n");
    
    // Each line is indented two spaces and ends with a newline, and a closing brace line ends the
    // block, giving a multi-line text form of the object.
    sb.append("  certificateId: ").append(this.certificateId).append("\n");
    sb.append("  certCount: ").append(this.certCount).append("\n");
    sb.append("  certPrice: ").append(this.certPrice).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
